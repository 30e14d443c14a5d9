/*
 * Opens private SharedPreferences files by name through the YueKan application and reads string
 * values from them. readFromPrefs combines the two steps for a single lookup.
 */
package com.cynezo.yuekan.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynezo.yuekan.YueKan;

public class PrefsUtil {

    public static SharedPreferences getPrefs(String name) {
        return YueKan.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String read(SharedPreferences prefs, String key) {
        // An absent key gives an empty string, never null, so callers need no null check.
        return prefs.getString(key, "");
    }

    public static String readFromPrefs(String name, String key) {
        return read(getPrefs(name), key);
    }
}
