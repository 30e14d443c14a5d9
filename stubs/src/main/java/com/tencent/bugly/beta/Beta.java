// Stand-in for the Bugly hot-fix SDK: the served AAR needs Tinker, which no registry here serves.
package com.tencent.bugly.beta;

public class Beta {
    public static void installTinker() {
    }
}
