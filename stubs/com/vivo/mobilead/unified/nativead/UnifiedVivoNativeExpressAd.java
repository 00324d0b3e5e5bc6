/*
 * Stand-in for vivo's ad SDK (the ad service is not part of this project): the native express ad.
 * Filled, onAdReady hands over a placeholder view of the requested width.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd extends StandInAd {
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params.getPosId());
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> listener.onAdReady(new VivoNativeExpressView(activity, params.getNativeExpressWidth(), listener)),
                () -> listener.onAdFailed(new VivoAdError(1, error)));
    }
}
