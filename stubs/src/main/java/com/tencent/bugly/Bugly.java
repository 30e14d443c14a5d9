// Stand-in for the Bugly crash report SDK: the served AAR needs Tinker, which no registry here serves.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }
}
