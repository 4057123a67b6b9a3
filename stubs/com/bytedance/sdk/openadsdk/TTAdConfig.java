package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's config (the real SDK is not served). Only the app id is kept;
 * the other settings have no effect on the placeholder ads.
 */
public final class TTAdConfig {
    private final String appId;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String id) {
            appId = id;
            return this;
        }

        public Builder appName(String name) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder themeStatus(int themeStatus) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
