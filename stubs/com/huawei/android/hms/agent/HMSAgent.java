package com.huawei.android.hms.agent;

import android.app.Application;

/**
 * Stand-in for Huawei's HMS agent, a sign-in and push service that no registry serves.
 * It connects to nothing.
 */
public final class HMSAgent {
    public static void init(Application application) {
    }
}
