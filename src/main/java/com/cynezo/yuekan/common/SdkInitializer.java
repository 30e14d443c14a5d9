/*
 * Creates one instance when the class loads and hands it out through getInstance; callers pass
 * their Application to init.
 */
package com.cynezo.yuekan.common;

import android.app.Application;

public class SdkInitializer {

    private static final SdkInitializer instance = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return instance;
    }

    public void init(Application application) {
    }
}
