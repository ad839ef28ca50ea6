/*
 * Tests that SplashActivity starts RegistrationActivity when no user id is stored and MainActivity
 * when one is, and that it finishes itself in both cases.
 */
package com.norbebex.africa2019.presentation.splash;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.registration.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutStoredUserSplashLeadsToRegistration() {
        assertSplashLeadsTo(RegistrationActivity.class);
    }

    @Test
    public void withStoredUserSplashLeadsToMain() {
        // A user id is stored in the default shared preferences before the splash is built, which
        // sends it to MainActivity.
        new A1SSharedPreferenceImpl(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .saveUserId("7");
        assertSplashLeadsTo(MainActivity.class);
    }

    /**
     * Runs the main looper's clock ten seconds ahead, well past the GIF loop and the 300 ms hold.
     * It then reads the first started intent and checks that the splash is finishing.
     */
    private void assertSplashLeadsTo(Class<?> expected) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The GIF plays one loop, then the splash holds its last frame for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
