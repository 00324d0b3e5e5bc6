package com.renlelia.drift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlelia.drift.privacyview.PrivacyPolicyActivity;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity game;

    private void start() {
        // setup runs create through resume.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        game = controller.get();
    }

    @After
    public void reset() {
        StandInAd.noFill = false;
        // These fields are static, so each test puts back the values the others start from.
        UnityPlayerActivity.FloatTime = 0;
        UnityPlayerActivity.ShowEmail = true;
        UnityPlayerActivity.ShowPolicy = true;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Log lines of the tag that start with msg. The game logs many events twice, as debug and
     * through showTip; the debug copies are left out.
     */
    private static long count(String tag, String msg) {
        // startsWith, so "onAdReady" also counts longer messages that begin with it.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.type != Log.DEBUG && log.msg.startsWith(msg)).count();
    }

    /** The placeholder ads on screen, by their label. */
    private List<View> ads(String label) {
        List<View> found = new ArrayList<>();
        collect(game.getWindow().getDecorView(), label, found);
        return found;
    }

    private static void collect(View view, String label, List<View> found) {
        // Exact match, so the label "AD" does not also pick up "AD · banner".
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), label, found);
        }
    }

    /** The close mark beside a placeholder. */
    private static View closeMark(View ad) {
        ViewGroup frame = (ViewGroup) ad.getParent();
        // Relies on addCloseMark adding the mark as the frame's last child.
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    @Test
    public void gameStartLogsInPreloadsAndStartsBannerAndUmengAfter20s() {
        start();
        assertSame(game, UnityPlayerActivity.act);
        // The game view must be the first child of content. Ads are added after it.
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        // idle runs due work without moving the clock: login, the real-name check and the first ad
        // loads happen here.
        idle();
        assertEquals(1, count("VivoUnionSDK", "login"));
        assertEquals(1, count("VivoUnionSDK", "getRealNameInfo verified"));
        assertEquals(1, count("xxx", "onAdLoad"));
        assertEquals(1, count("xxx", "onAdReady"));

        idleFor(19900);
        // 19900 ms and then 100 more pin the banner and the UMeng start to exactly 20 s.
        assertTrue(ads("AD · banner").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        idleFor(100);
        assertEquals(1, ads("AD · banner").size());
        // The banner goes into rl_banner_bottom, not straight over the content.
        assertEquals(R.id.rl_banner_bottom, ((View) ads("AD · banner").get(0).getParent()).getId());
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());

        idleFor(20000);
        // After 40 s the banner has been shown twice, yet only one is on screen: the new one
        // replaces the old.
        assertEquals(2, count("xxx", "onAdShow: banner"));
        assertEquals(1, ads("AD · banner").size());
    }

    @Test
    public void nativeAdShowsOnceUntilClosedOrFailed() {
        start();
        game.ShowOPPO();
        // A second call before the first ad shows must not add a second native ad.
        game.ShowOPPO();
        idle();
        List<View> shown = ads("AD · native");
        assertEquals(1, shown.size());
        assertEquals(1, count("原生模板广告", "onAdShow"));
        // 160 dp in pixels, rounded: at density 1.5 that is 240.
        assertEquals(Math.round(160 * game.getResources().getDisplayMetrics().density), shown.get(0).getLayoutParams().width);
        ((View) shown.get(0).getParent()).performClick();
        idle();
        assertEquals(1, count("原生模板广告", "onAdClick"));

        closeMark(shown.get(0)).performClick();
        idle();
        assertTrue(ads("AD · native").isEmpty());

        StandInAd.noFill = true;
        game.ShowOPPO();
        idle();
        assertEquals(1, count("原生模板广告", "onAdFailed"));
        StandInAd.noFill = false;
        game.ShowOPPO();
        idle();
        assertEquals(1, ads("AD · native").size());
        assertEquals(3, count("xxx", "ShowOPPO展示原生广告"));
    }

    @Test
    public void testNativeShowsAfterOneSecond() {
        start();
        game.ShowTestNative();
        idleFor(999);
        // 999 ms and then 1 more pin the delay to exactly 1000 ms.
        assertTrue(ads("AD · native").isEmpty());
        idleFor(1);
        assertEquals(1, ads("AD · native").size());
        assertTrue(((View) ads("AD · native").get(0).getParent()) instanceof VivoNativeExpressView);
    }

    @Test
    public void bannerIsReplacedDestroyedAndRebuiltAtMostThreeTimesAfterFailures() {
        start();
        ViewGroup content = game.findViewById(android.R.id.content);
        game.ShowBannerAD();
        idle();
        game.ShowBannerAD();
        idle();
        assertEquals(1, ads("AD · banner").size());
        // The game view plus one banner container: a second ShowBannerAD replaces the banner and
        // adds nothing.
        assertEquals(2, content.getChildCount());
        game.DestoryBannerAD();
        assertTrue(ads("AD · banner").isEmpty());
        // Destroy also removes the container, leaving only the game view.
        assertEquals(1, content.getChildCount());

        StandInAd.noFill = true;
        game.ShowBannerAD();
        // noFill is read when ShowBannerAD requests. Clearing it before idle lets the rebuild
        // after the failure fill.
        StandInAd.noFill = false;
        idle();
        assertEquals(1, count("xxx", "onAdFailed: banner"));
        assertEquals(1, ads("AD · banner").size());

        StandInAd.noFill = true;
        game.ShowBannerAD();
        // At most 10 tasks run one by one, so an endless retry loop cannot hang the test.
        for (int i = 0; i < 10 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        // 5 failures: the earlier one, this request and 3 rebuilds.
        assertEquals(5, count("xxx", "onAdFailed: banner"));
        // After the last failure the container stays beside the game view.
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void rewardedVideoRewardsTheLastCallerOnceAndReloads() {
        start();
        idle();
        game.ShowVideo("Shop", "OnReward", "10");
        // The second call replaces the first target before any reward, so only Bonus is rewarded.
        game.ShowVideo("Bonus", "OnBonus", "20");
        idleFor(5000);
        assertEquals(1, count("Unity", "UnitySendMessage"));
        assertEquals(1, count("Unity", "UnitySendMessage(Bonus, OnBonus, 20)"));
        // Cleared once the reward is sent.
        assertNull(UnityPlayerActivity.GameObjectName);
        assertTrue(ads("AD · rewarded video").isEmpty());
        // One load at start plus one reload after the video closes.
        assertEquals(2, count("xxx", "onAdLoad"));

        game.ShowVideo("Shop", "OnReward", "10");
        idleFor(5000);
        assertEquals(1, count("Unity", "UnitySendMessage(Shop, OnReward, 10)"));
    }

    @Test
    public void failedRewardedLoadReloads() {
        start();
        idle();
        StandInAd.noFill = true;
        game.loadAd();
        // The failure's reload runs after noFill is cleared, so it fills and onAdLoad reaches 2.
        StandInAd.noFill = false;
        idle();
        assertEquals(1, count("xxx", "onAdFailed: no ad filled"));
        assertEquals(2, count("xxx", "onAdLoad"));
    }

    @Test
    public void floatIconShowsAndReloadsOnClickAndClose() {
        start();
        game.LoadVivoFloaticonAD();
        idle();
        // The float icon is the placeholder labelled just "AD".
        assertEquals(1, ads("AD").size());
        ((View) ads("AD").get(0).getParent()).performClick();
        idle();
        // A click reloads: one ready at load plus one.
        assertEquals(2, count("xxx", "onAdReady 广告加载成功"));
        closeMark(ads("AD").get(0)).performClick();
        idle();
        // Closing reloads too, and still only one icon is on screen.
        assertEquals(3, count("xxx", "onAdReady 广告加载成功"));
        assertEquals(1, ads("AD").size());

        game.DestoryVivoFloaticonAD();
        assertTrue(ads("AD").isEmpty());
        game.ShowVivoFloaticonAD();
        // Shows at once, with no looper run in between.
        assertEquals(1, ads("AD").size());
    }

    @Test
    public void floatIconRetriesStopAfterFloatReCallTime() {
        start();
        StandInAd.noFill = true;
        game.LoadVivoFloaticonAD();
        idle();
        // One first try plus FloatReCallTime retries: if that is 3, there are 4 failures.
        assertEquals(UnityPlayerActivity.FloatReCallTime + 1, count("xxx", "onAdFailed 广告加载失败"));
        // The retry counter is back at 0 when the retries stop.
        assertEquals(0, UnityPlayerActivity.FloatTime);
    }

    @Test
    public void interstitialReloadsAfterClose() throws Exception {
        start();
        idle();
        // showVideoAd is private, so renaming it breaks this test only at run time.
        java.lang.reflect.Method show = UnityPlayerActivity.class.getDeclaredMethod("showVideoAd");
        show.setAccessible(true);
        show.invoke(game);
        idle();
        closeMark(ads("AD · interstitial").get(0)).performClick();
        idle();
        assertEquals(1, count("xxx", "onAdClose"));
        // One ready at start plus the reload after close.
        assertEquals(2, count("xxx", "onAdReady"));
    }

    @Test
    public void repliesToUnityFollowTheFlags() {
        start();
        game.SetEmail("Menu", "OnEmail", "");
        game.SetPolicy("Menu", "OnPolicy", "");
        game.SetMoreGame("Menu", "OnMore", "");
        UnityPlayerActivity.ShowEmail = false;
        UnityPlayerActivity.ShowPolicy = false;
        game.SetEmail("Menu", "OnEmail", "");
        game.SetPolicy("Menu", "OnPolicy", "");
        List<String> replies = new ArrayList<>();
        ShadowLog.getLogsForTag("Unity").stream().filter(log -> log.msg.startsWith("UnitySendMessage")).forEach(log -> replies.add(log.msg));
        // A flag that is off answers -1. SetMoreGame answered -1 even with the flags on.
        assertEquals(List.of(
                "UnitySendMessage(Menu, OnEmail, " + UnityPlayerActivity.EmailNum + ")",
                "UnitySendMessage(Menu, OnMore, -1)",
                "UnitySendMessage(Menu, OnEmail, -1)",
                "UnitySendMessage(Menu, OnPolicy, -1)"), replies);
    }

    @Test
    public void policyOpensThePrivacyScreen() {
        start();
        game.Policy();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        List<View> text = new ArrayList<>();
        collect(policy.getWindow().getDecorView(), policy.getString(R.string.privacy_policy), text);
        assertEquals(1, text.size());
    }

    @Test
    public void exitDialogConfirmFinishesAndCancelKeepsRunning() {
        start();
        game.UnityExit();
        // Cancel only closes the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(game.isFinishing());

        // Back opens the same exit dialog as UnityExit.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void unityHostForwardsLifecycleMemoryConfigurationFocusAndInput() {
        start();
        controller.pause().resume();
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // RUNNING_LOW is not passed on. RUNNING_CRITICAL and onLowMemory are, giving 2.
        assertEquals(0, count("Unity", "lowMemory"));
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        game.onLowMemory();
        assertEquals(2, count("Unity", "lowMemory"));
        Configuration landscape = new Configuration(game.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        assertEquals(1, count("Unity", "configurationChanged 2"));
        controller.windowFocusChanged(true);
        assertEquals(1, count("Unity", "windowFocusChanged true"));

        game.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        MotionEvent scroll = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 10, 10, 0);
        scroll.setSource(android.view.InputDevice.SOURCE_MOUSE);
        game.dispatchGenericMotionEvent(scroll);
        // A multi-character key, a key up, a touch and a mouse scroll each reach injectEvent once:
        // 4 in all.
        assertEquals(4, count("Unity", "injectEvent"));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        controller.newIntent(intent);
        // newIntent must replace getIntent, so a later getIntent sees the new one.
        assertSame(intent, game.getIntent());
        controller.pause().stop().destroy();
        // Two of each: setup's resume, the pause and resume above, and the final pause.
        assertEquals(2, count("Unity", "pause"));
        assertEquals(2, count("Unity", "resume"));
        assertEquals(1, count("Unity", "quit"));
    }
}
