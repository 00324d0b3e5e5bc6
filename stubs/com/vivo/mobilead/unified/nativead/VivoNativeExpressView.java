/*
 * Stand-in for vivo's ad SDK (the ad service is not part of this project): the native express ad's
 * view, a placeholder that reports shown when attached, clicked when tapped, closed by its close
 * mark. A destroyed view reports nothing more.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    private final UnifiedVivoNativeExpressAdListener listener;
    private boolean destroyed;

    VivoNativeExpressView(Context context, int width, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        addView(StandInAd.placeholder(context, "AD · native", Color.rgb(20, 110, 40)), new LayoutParams(width, width / 2));
        setOnClickListener(v -> report(() -> listener.onAdClick(this)));
        StandInAd.addCloseMark(this, () -> report(() -> listener.onAdClose(this)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        report(() -> listener.onAdShow(this));
    }

    private void report(Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) event.run();
        });
    }

    /** The placeholder has no video to play, so there are no media events. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        destroyed = true;
    }
}
