package com.renlelia.drift;

import android.app.Application;

/**
 * Holds the application instance in a static field so activities can pass an application context
 * to SDK init calls.
 */
public class MyApplication extends Application {
    public static MyApplication act;
    public static boolean VivoInitSuceess = false ;
    @Override
    public void onCreate() {
        super.onCreate();
        act = this;
    }

}
