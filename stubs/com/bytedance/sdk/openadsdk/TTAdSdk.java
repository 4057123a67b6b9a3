package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in for the mediation ad SDK's entry point (the real SDK is not served): start succeeds when
 * the config names an app id, and loads are answered on the main looper with placeholder ads. A load
 * fails when the SDK is not started or when the settings file (files/ad_sdk.properties, key "fail":
 * comma-separated code ids, or "*") names its code id.
 */
public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static final String SETTINGS = "ad_sdk.properties";
    private static final TTAdManager MANAGER = new TTAdManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TTAdConfig config;
    private static boolean ready;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        post(() -> {
            ready = config != null && !TextUtils.isEmpty(config.getAppId());
            if (ready) {
                callback.success();
            } else {
                callback.fail(4000, "app id missing");
            }
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Why a load for codeId fails, or null when it is served. */
    static String loadError(Context context, String codeId) {
        if (!ready) {
            return "sdk not started";
        }
        Properties settings = new Properties();
        File file = new File(context.getFilesDir(), SETTINGS);
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                settings.load(reader);
            } catch (IOException e) {
                return e.toString();
            }
        }
        for (String id : settings.getProperty("fail", "").split(",")) {
            if (id.trim().equals("*") || id.trim().equals(codeId)) {
                return "no ad for " + codeId;
            }
        }
        return null;
    }
}
