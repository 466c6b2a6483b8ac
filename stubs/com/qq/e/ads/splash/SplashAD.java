package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the splash ad of Tencent's ad SDK, which no registry serves. It fetches no ad:
 * it shows one solid-coloured placeholder in the container and dismisses it after a countdown.
 */
public class SplashAD {
    public static final long COUNTDOWN_MILLIS = 3000;

    public SplashAD(Activity activity, final ViewGroup container, String appId, String posId,
                    final SplashADListener listener) {
        final View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.rgb(255, 140, 0));
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(placeholder);
                listener.onADDismissed();
            }
        }, COUNTDOWN_MILLIS);
    }
}
