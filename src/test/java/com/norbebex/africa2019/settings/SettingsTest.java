/*
 * Robolectric tests of the settings section, run against a local server rule whose store the tests
 * read and edit. Before each test the investor signs in through the app's own API. A test then
 * opens the settings drawer item, taps through to the language, password or about screens, follows
 * each started screen with follow, and waits with until. Results are checked on both sides: the
 * server store's user "1" and the app's default shared preferences, along with toasts, field
 * errors and shown texts.
 */
package com.norbebex.africa2019.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.settings.about.AboutFragment;
import com.norbebex.africa2019.presentation.main.settings.language.ChangeLanguageActivity;
import com.norbebex.africa2019.presentation.main.settings.password.ChangePasswordActivity;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.ServerRule;
import standin.Store;

import static com.norbebex.africa2019.profile.Screens.follow;
import static com.norbebex.africa2019.profile.Screens.openSection;
import static com.norbebex.africa2019.profile.Screens.section;
import static com.norbebex.africa2019.profile.Screens.texts;
import static com.norbebex.africa2019.testing.AppTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule object.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by openSettings; helpers that read it, such as settings, need that call first.
     */
    private MainActivity main;
    private A1SSharedPreferenceImpl preferences;

    @Before
    public void signIn() throws Exception {
        // The test that changes the password expects the server to still hold this sign-in
        // password after a refused change.
        AppTesting.signIn("investor@example.com", "Investor#1");
        // Reads the same default shared preferences that signIn writes the user into, so it sees
        // what the app itself stores.
        preferences = new A1SSharedPreferenceImpl(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    /**
     * openSection returns only after the settings fragment's view exists, so settings(id) can be
     * called right after it.
     */
    private void openSettings() {
        main = openSection(R.id.nav_settings);
    }

    private void click(View view) {
        view.performClick();
        // lets the click handlers take the next click
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches whichever fragment now fills the main container, so after moving to About the same
     * lookup searches that fragment instead.
     */
    private View settings(int id) {
        return section(main).getView().findViewById(id);
    }

    /**
     * Read from the store on each call, so it reflects what the app's requests have changed so
     * far.
     */
    private Store.User investor() {
        return server.store().users.get("1");
    }

    @Test
    public void changedLanguageReachesServerAndPreferences() {
        openSettings();
        click(settings(R.id.change_language));
        ChangeLanguageActivity language = follow(main, ChangeLanguageActivity.class);

        click(language.findViewById(R.id.arabic));
        click(language.findViewById(R.id.confirm));
        // until keeps idling the main looper and sleeping between checks, which gives the language
        // request time to come back before the screen finishes.
        until(language::isFinishing);

        assertEquals("ar", investor().lang);
        assertEquals("ar", preferences.getLang());
        assertEquals(language.getString(R.string.languge_changed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The caller must tap change_password first; follow reads the screen started last, so each tap
     * yields a new form. The form is returned right after submitting, with no wait for an answer.
     */
    private ChangePasswordActivity passwordForm(String current, String fresh, String repeat) {
        ChangePasswordActivity form = follow(main, ChangePasswordActivity.class);
        ((EditText) form.findViewById(R.id.current_password)).setText(current);
        ((EditText) form.findViewById(R.id.new_password)).setText(fresh);
        ((EditText) form.findViewById(R.id.repeat_password)).setText(repeat);
        click(form.findViewById(R.id.confirm));
        return form;
    }

    @Test
    public void passwordChangeNeedsTheCurrentPassword() {
        openSettings();
        click(settings(R.id.change_password));
        // With a wrong current password the server refuses: the message appears, the form stays
        // open and the stored password is still the sign-in one.
        ChangePasswordActivity form = passwordForm("Wrong#1", "Fresh#22", "Fresh#22");
        until(() -> texts(form.getWindow().getDecorView()).contains("Current password is wrong"));
        assertFalse(form.isFinishing());
        assertEquals("Investor#1", investor().password);

        ((EditText) form.findViewById(R.id.current_password)).setText("Investor#1");
        click(form.findViewById(R.id.confirm));
        // The same form is submitted again after the refusal, so it must still accept a second
        // submit.
        until(form::isFinishing);

        assertEquals("Fresh#22", investor().password);
        // The reset flag is kept as a string, and "0" is what a successful change leaves here.
        assertEquals("0", preferences.getShouldReset());
    }

    @Test
    public void passwordFormRefusesEmptyFieldsAndAMismatchBeforeAnyRequest() {
        openSettings();
        click(settings(R.id.change_password));
        // All three fields are empty, so each of them gets the empty-field error.
        ChangePasswordActivity empty = passwordForm("", "", "");
        for (int id : new int[]{R.id.current_password, R.id.new_password, R.id.repeat_password})
            assertEquals(empty.getString(R.string.validation_empty_field), ((EditText) empty.findViewById(id)).getError().toString());

        // A second tap starts a second form; follow picks it up as the latest started screen.
        click(settings(R.id.change_password));
        ChangePasswordActivity mismatch = passwordForm("Investor#1", "Fresh#22", "Fresh#23");
        assertEquals(mismatch.getString(R.string.validation_not_match), ((EditText) mismatch.findViewById(R.id.repeat_password)).getError().toString());

        // Runs the main looper once, since the condition is already true, before checking that
        // neither form finished and the server password is unchanged.
        AppTesting.until(() -> true);
        assertFalse(empty.isFinishing() || mismatch.isFinishing());
        assertEquals("Investor#1", investor().password);

        // Once the fields are set right, submitting again takes their errors away.
        ((EditText) mismatch.findViewById(R.id.new_password)).setText("Fresh#23");
        // Repeat and new password now both read "Fresh#23", so the mismatch error is gone after
        // this submit.
        click(mismatch.findViewById(R.id.confirm));
        assertNull(((EditText) mismatch.findViewById(R.id.repeat_password)).getError());
        ((EditText) empty.findViewById(R.id.current_password)).setText("Investor#1");
        ((EditText) empty.findViewById(R.id.new_password)).setText("Fresh#22");
        ((EditText) empty.findViewById(R.id.repeat_password)).setText("Fresh#22");
        click(empty.findViewById(R.id.confirm));
        for (int id : new int[]{R.id.current_password, R.id.new_password, R.id.repeat_password})
            assertNull(((EditText) empty.findViewById(id)).getError());
    }

    @Test
    public void notificationsGoOnAndOffWithServerPreferencesAndTopics() {
        // Both the local preference and the server user are turned off first, and the switch must
        // then open unchecked.
        preferences.setAllowNotifications(false);
        investor().allowNotifi = false;
        openSettings();
        SwitchButton toggle = (SwitchButton) settings(R.id.notification_toggle);
        assertFalse(toggle.isChecked());
        // Both casings of the topic are expected to be subscribed together and dropped together.
        List<String> topics = Arrays.asList("General", "general");

        click(toggle);
        // Only the preference is polled; the server, switch and topic checks after it run without
        // further waiting.
        until(preferences::isAllowingNotifications);
        assertTrue(investor().allowNotifi);
        assertTrue(toggle.isChecked());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(topics));

        click(toggle);
        until(() -> !preferences.isAllowingNotifications());
        assertFalse(investor().allowNotifi);
        assertFalse(toggle.isChecked());
        // Turning off means neither topic name is left among the subscriptions.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().stream().noneMatch(topics::contains));
    }

    @Test
    public void refusedNotificationChangePutsTheSwitchBack() {
        openSettings();
        SwitchButton toggle = (SwitchButton) settings(R.id.notification_toggle);
        // The user is removed while holding the store's lock, so the next request finds no user
        // "1".
        synchronized (server.store()) {
            server.store().users.remove("1");
        }

        click(toggle);
        until(() -> texts(main.getWindow().getDecorView()).contains("Unknown user"));

        // This test set no preference, so the switch started on; after the refusal both the switch
        // and the preference are on again.
        assertTrue(toggle.isChecked());
        assertTrue(preferences.isAllowingNotifications());
    }

    @Test
    public void aboutLinksOpenTheirPages() {
        // Registers a browser activity with an https VIEW filter in Robolectric's package manager,
        // so the link intents have an activity to resolve to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        openSettings();

        click(settings(R.id.about));
        until(() -> section(main) instanceof AboutFragment && section(main).getView() != null);
        // Drops the screens started so far, so each getNextStartedActivity below sees only the
        // link taps.
        shadowOf(main).clearNextStartedActivities();
        for (int id : new int[]{R.id.facebook_btn, R.id.twitter_btn, R.id.instgram_btn, R.id.youtube_btn}) {
            click(section(main).getView().findViewById(id));
            // getNextStartedActivity consumes the intent it returns, so each loop pass checks only
            // its own tap.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https", opened.getData().getScheme());
        }
        // Nothing is left after the four taps, so no tap started a second screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
