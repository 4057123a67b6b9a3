package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Stand-in for the ad SDK's splash ad (the real SDK is not served): its view is one solid shape with
 * the word AD. It reports show when the view is attached to a window, and close when the view is
 * clicked (close type 1, skip) or 5 s after the show (close type 2, countdown over).
 */
public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    static final long SHOW_MILLIS = 5000;
    private final MediationBaseManager mediationManager;
    private final TextView splashView;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context, String codeId) {
        mediationManager = new MediationBaseManager(codeId);
        splashView = placeholder(context);
        Runnable countdownOver = () -> close(2);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (listener != null && !closed) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                    view.postDelayed(countdownOver, SHOW_MILLIS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                view.removeCallbacks(countdownOver);
            }
        });
        splashView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
            close(1);
        });
    }

    /** The placeholder ad: a solid block with the word AD. */
    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextSize(48);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void close(int closeType) {
        if (!closed && listener != null) {
            closed = true;
            listener.onSplashAdClose(this, closeType);
        }
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener adListener) {
        listener = adListener;
    }

    public View getSplashView() {
        return splashView;
    }
}
