package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's load type (the real SDK is not served). */
public enum TTAdLoadType {
    LOAD
}
