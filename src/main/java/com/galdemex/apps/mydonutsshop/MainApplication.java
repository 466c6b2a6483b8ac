/*
 * Initializes the HMSAgent library once at application start, before any activity runs.
 */
package com.galdemex.apps.mydonutsshop;

import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        HMSAgent.init(this);
    }
}
