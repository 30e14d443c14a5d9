/*
 * Opens the share popup for a BoyiWebActivity when the view is clicked. On each click it reads the
 * activity's current share title, description and image, builds a UMWeb from them, and hands it to
 * SharePopup with the activity's root layout, success listener and anchor view.
 */
package com.cynezo.yuekan;

import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.cynezo.yuekan.common.Constants;
import com.cynezo.yuekan.common.view.popupwindow.SharePopup;

class ShareClickListener implements View.OnClickListener {
    ShareClickListener(BoyiWebActivity activity) {
        this.activity = activity;
    }

    final BoyiWebActivity activity;

    @Override
    public void onClick(View v) {
        //获取要分享的信息
        UMWeb web = new UMWeb("");
        // A null or empty title becomes an empty string.
        web.setTitle(TextUtils.isEmpty(activity.shareTitle) ? "" : activity.shareTitle);
        // A null or empty description falls back to Constants.defaultShareText.
        web.setDescription(TextUtils.isEmpty(activity.shareDescription)
                ? Constants.defaultShareText
                : activity.shareDescription);
        if (!TextUtils.isEmpty(activity.shareImage)) {
            web.setThumb(new UMImage(activity.context, activity.shareImage));
        } else {
            // 没有分享图片时使用ic_launcher的图标
            web.setThumb(new UMImage(activity.context, R.mipmap.ic_launcher));
        }
        // The activity is passed as the popup's context.
        SharePopup sharePopup = new SharePopup(activity, activity.rootLayout, 0, web);
        sharePopup.setOnSuccessShareListener(activity.shareSuccessListener);
        sharePopup.show(activity.anchorView);
    }
}
