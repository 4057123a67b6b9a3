package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's setup (the served package fails bytecode verification on the
 * JVM): it sends nothing; when logging is on it logs each step, with the app key and channel,
 * under the tag "UMConfigure".
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        log("preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        log("init " + appKey + " " + channel);
    }

    public static void setProcessEvent(boolean enabled) {
        log("processEvent " + enabled);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        log("policyGrant " + granted);
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.i("UMConfigure", message);
        }
    }
}
