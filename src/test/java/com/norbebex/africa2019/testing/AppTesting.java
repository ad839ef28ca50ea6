package com.norbebex.africa2019.testing;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.login.models.LoginRequestBody;
import com.norbebex.africa2019.data.network.base.ApiResponse;
import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.main.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: waiting for the app's network and database threads, and a signed-in user.
 */
public final class AppTesting {

    private AppTesting() {
    }

    /**
     * Lets the app's background threads work and runs the main looper until the condition holds.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("the screen did not get there in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the app run for the given time, so that an answer that should not come has had the
     * chance to.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }

    /**
     * The section the main screen shows, once its view is made.
     */
    public static Fragment section(MainActivity main) {
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) != null
                && main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView() != null);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Logs in on the stand-in server through the app's own API and stores the user as login does.
     */
    public static User signIn(String email, String password) throws Exception {
        ApiResponse<User> response = A1SApp.get(RuntimeEnvironment.getApplication()).getComponent().a1SApiInterface()
                .requestLogin(new LoginRequestBody("en", email, password, "token")).execute().body();
        new A1SSharedPreferenceImpl(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .setUser(response.getData());
        return response.getData();
    }
}
