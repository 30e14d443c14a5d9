/*
 * Keeps the shelf's last update time in a static field, held only in memory. updateShelfTime sets
 * it and handleTrimMemory clears it.
 */
package com.cynezo.yuekan.shelf;

import android.content.Context;

public class ShelfManager {

    //书架最后更新时间，只保存在内存中
    static String shelfTime;

    public static void updateShelfTime(Context context, String time) {
        shelfTime = time;
    }

    public static void handleTrimMemory(Context context) {
        shelfTime = null;
    }
}
