package com.renlelia.drift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.StandInAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Times are main-looper time: the splash ad shows within 100 ms and is dismissed within the next
 * 3000 ms.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void fill() {
        // noFill is static, so it is reset after each test or it would carry into the next.
        StandInAd.noFill = false;
    }

    private ActivityController<SplashActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher is no longer SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    private Class<?> nextStarted() throws ClassNotFoundException {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null when nothing was started. Each call consumes one start.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void splashAdIsShownThenDismissedAndTheGameScreenOpens() throws Exception {
        // Cleared first, so the check below proves this launch set the key.
        UMConfigure.sAppkey = null;
        SplashActivity splash = launch().setup().get();
        assertEquals(app.getString(R.string.UmKey), UMConfigure.sAppkey);
        assertTrue(logged("VivoUnionSDK", "initSdk appId=" + app.getString(R.string.APP_ID)));
        idleFor(100);
        assertTrue(logged("zzzz", "onADPresent"));
        assertNull(nextStarted());

        idleFor(3000);
        assertTrue(logged("zzzz", "onADDismissed"));
        assertEquals(LoadSoActivity.class, nextStarted());
        assertTrue(splash.isFinishing());

        LoadSoActivity loadSo = Robolectric.buildActivity(LoadSoActivity.class).setup().get();
        assertEquals(UnityPlayerActivity.class, nextStarted());
        assertTrue(loadSo.isFinishing());
    }

    @Test
    public void withNoAdTheNextScreenOpensAtOnce() throws Exception {
        StandInAd.noFill = true;
        SplashActivity splash = launch().setup().get();
        // idle runs only what is due now without moving the clock, so on failure the next screen
        // opens with no delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("SDKInit", "failed: VivoAdError{code=1, msg=init refused}"));
        assertEquals(LoadSoActivity.class, nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adSdkInitFailureStillLoadsTheSplashAd() {
        StandInAd.noFill = true;
        ActivityController<SplashActivity> controller = launch().create();
        // noFill is read when init is called during create. Clearing it here lets the later splash
        // request fill, so only the init fails.
        StandInAd.noFill = false;
        controller.start().resume();
        idleFor(100);
        // The first SDKInit line must be the failure.
        assertTrue(ShadowLog.getLogsForTag("SDKInit").get(0).msg.startsWith("failed"));
        assertTrue(logged("zzzz", "onADPresent"));
    }

    @Test
    public void dismissalWhilePausedWaitsForResume() throws Exception {
        ActivityController<SplashActivity> controller = launch().setup();
        idleFor(100);
        controller.pause();
        idleFor(3000);
        assertTrue(logged("zzzz", "onADDismissed"));
        // A dismissal while paused must not start the next screen. It waits for resume.
        assertNull(nextStarted());
        controller.resume();
        assertEquals(LoadSoActivity.class, nextStarted());
    }

    @Test
    public void backAndHomeAreSwallowed() {
        SplashActivity splash = launch().setup().get();
        // True means the key is consumed and the splash stays.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
    }
}
