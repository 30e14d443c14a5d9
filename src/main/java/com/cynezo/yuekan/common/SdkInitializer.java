package com.cynezo.yuekan.common;

import android.app.Application;

public class SdkInitializer {

    private static final SdkInitializer instance = new SdkInitializer();
    private Application application;

    public static SdkInitializer getInstance() {
        return instance;
    }

    public synchronized void init(Application application) {
        if (this.application == null) {
            this.application = application;
        }
    }
}
