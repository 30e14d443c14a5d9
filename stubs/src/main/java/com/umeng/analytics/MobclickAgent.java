// Stand-in for the Umeng analytics SDK's MobclickAgent (not served here): takes the app's settings and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    public static void openActivityDurationTrack(boolean open) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    /**
     * Ignored here; Umeng's agent records crashes when this is enabled.
     */
    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
