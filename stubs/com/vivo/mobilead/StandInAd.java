/*
 * Stand-in for vivo's ad SDK (the ad service is not part of this project): the base of every ad
 * class here. A request is filled with a plain placeholder unless the position id is empty or a
 * test has set noFill; the answer is posted on the main looper, after the call returns.
 */
package com.vivo.mobilead;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class StandInAd {

    /** Off by default; set only by a test's own call: every request comes back unfilled. */
    public static boolean noFill = false;

    protected final Activity activity;
    private final String posId;
    protected boolean filled;
    /** Why the last request was not filled. */
    protected String error;
    protected View view;
    private boolean destroyed;

    protected StandInAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    /** Decides the fill now and posts onFilled or onUnfilled. */
    protected void request(Runnable onFilled, Runnable onUnfilled) {
        filled = !noFill && posId != null && !posId.isEmpty();
        error = noFill ? "no ad filled for " + posId : "no position id";
        post(filled ? onFilled : onUnfilled, 0);
    }

    /** Posts an event of this ad on the main looper; a destroyed ad reports nothing more. */
    protected void post(Runnable event, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!destroyed) event.run();
        }, delayMillis);
    }

    /** Shows the view over the activity's content. */
    protected void showOver(View shown, int width, int height, int gravity) {
        remove();
        view = shown;
        activity.addContentView(shown, new FrameLayout.LayoutParams(width, height, gravity));
    }

    protected void remove() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void destroy() {
        destroyed = true;
        remove();
    }

    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** A plain solid placeholder: white words on one colour. */
    public static TextView placeholder(Context context, String label, int color) {
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(color);
        return text;
    }

    /** A placeholder that reports a tap as a click, with a close mark that removes it and reports the close. */
    protected FrameLayout closable(String label, int color, Runnable onClick, Runnable onClose) {
        FrameLayout ad = new FrameLayout(activity);
        ad.addView(placeholder(activity, label, color));
        ad.setOnClickListener(v -> post(onClick, 0));
        addCloseMark(ad, () -> {
            remove();
            post(onClose, 0);
        });
        return ad;
    }

    /** The close mark on an ad: a white cross on black, at the ad's top right corner. */
    public static void addCloseMark(FrameLayout ad, Runnable onClose) {
        TextView mark = placeholder(ad.getContext(), "×", Color.BLACK);
        int size = dp(ad.getContext(), 24);
        mark.setOnClickListener(v -> onClose.run());
        ad.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }
}
