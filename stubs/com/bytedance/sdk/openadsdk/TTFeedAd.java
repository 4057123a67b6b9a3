package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's feed ad (the real SDK is not served). */
public interface TTFeedAd {
    void destroy();
}
