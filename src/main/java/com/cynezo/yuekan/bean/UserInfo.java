/*
 * Builds a read-only snapshot of one user's nickname, avatar and token from the private
 * preferences file named by Constants.prefsUserName plus the id. PrefsUtil.read turns any missing
 * key into an empty string.
 */
package com.cynezo.yuekan.bean;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cynezo.yuekan.common.Constants;
import com.cynezo.yuekan.common.util.PrefsUtil;

public class UserInfo {

    public final String id;
    public final String nickName;
    public final String head;
    public final String token;

    /**
     * Values are copied once into final fields, so later edits to the preferences do not change
     * this object.
     */
    private UserInfo(String id, SharedPreferences prefs) {
        this.id = id;
        nickName = PrefsUtil.read(prefs, Constants.prefsNickName);
        head = PrefsUtil.read(prefs, Constants.prefsHead);
        token = PrefsUtil.read(prefs, Constants.prefsToken);
    }

    //读取保存在首选项"user"+id中的用户信息
    public static UserInfo load(String id) {
        // A null or empty id returns null before any preferences file is opened.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return new UserInfo(id, PrefsUtil.getPrefs(Constants.prefsUserName + id));
    }
}
