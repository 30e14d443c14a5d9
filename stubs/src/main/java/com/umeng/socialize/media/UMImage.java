// Stand-in for the Umeng share SDK's UMImage (not served here): an image from a URL or a resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = "res:" + resId;
    }

    @Override
    public String toString() {
        return source;
    }
}
