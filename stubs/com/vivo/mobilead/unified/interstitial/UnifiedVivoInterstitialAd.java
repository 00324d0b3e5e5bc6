/*
 * Stand-in for vivo's ad SDK (the ad service is not part of this project): the interstitial, image
 * or video. Filled, it is ready; shown, a placeholder covers the screen until its close mark.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params.getPosId());
        this.listener = listener;
    }

    /** The placeholder has no video to play, so there are no media events. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        load(false);
    }

    public void loadVideoAd() {
        load(true);
    }

    private void load(boolean video) {
        request(() -> listener.onAdReady(video), () -> listener.onAdFailed(new VivoAdError(1, error)));
    }

    public void showAd() {
        if (!filled) return;
        filled = false;
        showOver(closable("AD · interstitial", Color.rgb(0, 110, 110), listener::onAdClick, listener::onAdClose),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        post(listener::onAdShow, 0);
    }

    public void showVideoAd(Activity shownOn) {
        showAd();
    }
}
