/*
 * Shows the activity_boyi_web layout and wires its share view to a ShareClickListener built with
 * this activity. The share title, description and image come from the launching Intent and are
 * kept in package-visible fields, next to the root and anchor views.
 */
package com.cynezo.yuekan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cynezo.yuekan.common.view.popupwindow.SharePopup;

public class BoyiWebActivity extends Activity {

    Context context;
    View rootLayout;
    View anchorView;
    String shareTitle;
    String shareDescription;
    String shareImage;
    /**
     * Shows a YueKan.SUCCESS toast reading "分享成功" when a SharePopup reports a completed share.
     */
    final SharePopup.OnSuccessShareListener shareSuccessListener = () -> YueKan.toast(YueKan.SUCCESS, "分享成功");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boyi_web);
        context = this;
        rootLayout = findViewById(R.id.root_layout);
        anchorView = findViewById(R.id.share);
        // getStringExtra gives null for an absent extra, so each of these three fields may be
        // null.
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDescription = getIntent().getStringExtra("shareDescription");
        shareImage = getIntent().getStringExtra("shareImage");
        // Set only after the fields above are filled, so a click always sees them.
        anchorView.setOnClickListener(new ShareClickListener(this));
    }
}
