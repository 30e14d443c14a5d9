// Stand-in for the ad SDK (not served here): no ad service exists here.
package com.mo.union;

import android.content.Context;

public class UnionSdk {
    public static void init(Context context, String appKey, String channel) {
    }
}
