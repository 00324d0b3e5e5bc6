/* Stand-in for vivo's ad SDK (the ad service is not part of this project): its logger. */
package com.vivo.mobilead.util;

import android.util.Log;

public class VADLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
