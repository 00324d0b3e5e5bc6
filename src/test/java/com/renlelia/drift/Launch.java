package com.renlelia.drift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

/**
 * Starts the app under Robolectric as Android would: the manifest's launcher activity with the real
 * application, 30 s of app time on the main looper, each activity that the app starts started in
 * turn, and the app's log printed to the console. Run it with: mvn -q test -Dtest=Launch
 * The game itself is a stand-in: -Dunity names the calls that the game would make, then 10 s each.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Follows whatever the manifest names as launcher, so a new first screen needs no change
        // here.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        run(app, 30000);
        // The Unity game's calls, by name as Unity makes them, e.g. -Dunity="ShowOPPO;ShowVideo Shop OnReward 10"
        for (String call : System.getProperty("unity", "").split(";")) {
            // An unset property splits into one empty string, which is skipped here.
            if (call.isBlank()) continue;
            // One or more spaces separate words: the first is the method name, the rest its
            // arguments.
            String[] words = call.trim().split(" +");
            // Only methods whose parameters are all String can be called this way. One word means
            // no parameters.
            Class<?>[] types = new Class<?>[words.length - 1];
            Arrays.fill(types, String.class);
            System.out.println("--- Unity calls " + call.trim());
            UnityPlayerActivity.class.getMethod(words[0], types)
                    .invoke(UnityPlayerActivity.act, (Object[]) Arrays.copyOfRange(words, 1, words.length));
            run(app, 10000);
        }
    }

    private static void run(Application app, int millis) throws Exception {
        // Steps of 100 ms: 30000 gives 300 steps. An activity started mid-step is built at the
        // step's end.
        for (int ms = 0; ms < millis; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Drains every queued start, including any that a screen built here starts during its
            // own setup.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) start(next);
        }
    }

    private static void start(Intent intent) throws Exception {
        System.out.println("--- start " + intent.getComponent().getShortClassName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(screen, intent).setup();
    }
}
