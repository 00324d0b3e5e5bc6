/*
 * Stand-in for vivo's ad SDK (the ad service is not part of this project): the banner. It is
 * requested when made; filled, getAdView gives a placeholder strip and ready and shown follow.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd extends StandInAd {

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        super(activity, params.posId);
        request(() -> {
            listener.onAdReady();
            listener.onAdShow();
        }, () -> listener.onAdFailed(new VivoAdError(1, error)));
        if (filled) {
            view = placeholder(activity, "AD · banner", Color.rgb(180, 80, 0));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 50)));
        }
    }

    public View getAdView() {
        return view;
    }
}
