// Stand-in for the Umeng share SDK's PlatformConfig (not served here): keeps each platform's keys.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    /**
     * Strings map to key arrays; Umeng maps SHARE_MEDIA to platform objects.
     */
    public static final Map<String, String[]> configs = new HashMap<>();

    public static void setWeixin(String appId, String secret) {
        configs.put("weixin", new String[]{appId, secret});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("qq", new String[]{appId, appKey});
    }

    public static void setSinaWeibo(String appKey, String secret, String callbackUrl) {
        configs.put("sina", new String[]{appKey, secret, callbackUrl});
    }
}
