/*
 * Stand-in for vivo's ad SDK (the ad service is not part of this project): the float icon. Filled,
 * it is ready; shown, a placeholder icon sits at the right edge: a tap reports a click, its close
 * mark removes it and reports the close.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd extends StandInAd {
    private final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        super(activity, params.getPosId());
        this.listener = listener;
    }

    public void loadAd() {
        remove();
        request(listener::onAdReady, () -> listener.onAdFailed(new VivoAdError(1, error)));
    }

    public void showAd(Activity shownOn) {
        if (!filled) return;
        int size = dp(activity, 64);
        showOver(closable("AD", Color.rgb(150, 110, 0), listener::onAdClick, listener::onAdClose),
                size, size, Gravity.END | Gravity.CENTER_VERTICAL);
        post(listener::onAdShow, 0);
    }
}
