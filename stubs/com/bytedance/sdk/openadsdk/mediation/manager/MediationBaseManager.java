package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the ad SDK's mediation manager of one ad (the real SDK is not served): the ad is ready
 * until destroyed; its shown-ad info names the stand-in as network, with no price (null, as the SDK
 * gives for what it can't tell).
 */
public final class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;
    private boolean destroyed;

    public MediationBaseManager(String codeId) {
        showEcpm = new MediationAdEcpmInfo(null, "stand-in", codeId, codeId);
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
