package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the ad SDK's info on a shown ad (the real SDK is not served). */
public final class MediationAdEcpmInfo {
    private final String ecpm;
    private final String sdkName;
    private final String slotId;
    private final String channel;

    MediationAdEcpmInfo(String ecpm, String sdkName, String slotId, String channel) {
        this.ecpm = ecpm;
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.channel = channel;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getChannel() {
        return channel;
    }
}
