package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Stand-in for the ad SDK's full-screen ad (the real SDK is not served): shows a full-screen dialog
 * holding the placeholder ad, reports show when it appears and close when it is dismissed (a click
 * on the ad, back, or its activity ending it).
 */
public final class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener adListener) {
        listener = adListener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = CSJSplashAd.placeholder(activity);
        // A click here only dismisses the dialog. This stub never calls onAdVideoBarClick,
        // onVideoComplete or onSkippedVideo, while the SDK reports clicks, video completion and
        // skips through them.
        view.setOnClickListener(clicked -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnShowListener(shown -> listener.onAdShow());
        dialog.setOnDismissListener(dismissed -> listener.onAdClose());
        dialog.show();
    }
}
