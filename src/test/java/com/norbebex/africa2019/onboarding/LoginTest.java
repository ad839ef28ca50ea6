/*
 * Exercises the login half of RegistrationActivity against the ServerRule: typing credentials,
 * clicking, and checking what the app stores in A1SSharedPreference or shows on screen. Each test
 * gets a freshly set-up activity. Success is seen as the activity finishing and starting
 * MainActivity. A server refusal is seen through the snackbar, and local validation through field
 * errors with no loading dialog.
 */
package com.norbebex.africa2019.onboarding;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.registration.RegistrationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ServerRule;

import static com.norbebex.africa2019.onboarding.Screen.click;
import static com.norbebex.africa2019.onboarding.Screen.error;
import static com.norbebex.africa2019.onboarding.Screen.loadingShown;
import static com.norbebex.africa2019.onboarding.Screen.snackbar;
import static com.norbebex.africa2019.onboarding.Screen.type;
import static com.norbebex.africa2019.testing.AppTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Built and set up anew for each test method, since JUnit makes a new test instance for every
     * test.
     */
    private final RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();

    @Test
    public void rightPasswordStoresTheUserAndOpensMain() {
        type(activity, R.id.email_edit_text, "investor@example.com");
        type(activity, R.id.password_edit_text, "Investor#1");
        click(activity, R.id.login_button);

        // The login finishes the activity only after the server replies, so the started intent and
        // the preferences are checked after this wait.
        until(activity::isFinishing);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Reads the preferences through the app's component, the same instance the activity wrote
        // to.
        A1SSharedPreference preference = A1SApp.get(activity).getComponent().a1SSharedPreference();
        // The investor account has id "1" in the server's data.
        assertEquals("1", preference.getUserId());
        assertEquals(User.UserTypes.Investor, preference.getUserType());
        assertEquals("investor@example.com", preference.getUserEmail());
        // Logging in as this existing user marks the profile as completed.
        assertTrue(preference.isCompletedProfile());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        type(activity, R.id.email_edit_text, "investor@example.com");
        type(activity, R.id.password_edit_text, "wrong");
        click(activity, R.id.login_button);

        until(() -> snackbar(activity) != null);
        assertEquals("Wrong email or password", snackbar(activity));
        assertFalse(activity.isFinishing());
        // A failed login leaves no user id behind.
        assertNull(A1SApp.get(activity).getComponent().a1SSharedPreference().getUserId());
    }

    @Test
    public void emptyOrMalformedFieldsShowTheirMessagesAndSendNothing() {
        click(activity, R.id.login_button);
        // With both fields empty, the click sets both messages at once.
        assertEquals("Email is invalid", error(activity, R.id.email_edit_text));
        assertEquals("Password is empty", error(activity, R.id.password_edit_text));

        type(activity, R.id.email_edit_text, "investor.example.com");
        type(activity, R.id.password_edit_text, "Investor#1");
        ((EditText) activity.findViewById(R.id.email_edit_text)).setError(null);
        click(activity, R.id.login_button);
        assertEquals("Email is invalid", error(activity, R.id.email_edit_text));
        // No loading dialog means that no request was sent for the malformed email.
        assertFalse(loadingShown(activity));
    }

    @Test
    public void showPasswordTogglesBetweenShownAndHidden() {
        EditText password = activity.findViewById(R.id.password_edit_text);
        type(activity, R.id.password_edit_text, "Investor#1");

        click(activity, R.id.show_password);
        // The expected value is the bare variation constant, so the toggle must set exactly that
        // input type.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals("Investor#1", shown(password));

        click(activity, R.id.show_password);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        // Ten dots for the ten characters of "Investor#1".
        assertEquals("••••••••••", shown(password));
    }

    private static String shown(EditText field) {
        // The raw text is the same in both modes, so the test applies the field's transformation
        // method to get what is actually displayed.
        return field.getTransformationMethod().getTransformation(field.getText(), field).toString();
    }
}
