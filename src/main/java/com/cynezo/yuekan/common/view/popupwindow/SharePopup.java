/*
 * A bottom popup with WeChat, QQ and Sina buttons, each hidden unless YueKan's matching *_ENABLE
 * flag is set, coloured from Constants. A tap on a button sends the shared UMWeb through a new
 * ShareAction and uses this popup as the result listener. When the result comes back, onResult
 * closes the popup and then calls the optional success listener. Callers construct it, may call
 * setOnSuccessShareListener, and then call show.
 */
package com.cynezo.yuekan.common.view.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.cynezo.yuekan.R;
import com.cynezo.yuekan.YueKan;
import com.cynezo.yuekan.common.Constants;

public class SharePopup extends PopupWindow implements Constants, UMShareListener {

    public interface OnSuccessShareListener {
        void onSuccessShare();
    }

    private final Activity activity;
    private final View parent;
    private final UMWeb web;
    /**
     * Not final because it is set after construction; it stays null if no listener is set.
     */
    private OnSuccessShareListener onSuccessShareListener;

    public SharePopup(Activity activity, View parent, int type, UMWeb web) {
        // The popup is full width and as tall as its content. The final true makes it focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.parent = parent;
        this.web = web;
        bindPlatform(R.id.share_wechat, YueKan.WX_ENABLE, colorWechat, SHARE_MEDIA.WEIXIN);
        bindPlatform(R.id.share_qq, YueKan.QQ_ENABLE, colorQq, SHARE_MEDIA.QQ);
        bindPlatform(R.id.share_sina, YueKan.SINA_ENABLE, colorSina, SHARE_MEDIA.SINA);
    }

    //只显示已开启的分享平台
    private void bindPlatform(int id, boolean enable, int color, final SHARE_MEDIA platform) {
        View button = getContentView().findViewById(id);
        button.setVisibility(enable ? View.VISIBLE : View.GONE);
        button.setBackgroundColor(color);
        // A fresh ShareAction is built on every tap, so two taps start two separate shares.
        button.setOnClickListener(v -> new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(this).share());
    }

    public void setOnSuccessShareListener(OnSuccessShareListener listener) {
        onSuccessShareListener = listener;
    }

    public void show(View anchor) {
        // Shown at the bottom edge of the window that holds the parent view given to the
        // constructor, with no offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Dismissed before the listener runs, so the listener already sees the popup closed.
        dismiss();
        if (onSuccessShareListener != null) {
            onSuccessShareListener.onSuccessShare();
        }
    }
}
