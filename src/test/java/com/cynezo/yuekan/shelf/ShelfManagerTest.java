/*
 * Robolectric tests of how YueKan's EventBus subscription drives ShelfManager. A posted Message
 * with what 10000 is expected to copy the saved "shelfTime" from the app config, one with 10001 is
 * not, and onTrimMemory is expected to clear the copy.
 */
package com.cynezo.yuekan.shelf;

import static org.junit.Assert.*;

import android.content.ComponentCallbacks2;
import android.os.Message;

import com.cynezo.yuekan.YueKan;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShelfManagerTest {

    @Before
    public void saveShelfTime() {
        // shelfTime is static, so it is reset here to keep one test's value out of the next.
        ShelfManager.shelfTime = null;
        // commit() writes at once, so the value is in place before any message is posted.
        YueKan.getConfig().edit().putString("shelfTime", "1700000000").commit();
    }

    @Test
    public void shelfTimeSync() {
        EventBus.getDefault().post(Message.obtain(null, 10001));
        // The 10001 message must leave the field untouched.
        assertNull(ShelfManager.shelfTime);
        EventBus.getDefault().post(Message.obtain(null, 10000));
        assertEquals("1700000000", ShelfManager.shelfTime);
    }

    @Test
    public void memoryTrim() {
        EventBus.getDefault().post(Message.obtain(null, 10000));
        // Only this trim level is checked; other levels may behave differently.
        YueKan.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertNull(ShelfManager.shelfTime);
    }
}
