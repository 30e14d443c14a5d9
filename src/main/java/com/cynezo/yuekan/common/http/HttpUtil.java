/*
 * Sends GET requests through the single OkHttp client returned by YueKan.getOkHttpClient.
 */
package com.cynezo.yuekan.common.http;

import com.cynezo.yuekan.YueKan;

import okhttp3.Callback;
import okhttp3.Request;

public class HttpUtil {

    //异步GET请求，结果交给callback
    public static void get(String url, Callback callback) {
        // enqueue returns at once, and OkHttp runs the callback later on one of its worker
        // threads.
        YueKan.getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
