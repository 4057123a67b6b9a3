package com.umeng.analytics;

/** Stand-in for the analytics SDK's page statistics (not runnable here, see UMConfigure): it collects nothing. */
public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
