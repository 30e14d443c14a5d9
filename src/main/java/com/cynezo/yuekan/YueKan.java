/*
 * Sets up process-wide state when the app starts and exposes it through static getters. onCreate
 * stores the application instance, registers for EventBus, loads preferences and the last user,
 * and builds one shared OkHttpClient. It then initializes the crash reporting, channel, analytics,
 * sharing and push SDKs, and last starts a background request for the ad interval. The fields that
 * the getters return are set only in onCreate, so the getters return null before it runs. toast
 * keeps a single static Toast and cancels the previous one before showing a new one.
 */
package com.cynezo.yuekan;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.mo.union.UnionSdk;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.cynezo.yuekan.bean.UserInfo;
import com.cynezo.yuekan.common.Constants;
import com.cynezo.yuekan.common.SdkInitializer;
import com.cynezo.yuekan.common.http.HttpUtil;
import com.cynezo.yuekan.common.util.PrefsUtil;
import com.cynezo.yuekan.shelf.ShelfManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing Constants lets names such as prefsAppName, codeTwenty and msgCode10000 be used
 * unqualified.
 */
public class YueKan extends Application implements Constants {

    //控制台打印开关
    public static boolean DEBUG = false;
    /**
     * Toast type codes: only SUCCESS, INFO and FAIL pick an icon, and any other value hides it.
     */
    public static final int NORMAL = 0;
    public static final int SUCCESS = 1;
    public static final int INFO = 2;
    public static final int FAIL = 3;
    public static int updateADInterval = 10000;

    /**
     * Source-only marker on toast's type parameter; it lists no allowed values, so it does not
     * restrict the argument.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface ToastType {
    }

    // 渠道编号
    public static String cid;

    /**
     * Set in onCreate; each flag decides whether the matching PlatformConfig call is made.
     */
    public static boolean WX_ENABLE;
    public static boolean QQ_ENABLE;
    public static boolean SINA_ENABLE;

    private static YueKan application;
    private static UserInfo appUser;
    /**
     * Holds the last shown toast so the next toast call can cancel it.
     */
    private static Toast commonToast;
    private static SharedPreferences config;
    private static OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK setup, so getApplication() returns this instance from here on.
        application = this;
        Bugly.init(application, "", false);

        //注册EventBus
        EventBus.getDefault().register(this);
        //初始化app运行需要的设置
        config = PrefsUtil.getPrefs(prefsAppName);
        // config must be loaded first, because the user is looked up by the last user id stored in
        // it.
        appUser = UserInfo.load(PrefsUtil.read(config, prefsLastUserId));

        SdkInitializer.getInstance().init(application);

        //初始化全局http请求类
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All three timeouts use codeTwenty seconds.
        builder.connectTimeout(codeTwenty, TimeUnit.SECONDS);
        builder.writeTimeout(codeTwenty, TimeUnit.SECONDS);
        builder.readTimeout(codeTwenty, TimeUnit.SECONDS);
        okHttpClient = builder.build();

        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The channel comes from the manifest meta-data UMENG_CHANNEL; if the lookup throws
            // NameNotFoundException, only the stack trace is printed, and cid stays null and
            // UnionSdk.init is not reached.
            cid = appInfo.metaData.get("UMENG_CHANNEL").toString();
            UnionSdk.init(this, "", cid);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //初始化umeng sdk
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // Turns off automatic activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setDebugMode(DEBUG);
        UMShareAPI.get(application);

        //初始化友盟第三方分享key值
        Config.DEBUG = DEBUG;

        WX_ENABLE = !TextUtils.isEmpty("");
        if (WX_ENABLE) {
            PlatformConfig.setWeixin("", "");
        }

        QQ_ENABLE = !TextUtils.isEmpty("");
        if (QQ_ENABLE) {
            PlatformConfig.setQQZone("", "");
        }

        // Enabled when the SINA_APP_KEY string resource is non-empty; registration then uses
        // sinaAppKey, sinaSecret and sinaCallbackUrl.
        SINA_ENABLE = !TextUtils.isEmpty(getString(R.string.SINA_APP_KEY));
        if (SINA_ENABLE) {
            PlatformConfig.setSinaWeibo(sinaAppKey, sinaSecret, sinaCallbackUrl);
        }

        //获取用户信息时需要授权
        UMShareConfig shareConfig = new UMShareConfig();
        // Authorization is required before user info is fetched through the share SDK.
        shareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(application).setShareConfig(shareConfig);

        //友盟日志收集，开发阶段开启控制台信息
        MobclickAgent.setDebugMode(DEBUG);
        //初始化极光推送
        JPushInterface.setDebugMode(DEBUG);
        JPushInterface.init(application);
        //更新读取广告的时间间隔
        new UpdateAdIntervalTask().execute();
    }

    //得到直接创建的okHttpClient对象
    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static SharedPreferences getConfig() {
        return config;
    }

    public static UserInfo getAppUser() {
        return appUser;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Delegates every trim level to ShelfManager with the application instance.
        ShelfManager.handleTrimMemory(application);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // onCreate loads the SDK classes; Tinker is installed after MultiDex.
        MultiDex.install(base);
        Beta.installTinker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message message) {
        // Runs on the main thread; only what == msgCode10000 is handled, refreshing the shelf time
        // from the value stored under prefsShelfTime, and other messages are ignored.
        if (message.what == msgCode10000) {
            ShelfManager.updateShelfTime(application, PrefsUtil.readFromPrefs(prefsAppName, prefsShelfTime));
        }
    }

    /**
     * 提示框
     */
    public static Toast toast(@ToastType int type, String msg) {
        // Cancelling the previous toast stops toasts from queueing when calls come in quickly.
        if (commonToast != null) {
            commonToast.cancel();
            commonToast = null;
        }
        View view = LayoutInflater.from(application).inflate(R.layout.layout_tip_toast, null, false);
        ImageView ivIcon = view.findViewById(R.id.icon);
        TextView tvTip = view.findViewById(R.id.tip);
        tvTip.setText(msg);
        ivIcon.setVisibility(View.VISIBLE);
        switch (type) {
            case SUCCESS:
                ivIcon.setImageResource(R.drawable.tip_icon_success);
                break;
            case INFO:
                ivIcon.setImageResource(R.drawable.tip_icon_info);
                break;
            case FAIL:
                ivIcon.setImageResource(R.drawable.tip_icon_fail);
                break;
            // Reached for NORMAL and for any value outside 1 to 3, for example 7, which shows the
            // text without an icon.
            default:
                ivIcon.setVisibility(View.GONE);
                break;
        }
        // A new centered, short Toast is built on each call; it is returned so the caller can
        // cancel it.
        commonToast = new Toast(application);
        commonToast.setView(view);
        commonToast.setGravity(Gravity.CENTER, 0, 0);
        commonToast.setDuration(Toast.LENGTH_SHORT);
        commonToast.show();
        return commonToast;
    }

    public static YueKan getApplication() {
        return application;
    }

    /**
     * An inner class, so each task holds a reference to the YueKan instance.
     */
    class UpdateAdIntervalTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The host comes from the adServer system property or a built-in default; the response
            // goes to AdIntervalCallback, and doInBackground returns null once HttpUtil.get
            // returns.
            HttpUtil.get("http://" + System.getProperty("adServer", "203.0.113.10:8081") + "/moadsdk/updateadinterval", new AdIntervalCallback(this));
            return null;
        }
    }
}
