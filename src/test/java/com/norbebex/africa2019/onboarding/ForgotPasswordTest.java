/*
 * Drives the forgot-password flow under Robolectric, starting from a login RegistrationActivity
 * built for each test. openForgotPassword taps the login screen's link, keeps the intent it
 * started for a result, and builds ForgotPasswordActivity from that intent. The tests then type,
 * click and wait with until while the ServerRule answers. The kept intent lets the first test hand
 * the forgot screen's result back to the login screen, which is where the success toast appears.
 */
package com.norbebex.africa2019.onboarding;

import android.content.Intent;
import android.view.View;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.forgot_password.ForgotPasswordActivity;
import com.norbebex.africa2019.presentation.registration.RegistrationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ServerRule;
import standin.Store;

import static com.norbebex.africa2019.onboarding.Screen.click;
import static com.norbebex.africa2019.onboarding.Screen.error;
import static com.norbebex.africa2019.onboarding.Screen.snackbar;
import static com.norbebex.africa2019.onboarding.Screen.type;
import static com.norbebex.africa2019.testing.AppTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final RegistrationActivity login = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    /**
     * Set by openForgotPassword; the result hand-over in the first test relies on it having run
     * first.
     */
    private Intent forgotIntent;

    @Test
    public void anEmailSendsTheRequestAndTheLoginScreenSaysSo() {
        ForgotPasswordActivity forgot = openForgotPassword();
        type(forgot, R.id.email, "startup@example.com");
        click(forgot, R.id.confirm);

        // The screen finishes only after the server has answered, so the store is read after this
        // wait and not before.
        until(forgot::isFinishing);
        Store.User user = server.store().userByEmail("startup@example.com");
        // The server records the reset request on the user as the string "1".
        assertEquals("1", user.shouldResetPassword);
        // The two activities were built separately, so the forgot screen's result code and intent
        // are passed to the login screen by hand; the login screen then shows the toast.
        shadowOf(login).receiveResult(forgotIntent, shadowOf(forgot).getResultCode(), shadowOf(forgot).getResultIntent());
        assertEquals(login.getString(R.string.success_rest_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyEmailIsRefusedBeforeAnyRequestAndAnUnknownOneByTheServer() {
        ForgotPasswordActivity forgot = openForgotPassword();
        click(forgot, R.id.confirm);
        assertEquals(forgot.getString(R.string.validation_email_msg), error(forgot, R.id.email));
        // A hidden progress bar shows that the empty email stopped the request before it was sent.
        assertEquals(View.GONE, forgot.findViewById(R.id.pb).getVisibility());

        type(forgot, R.id.email, "nobody@example.com");
        click(forgot, R.id.confirm);
        // The snackbar comes only with the server's reply, so the test waits for it to appear.
        until(() -> snackbar(forgot) != null);
        assertEquals("This email is not registered", snackbar(forgot));
        // On a refusal the screen stays open so the user can correct the address.
        assertFalse(forgot.isFinishing());
    }

    private ForgotPasswordActivity openForgotPassword() {
        click(login, R.id.forgot_password);
        forgotIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(ForgotPasswordActivity.class.getName(), forgotIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ForgotPasswordActivity.class, forgotIntent).setup().get();
    }
}
