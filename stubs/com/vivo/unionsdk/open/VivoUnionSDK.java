/*
 * Stand-in for vivo's game SDK (sign-in, real-name and exit services are not rebuilt here).
 * initSdk records the app id; login reports a login, on the main looper, to the callback that
 * registerAccountCallback keeps (the last one registered); getRealNameInfo answers for the
 * logged-in account; exit shows a plain dialog whose buttons call onExitConfirm and onExitCancel.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";
    private static VivoAccountCallback accountCallback;
    private static String appId;
    private static String openId;

    public static void initSdk(Context context, String id, boolean debug) {
        appId = id;
        Log.i(TAG, "initSdk appId=" + id);
    }

    public static void login(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            openId = UUID.randomUUID().toString();
            Log.i(TAG, "login appId=" + appId + " openId=" + openId);
            accountCallback.onVivoAccountLogin("vivo_" + openId.substring(0, 8), openId, UUID.randomUUID().toString());
        });
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, "getRealNameInfo " + (openId != null ? "verified" : "failed: not logged in"));
            if (openId != null) callback.onGetRealNameInfoSucc(true, 18);
            else callback.onGetRealNameInfoFailed();
        });
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        Log.i(TAG, "exit dialog");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
