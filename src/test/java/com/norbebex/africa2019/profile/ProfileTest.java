/*
 * Robolectric tests of the profile section for the seeded investor, user "1". They cover showing
 * the user's details, interests and free time slots, editing general info and interests, and
 * adding and deleting time slots, including when the add or delete screen is recreated midway.
 * Each follows the user through the edit screen and returns its result to the main activity, then
 * checks both the profile's texts and the server store. The main field is shared by the helpers;
 * openProfile sets it, so every test calls openProfile first.
 */
package com.norbebex.africa2019.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl;
import com.norbebex.africa2019.presentation.delete_time_slot.DeleteTimeSlotActivity;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.profile.edit_general.EditGeneralActivity;
import com.norbebex.africa2019.presentation.main.profile.edit_interests.EditInterestsActivity;
import com.norbebex.africa2019.presentation.main.profile.time_range.AddTimeRangeActivity;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import standin.ServerRule;
import standin.Store;

import static com.norbebex.africa2019.profile.Screens.follow;
import static com.norbebex.africa2019.profile.Screens.openSection;
import static com.norbebex.africa2019.profile.Screens.returnResult;
import static com.norbebex.africa2019.profile.Screens.rowWithText;
import static com.norbebex.africa2019.profile.Screens.section;
import static com.norbebex.africa2019.profile.Screens.texts;
import static com.norbebex.africa2019.testing.AppTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Null until openProfile runs; profile() and list() read it.
     */
    private MainActivity main;

    /**
     * Signs in, opens the profile from the drawer and waits for its three interests and at least
     * one time slot.
     */
    private MainActivity openProfile() throws Exception {
        AppTesting.signIn("investor@example.com", "Investor#1");
        main = openSection(R.id.nav_profile);
        until(() -> list(R.id.industry_recycler).getChildCount() == 3 && list(R.id.timeslots_recycler).getChildCount() > 0);
        return main;
    }

    private View profile() {
        return section(main).getView();
    }

    private RecyclerView list(int id) {
        return profile().findViewById(id);
    }

    /**
     * The investor's record in the server store, read directly for after-save checks.
     */
    private Store.User investor() {
        return server.store().users.get("1");
    }

    @Test
    public void profileShowsTheUserWithInterestsAndFreeSlots() throws Exception {
        openProfile();

        List<String> shown = texts(profile());
        // The on-screen texts are passed as the message, so a failure shows what was actually
        // displayed.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Amina Diallo", "investor@example.com", "Investor", "Egypt")));
        assertEquals(Arrays.asList("Agriculture", "Energy", "Fintech"), texts(list(R.id.industry_recycler)));
        List<String> slots = texts(list(R.id.timeslots_recycler));
        assertTrue(slots.toString(), slots.containsAll(Arrays.asList("16:00 - 17:00", "10:00 - 11:00")));
    }

    @Test
    public void interestsStillShowAfterComingBackToTheProfile() throws Exception {
        openProfile();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_about));
        // The about section has no industry_recycler, so a view without one means the profile has
        // been replaced. Back then brings the profile back.
        until(() -> section(main).getView() != null && section(main).getView().findViewById(R.id.industry_recycler) == null);
        main.onBackPressed();

        until(() -> profile() != null && list(R.id.industry_recycler) != null);
        // The interests must be bound again, in the same order as at first.
        until(() -> texts(list(R.id.industry_recycler)).equals(Arrays.asList("Agriculture", "Energy", "Fintech")));
    }

    @Test
    public void editedGeneralInfoShowsInProfileAndMenuAndIsKept() throws Exception {
        openProfile();
        profile().findViewById(R.id.general_edit_btn).performClick();
        EditGeneralActivity edit = follow(main, EditGeneralActivity.class);
        AutoCompleteTextView country = edit.findViewById(R.id.country);
        until(() -> country.getAdapter() != null);

        // An 8x8 PNG written to a temp file is offered as the photo the picker returns.
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        edit.findViewById(R.id.change_photo).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ((EditText) edit.findViewById(R.id.name)).setText("Amina D. Diallo");
        ((EditText) edit.findViewById(R.id.email)).setText("amina@example.com");
        // Typing "Ken" narrows the suggestions to one. DPAD_DOWN then ENTER, each sent as a down
        // and an up event, select it the way a user would.
        country.setText("Ken");
        until(() -> country.getAdapter().getCount() == 1);
        // the user picks the one suggestion from the drop-down
        country.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER}) {
            country.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            country.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // After save the edit screen finishes, and returnResult delivers its result to main, which
        // refreshes the profile.
        edit.findViewById(R.id.save).performClick();
        until(edit::isFinishing);
        returnResult(main, edit);
        until(() -> texts(profile()).containsAll(Arrays.asList("Amina D. Diallo", "amina@example.com", "Kenya")));

        // The drawer header shows the new name and email as well.
        assertTrue(texts(((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0)).containsAll(Arrays.asList("Amina D. Diallo", "amina@example.com")));
        A1SSharedPreferenceImpl preferences = new A1SSharedPreferenceImpl(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        assertEquals("Amina D. Diallo", preferences.getUserName());
        assertEquals("amina@example.com", preferences.getUserEmail());
        assertEquals("Kenya", preferences.getUserCountry().getName());
        assertEquals("amina@example.com", investor().email);
        // Kenya is stored on the server as country id "2". The uploaded image name starts with
        // "user_1_" and is also kept in preferences.
        assertEquals("2", investor().countryId);
        assertTrue(investor().image, investor().image.startsWith("user_1_"));
        assertEquals(investor().image, preferences.getUserImage());
    }

    @Test
    public void generalInfoIsCheckedBeforeSendingAndTheServersRefusalShows() throws Exception {
        openProfile();
        profile().findViewById(R.id.general_edit_btn).performClick();
        EditGeneralActivity edit = follow(main, EditGeneralActivity.class);
        EditText name = edit.findViewById(R.id.name);
        EditText email = edit.findViewById(R.id.email);

        // An empty name and a malformed email are each flagged on their field before anything is
        // sent.
        name.setText("");
        email.setText("not-an-email");
        edit.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(edit.getString(R.string.validation_empty_field), name.getError().toString());
        assertEquals(edit.getString(R.string.validation_email_msg), email.getError().toString());

        // The email belongs to the startup owner, so the server refuses it. Its message shows on
        // the screen, the screen stays open and the stored email is unchanged.
        name.setText("Amina Diallo");
        email.setText("startup@example.com");
        edit.findViewById(R.id.save).performClick();
        until(() -> texts(edit.getWindow().getDecorView()).contains("This email is already registered"));

        assertFalse(edit.isFinishing());
        assertEquals("investor@example.com", investor().email);
    }

    @Test
    public void pickedInterestsAreSavedAndShown() throws Exception {
        openProfile();
        profile().findViewById(R.id.industries_edit_btn).performClick();
        EditInterestsActivity edit = follow(main, EditInterestsActivity.class);
        RecyclerView choices = edit.findViewById(R.id.interests_recycler);
        // Waits until all five interest choices are bound.
        until(() -> choices.getChildCount() == 5);

        // Tapping Energy, which is already picked, removes it, and tapping Health adds it. The
        // result is Agriculture, Fintech and Health, stored as ids 1, 3 and 4.
        rowWithText(choices, "Energy").performClick();
        rowWithText(choices, "Health").performClick();
        edit.findViewById(R.id.confirm_interests).performClick();
        until(edit::isFinishing);
        returnResult(main, edit);

        until(() -> texts(list(R.id.industry_recycler)).equals(Arrays.asList("Agriculture", "Fintech", "Health")));
        assertEquals(Arrays.asList("1", "3", "4"), investor().interestIds);
    }

    @Test
    public void addedTimeRangeShowsAsNewSlots() throws Exception {
        openProfile();
        profile().findViewById(R.id.timeslots_add_btn).performClick();
        AddTimeRangeActivity add = follow(main, AddTimeRangeActivity.class);
        until(() -> add.findViewById(R.id.add_time_range_btn) != null);

        // One press adds a range with its defaults, which, going by the assertions, starts at
        // 09:00. It shows as the slot 09:00 - 10:00.
        add.findViewById(R.id.add_time_range_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.confirm_interests).performClick();
        until(add::isFinishing);
        returnResult(main, add);
        until(() -> texts(list(R.id.timeslots_recycler)).contains("09:00 - 10:00"));

        assertTrue(server.store().slots.values().stream()
                .anyMatch(s -> s.userId.equals("1") && s.from.equals("09:00")));
    }

    @Test
    public void aRangeAddedBeforeTheAddScreenIsRecreatedIsStillSent() throws Exception {
        openProfile();
        profile().findViewById(R.id.timeslots_add_btn).performClick();
        // The add screen is built from the peeked intent under a controller held by the test, so
        // it can be recreated. Peeking leaves the intent queued.
        ActivityController<AddTimeRangeActivity> controller = Robolectric.buildActivity(
                AddTimeRangeActivity.class, shadowOf(main).peekNextStartedActivity()).setup();
        until(() -> controller.get().findViewById(R.id.add_time_range_btn) != null);
        controller.get().findViewById(R.id.add_time_range_btn).performClick();

        // The range added before recreation must still reach the server when confirm is pressed
        // afterwards.
        AddTimeRangeActivity add = controller.recreate().get();
        until(() -> add.findViewById(R.id.from_view) != null);
        add.findViewById(R.id.confirm_interests).performClick();
        until(add::isFinishing);

        assertTrue(server.store().slots.values().stream()
                .anyMatch(s -> s.userId.equals("1") && s.from.equals("09:00")));
    }

    @Test
    public void deletedSlotsLeaveTheProfileAndTheServer() throws Exception {
        openProfile();
        profile().findViewById(R.id.timeslots_delete_btn).performClick();
        DeleteTimeSlotActivity delete = follow(main, DeleteTimeSlotActivity.class);
        RecyclerView page = delete.findViewById(R.id.time_slots_rv);
        until(() -> page.getChildCount() > 0);

        // Only the 16:00 slot is picked, so the neighbouring 17:00 - 18:00 slot must stay. On the
        // server, user 1 must have no 16:00 slot on date "2".
        rowWithText(page, "16:00 - 17:00").performClick();
        delete.findViewById(R.id.pick_slots).performClick();
        until(delete::isFinishing);
        returnResult(main, delete);

        until(() -> !texts(list(R.id.timeslots_recycler)).contains("16:00 - 17:00"));
        assertTrue(texts(list(R.id.timeslots_recycler)).contains("17:00 - 18:00"));
        assertFalse(server.store().slots.values().stream()
                .anyMatch(s -> s.userId.equals("1") && s.dateId.equals("2") && s.from.equals("16:00")));
    }

    @Test
    public void picksBeforeAndAfterTheDeleteScreenIsRecreatedAreAllDeleted() throws Exception {
        openProfile();
        profile().findViewById(R.id.timeslots_delete_btn).performClick();
        // One slot is picked before recreation and another after. Both must be deleted, so the
        // pick made before recreation survives it.
        ActivityController<DeleteTimeSlotActivity> controller = Robolectric.buildActivity(
                DeleteTimeSlotActivity.class, shadowOf(main).peekNextStartedActivity()).setup();
        until(() -> ((RecyclerView) controller.get().findViewById(R.id.time_slots_rv)).getChildCount() > 0);
        rowWithText(controller.get().findViewById(R.id.time_slots_rv), "16:00 - 17:00").performClick();

        DeleteTimeSlotActivity delete = controller.recreate().get();
        until(() -> ((RecyclerView) delete.findViewById(R.id.time_slots_rv)).getChildCount() > 0);
        rowWithText(delete.findViewById(R.id.time_slots_rv), "17:00 - 18:00").performClick();
        delete.findViewById(R.id.pick_slots).performClick();
        until(delete::isFinishing);

        assertFalse(server.store().slots.values().stream()
                .anyMatch(s -> s.userId.equals("1") && s.dateId.equals("2") && (s.from.equals("16:00") || s.from.equals("17:00"))));
    }

    @Test
    public void deletingWithNothingPickedSaysSoAndKeepsTheSlots() throws Exception {
        openProfile();
        // The slot count is taken before the delete screen opens. Confirming with nothing picked
        // shows a toast, keeps the screen open and leaves the count unchanged.
        int slotsBefore = server.store().slots.size();
        profile().findViewById(R.id.timeslots_delete_btn).performClick();
        DeleteTimeSlotActivity delete = follow(main, DeleteTimeSlotActivity.class);

        delete.findViewById(R.id.pick_slots).performClick();
        AppTesting.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(delete.getString(R.string.no_time_slots_picked), ShadowToast.getTextOfLatestToast());
        assertFalse(delete.isFinishing());
        assertEquals(slotsBefore, server.store().slots.size());
    }
}
