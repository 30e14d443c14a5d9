/*
 * Robolectric tests of the YueKan application: its startup settings, restoring the last user, the
 * ad interval fetch, the tip toast and the share popup. A local HttpServer on a free port answers
 * the interval path with adAnswer. Its host and port go into the adServer system property before
 * any test runs, and adIntervalFromServer expects the startup value 30000 to come from it.
 * YueKan's statics and the default EventBus carry over between calls, so tests restore adAnswer
 * and unregister the app before running onCreate again.
 */
package com.cynezo.yuekan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.yuekan.common.Constants;
import com.cynezo.yuekan.common.http.HttpUtil;
import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.PlatformConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YueKanTest {
    private static HttpServer adServer;
    /**
     * Read on each request, so a test can change the answer between calls. It is volatile because
     * the handler runs on a server thread.
     */
    private static volatile String adAnswer = "30000";

    @BeforeClass
    public static void startAdServer() throws IOException {
        // Port 0 lets the system pick a free port, read back below with getAddress().getPort(). A
        // backlog of 0 means the system default.
        adServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        adServer.createContext("/moadsdk/updateadinterval", exchange -> {
            byte[] body = adAnswer.getBytes();
            // Sends the exact body length; a length of 0 here would switch the reply to chunked
            // encoding.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        adServer.start();
        // Only host and port are stored, so callers add the scheme and path.
        System.setProperty("adServer", "127.0.0.1:" + adServer.getAddress().getPort());
    }

    @AfterClass
    public static void stopAdServer() {
        // A delay of 0 stops the server at once, without waiting for exchanges in progress.
        adServer.stop(0);
    }

    @Test
    public void appStarts() {
        YueKan app = YueKan.getApplication();
        OkHttpClient client = YueKan.getOkHttpClient();
        assertNotNull(app);
        // assertSame requires getConfig to return the very object that Android caches for the
        // "app" preferences name.
        assertSame(app.getSharedPreferences("app", Context.MODE_PRIVATE), YueKan.getConfig());
        assertEquals(20000, client.connectTimeoutMillis());
        assertEquals(20000, client.readTimeoutMillis());
        assertEquals(20000, client.writeTimeoutMillis());
        assertEquals(AppConfig.channelCode, YueKan.cid);
        assertTrue(YueKan.SINA_ENABLE);
        // Only Sina is enabled, and the share tests rely on the WeChat and QQ buttons being
        // hidden.
        assertFalse(YueKan.WX_ENABLE || YueKan.QQ_ENABLE);
        // The Sina settings are expected in the order key, secret, callback URL, under the name
        // "sina".
        assertArrayEquals(new String[]{app.getString(R.string.SINA_APP_KEY), app.getString(R.string.SINA_SECRET),
                AppConfig.sinaCallbackUrl}, PlatformConfig.configs.get("sina"));
        // The application subscribes itself to the default EventBus at startup, and
        // ShelfManagerTest posts its messages there.
        assertTrue(EventBus.getDefault().isRegistered(app));
        assertEquals("再按一次退出", Constants.exitTipText);
        assertEquals(app.getString(R.string.mine_sign), Constants.signLabel);
        assertEquals(app.getColor(R.color.sina_color), Constants.colorSina);
    }

    @Test
    public void lastUserRestored() {
        YueKan app = YueKan.getApplication();
        assertNull(YueKan.getAppUser());
        // commit() writes at once, so onCreate reads these values. The id "42" maps to the file
        // "user42" through UserInfo.load's name prefix.
        app.getSharedPreferences("user42", Context.MODE_PRIVATE).edit().putString(Constants.prefsNickName, "书虫").commit();
        YueKan.getConfig().edit().putString(Constants.prefsLastUserId, "42").commit();
        // EventBus throws when a subscriber registers twice, and onCreate registers the app again.
        EventBus.getDefault().unregister(app);
        app.onCreate();
        assertEquals("42", YueKan.getAppUser().id);
        assertEquals("书虫", YueKan.getAppUser().nickName);
    }

    @Test
    public void adIntervalFromServer() throws Exception {
        // Waits up to ten seconds (100 × 100 ms) for the startup fetch to store the server's
        // 30000.
        for (int i = 0; i < 100 && YueKan.updateADInterval != 30000; i++) {
            Thread.sleep(100);
        }
        assertEquals(30000, YueKan.updateADInterval);
        // A non-numeric answer: AdIntervalCallback catches the parse error, so 30000 must stay.
        adAnswer = "soon";
        getInterval("http://" + System.getProperty("adServer") + "/moadsdk/updateadinterval");
        // Nothing normally listens on port 1, so this call takes the onFailure path, which also
        // keeps 30000.
        getInterval("http://127.0.0.1:1/moadsdk/updateadinterval");
        assertEquals(30000, YueKan.updateADInterval);
        // Reset because adAnswer is static and later fetches would otherwise get "soon".
        adAnswer = "30000";
    }

    /**
     * Runs one real AdIntervalCallback against url and blocks until either callback finishes,
     * failing after ten seconds.
     */
    private static void getInterval(String url) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The subclass counts down only after the parent's handling, so the assertion that follows
        // sees any change the callback made.
        HttpUtil.get(url, new AdIntervalCallback(null) {
            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                done.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                super.onResponse(call, response);
                done.countDown();
            }
        });
        // await returns false on timeout, which fails the assertion.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void tipToast() {
        // toast returns the Toast it shows, whose custom view holds the icon and the tip text.
        Toast first = YueKan.toast(YueKan.SUCCESS, "完成");
        ImageView icon = first.getView().findViewById(R.id.icon);
        assertEquals("完成", ((TextView) first.getView().findViewById(R.id.tip)).getText().toString());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.tip_icon_success, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(Gravity.CENTER, first.getGravity());
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());
        Toast second = YueKan.toast(YueKan.NORMAL, "普通");
        assertSame(second, ShadowToast.getLatestToast());
        assertEquals(View.GONE, second.getView().findViewById(R.id.icon).getVisibility());
        // Showing the second toast cancels the first, so only one tip is on screen at a time.
        assertTrue(shadowOf(first).isCancelled());
    }

    @Test
    public void sharePage() {
        // With only a title set, the description falls back to Constants.defaultShareText, the
        // thumb to the launcher icon, and the url is empty.
        assertEquals("SINA url= title=书名 description=" + Constants.defaultShareText + " thumb=res:" + R.mipmap.ic_launcher,
                share(new Intent().putExtra("shareTitle", "书名")));
        // The success listener raised this toast, because ShareAction reports its result as soon
        // as share() runs.
        assertEquals("分享成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tip)).getText().toString());
        // Without a title extra the title prints empty rather than "null", so a missing extra
        // becomes an empty string. An image URL becomes the thumb.
        assertEquals("SINA url= title= description=简介 thumb=http://127.0.0.1/a.png",
                share(new Intent().putExtra("shareDescription", "简介").putExtra("shareImage", "http://127.0.0.1/a.png")));
    }

    /**
     * Opens the activity with the given extras, opens the popup, checks that only Sina shows, taps
     * it, and returns the newest ShareAction log line. That line is built by UMWeb's toString.
     */
    private static String share(Intent intent) {
        BoyiWebActivity activity = Robolectric.buildActivity(BoyiWebActivity.class, intent).setup().get();
        activity.anchorView.performClick();
        PopupWindow popup = shadowOf(YueKan.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View sina = popup.getContentView().findViewById(R.id.share_sina);
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.share_wechat).getVisibility());
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.share_qq).getVisibility());
        assertEquals(View.VISIBLE, sina.getVisibility());
        sina.performClick();
        // onResult has already dismissed the popup by the time the tap returns.
        assertFalse(popup.isShowing());
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("ShareAction");
        // Takes the last entry because, on sharePage's second call, the line from its first call
        // is still in the log.
        return shares.get(shares.size() - 1).msg;
    }
}
