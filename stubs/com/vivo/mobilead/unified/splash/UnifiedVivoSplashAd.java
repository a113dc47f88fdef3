// Stand-in for the vivo ad SDK, which no registry serves.
// The ad is a placeholder view, a solid shape with "Skip" on it: a click on it skips the ad, and
// after the display time the ad's time is over. destroy() cancels whatever is still pending.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoSplashAd {
    private static final long DISPLAY_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        // No ad is fetched and adParams is unused, so this stub never calls onAdFailed and ignores
        // the fetch timeout, unlike the SDK.
        handler.post(() -> {
            TextView view = new TextView(activity);
            view.setText("Skip");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(30, 60, 140));
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> listener.onAdSkip());
            listener.onAdReady(view);
            listener.onAdShow();
        });
        handler.postDelayed(listener::onAdTimeOver, DISPLAY_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
