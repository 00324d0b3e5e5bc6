/*
 * Stand-in for vivo's ad SDK (the ad service is not part of this project): the splash ad. Filled,
 * it covers the screen with a placeholder, reports onADPresent, and is dismissed after 3 s.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.StandInAd;

public class VivoSplashAd extends StandInAd {
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        super(activity, params.posId);
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        request(() -> {
            showOver(placeholder(activity, "AD\n" + params.appTitle + "\n" + params.appDesc, Color.rgb(90, 30, 120)),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            listener.onADPresent();
            post(() -> {
                remove();
                listener.onADDismissed();
            }, 3000);
        }, () -> listener.onNoAD(new AdError(error)));
    }

    public void close() {
        destroy();
    }
}
