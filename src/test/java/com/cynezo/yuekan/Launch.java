/*
 * Builds and shows BoyiWebActivity under Robolectric, which first creates the YueKan application
 * from the manifest. It then waits up to five seconds (50 × 100 ms) for updateADInterval to move
 * away from 10000 and prints the application class, cid and interval. Finally it taps the share
 * view, taps Sina in the popup that opens, and prints the logged share and the toast text.
 */
package com.cynezo.yuekan;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// The app's start in its host, Robolectric (not a test: see README): YueKan from the manifest, then the launcher activity.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws InterruptedException {
        BoyiWebActivity activity = Robolectric.buildActivity(BoyiWebActivity.class).setup().get();
        // The interval is fetched asynchronously, so the loop polls it. If the value never
        // changes, the loop ends after 50 tries and 10000 is printed.
        for (int i = 0; i < 50 && YueKan.updateADInterval == 10000; i++) {
            Thread.sleep(100);
        }
        System.out.println("started " + YueKan.getApplication().getClass().getName() + ", cid=" + YueKan.cid
                + ", updateADInterval=" + YueKan.updateADInterval);
        activity.anchorView.performClick();
        // The tap on Sina calls ShareAction.share, which logs under tag ShareAction. get(0) is
        // that line, because only one share is made in this run.
        shadowOf(YueKan.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_sina).performClick();
        System.out.println("shared: " + ShadowLog.getLogsForTag("ShareAction").get(0).msg + ", toast: "
                + ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tip)).getText());
    }
}
