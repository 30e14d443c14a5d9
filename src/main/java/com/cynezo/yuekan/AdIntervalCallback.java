/*
 * Parses the body of an OkHttp response as an integer and stores it in the static
 * YueKan.updateADInterval, which the tests poll to see when a fetch has finished.
 */
package com.cynezo.yuekan;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//广告服务器返回的时间间隔写入YueKan.updateADInterval，失败或非数字时保持原值
class AdIntervalCallback implements Callback {
    AdIntervalCallback(YueKan.UpdateAdIntervalTask task) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                // Only a 2xx status is read. trim() lets a padded body still parse, so " 30000\n"
                // gives 30000.
                YueKan.updateADInterval = Integer.parseInt(response.body().string().trim());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the connection even when parsing throws.
            response.close();
        }
    }
}
