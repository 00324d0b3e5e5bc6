/*
 * Stand-in for vivo's ad SDK (the ad service is not part of this project): init succeeds, on the
 * main looper, when a media id is set and the test's noFill switch is off; else it fails.
 */
package com.vivo.mobilead.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, VAdConfig config, VInitCallback callback) {
        String mediaId = config.getMediaId();
        boolean ok = !StandInAd.noFill && mediaId != null && !mediaId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) callback.suceess();
            else callback.failed(new VivoAdError(1, StandInAd.noFill ? "init refused" : "no media id"));
        });
    }
}
