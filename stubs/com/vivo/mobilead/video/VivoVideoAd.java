/*
 * Stand-in for vivo's ad SDK (the ad service is not part of this project): the rewarded video.
 * Filled, it is loaded; shown once, it plays a placeholder for 5 s: start, completion, then close
 * after completion.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandInAd;

public class VivoVideoAd extends StandInAd {
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        super(activity, params.posId);
        this.listener = listener;
    }

    public void loadAd() {
        request(listener::onAdLoad, () -> listener.onAdFailed(error));
    }

    public void showAd(Activity shownOn) {
        if (!filled) return;
        filled = false;
        showOver(placeholder(activity, "AD · rewarded video", Color.rgb(150, 20, 40)),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        post(listener::onVideoStart, 0);
        post(listener::onVideoCompletion, 5000);
        post(() -> {
            remove();
            listener.onVideoCloseAfterComplete();
        }, 5000);
    }
}
