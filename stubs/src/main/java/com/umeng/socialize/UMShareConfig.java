// Stand-in for the Umeng share SDK's UMShareConfig (not served here).
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
