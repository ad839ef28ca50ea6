package com.norbebex.africa2019;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.ServerRule;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, against the stand-in server, and lets it go on by itself until
 * it waits for the user; then prints the screen it shows. Not part of the test run: started by
 * `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Rounds in a row with no new screen after which the app is taken to wait for the user. */
    private static final int QUIET_ROUNDS = 20;

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = launcherIntent(app);
        System.out.println("Stand-in server: " + serverRule.server().baseUrl());

        List<Activity> launched = new ArrayList<>();
        launched.add(launch(intent));
        int quiet = 0;
        while (quiet < QUIET_ROUNDS) {
            // Network and database work runs on real threads; give it time, then deliver its
            // results and the due timers on the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launched.add(launch(next));
                quiet = 0;
            } else {
                quiet++;
            }
        }
        // The screen on top is the last one started that has not finished.
        for (int i = launched.size() - 1; i >= 0; i--) {
            if (!launched.get(i).isFinishing()) {
                System.out.println("The app shows: " + describe(launched.get(i)));
                return;
            }
        }
        System.out.println("The app has closed all its screens");
    }

    /**
     * The activity the manifest marks MAIN/LAUNCHER, as the home screen would start it.
     */
    private static Intent launcherIntent(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty())
            throw new IllegalStateException("The manifest names no launcher activity");
        return main.setClassName(app.getPackageName(), found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Started " + activityClass.getSimpleName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    private static String describe(Activity activity) {
        String name = activity.getClass().getSimpleName();
        if (activity instanceof FragmentActivity) {
            List<String> shown = new ArrayList<>();
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible())
                    shown.add(fragment.getClass().getSimpleName());
            }
            if (!shown.isEmpty())
                name += " " + shown;
        }
        return name;
    }
}
