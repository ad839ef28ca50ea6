/*
 * Covers sign-up on RegistrationActivity against the ServerRule. openSignUp switches to the
 * sign-up form, waits for the server's countries, and taps the photo, which starts a gallery pick.
 * The tests answer that pick with a content URI served by the shadow content resolver, fill the
 * fields, and choose a country through the real dropdown popup. After clicking sign-up they check
 * the server store, the saved preferences and MainActivity, or the validation messages. A separate
 * test checks that the sign-up form survives activity recreation.
 */
package com.norbebex.africa2019.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.registration.RegistrationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import standin.ServerRule;
import standin.Store;

import static com.norbebex.africa2019.onboarding.Screen.click;
import static com.norbebex.africa2019.onboarding.Screen.error;
import static com.norbebex.africa2019.onboarding.Screen.loadingShown;
import static com.norbebex.africa2019.onboarding.Screen.snackbar;
import static com.norbebex.africa2019.onboarding.Screen.type;
import static com.norbebex.africa2019.testing.AppTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A fresh login screen for each test; openSignUp moves it to the sign-up form.
     */
    private final RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();

    @Test
    public void aNewUserWithCountryAndPhotoIsStoredAndMainOpens() {
        openSignUp();
        // openSignUp ended by tapping the profile image, so the next intent started for a result
        // is the gallery pick.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://gallery.example/photos/1");
        // The app's content resolver will serve the PNG file below whenever it opens this URI.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, this::photoFile);
        // Returns the photo as if the gallery had answered, so the app reads it through the
        // resolver registered above.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        fillIn("Zuri Obi", "zuri@example.com", "Secret#1");
        pickCountry("Kenya");
        click(activity, R.id.sign_up_button);

        // Waits for either outcome, so a server error ends the wait and is caught by the next
        // assertion.
        until(() -> activity.isFinishing() || snackbar(activity) != null);
        assertNull(snackbar(activity));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Store.User user = server.store().userByEmail("zuri@example.com");
        assertEquals("Zuri Obi", user.name);
        // The store keeps the chosen country by its id, "2" for Kenya in the server's data.
        assertEquals("2", user.countryId);
        // The user's image name must match a file that the upload stored.
        assertNotNull(server.store().uploads.get(user.image));
        A1SSharedPreference preference = A1SApp.get(activity).getComponent().a1SSharedPreference();
        // The preferences are checked against the ids the server assigned, read back from the
        // store.
        assertEquals(user.id, preference.getUserId());
        assertEquals(user.image, preference.getUserImage());
        assertEquals("Kenya", preference.getUserCountry().getName());
    }

    @Test
    public void aTakenEmailShowsTheServersMessage() {
        openSignUp();
        fillIn("Someone", "investor@example.com", "Secret#1");
        pickCountry("Egypt");
        click(activity, R.id.sign_up_button);

        until(() -> snackbar(activity) != null);
        assertEquals("This email is already registered", snackbar(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsShowTheirMessagesAndSendNothing() {
        openSignUp();
        click(activity, R.id.sign_up_button);

        String empty = activity.getString(R.string.validation_empty_field);
        assertEquals(empty, error(activity, R.id.name_edit_text));
        assertEquals(activity.getString(R.string.validation_email_msg), error(activity, R.id.email_edit_text));
        assertEquals(empty, error(activity, R.id.password_edit_text));
        assertEquals(empty, error(activity, R.id.country_auto_complete));
        // No loading dialog, so no request was sent while fields were empty.
        assertFalse(loadingShown(activity));
    }

    @Test
    public void theSignUpScreenComesBackWhenRecreated() {
        ActivityController<RegistrationActivity> controller = Robolectric.buildActivity(RegistrationActivity.class).setup();
        click(controller.get(), R.id.sign_up_text);

        // Destroys and rebuilds the activity as a configuration change would; idling the main
        // looper lets posted work run before the sign-up button is looked for.
        RegistrationActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(recreated.findViewById(R.id.sign_up_button));
    }

    private InputStream photoFile() {
        try {
            // A relative path, resolved from the directory the tests run in.
            return new FileInputStream("stubs/server/data/uploads/user1.png");
        } catch (IOException e) {
            // The supplier cannot throw a checked exception, so a missing file fails the test as
            // an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** Opens sign-up from the login screen and taps the photo, which asks the gallery. */
    private void openSignUp() {
        click(activity, R.id.sign_up_text);
        AutoCompleteTextView country = activity.findViewById(R.id.country_auto_complete);
        // pickCountry searches the adapter, so the countries must have arrived first; the server's
        // list has four.
        until(() -> country.getAdapter() != null && country.getAdapter().getCount() == 4);
        // This tap starts the gallery pick that the first test answers.
        click(activity, R.id.profile_image);
    }

    private void fillIn(String name, String email, String password) {
        type(activity, R.id.name_edit_text, name);
        type(activity, R.id.email_edit_text, email);
        type(activity, R.id.password_edit_text, password);
    }

    /** Opens the country suggestions and taps the named one, as the user does. */
    private void pickCountry(String name) {
        AutoCompleteTextView country = activity.findViewById(R.id.country_auto_complete);
        // The popup has to be showing and laid out, hence the looper idle, before an item can be
        // tapped.
        country.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is a private field, reached by reflection so that the tap goes through the
        // same item-click path as a user's tap.
        ListPopupWindow suggestions = ReflectionHelpers.getField(country, "mPopup");
        // Only the item whose Country name matches is tapped; if none matches, nothing is tapped
        // and the text check below fails.
        for (int i = 0; i < country.getAdapter().getCount(); i++)
            if (name.equals(((Country) country.getAdapter().getItem(i)).getName()))
                assertTrue(suggestions.performItemClick(i));
        // A real tap writes the chosen country's name into the field.
        assertEquals(name, country.getText().toString());
    }
}
