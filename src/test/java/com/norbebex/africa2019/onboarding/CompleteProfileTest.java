/*
 * Drives the profile-completion flow for an investor whose stored profile is marked incomplete.
 * Before each test the main screen redirects to CompleteProfileActivity, which is built from that
 * intent through a controller kept so it can be recreated like a rotation. The steps follow one
 * order: user type, phone, interests, then time ranges per event day. Each step is confirmed by a
 * button in the fragment currently in the container. Helpers idle the main looper after each
 * action so transactions and posted work finish. Results are read back from the store's user and
 * slots and from the app's shared preferences.
 */
package com.norbebex.africa2019.onboarding;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.complete_profile.CompleteProfileActivity;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.ServerRule;
import standin.Store;

import static com.norbebex.africa2019.onboarding.Screen.snackbar;
import static com.norbebex.africa2019.testing.AppTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Kept so recreate can rebuild the activity from its saved state.
     */
    private ActivityController<CompleteProfileActivity> controller;
    private CompleteProfileActivity activity;
    /**
     * The store's own user object, which the app's requests change, so the assertions read the
     * fields the app wrote.
     */
    private Store.User user;

    /** The investor's profile is not complete, so the main screen sends them to complete it. */
    @Before
    public void signInWithAnIncompleteProfile() throws Exception {
        synchronized (server.store()) {
            user = server.store().users.get("1");
            // The flag the main screen checks when deciding to redirect.
            user.profileCompleted = false;
        }
        AppTesting.signIn("investor@example.com", "Investor#1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The main screen also asks for permissions first.
        while (started.getComponent() == null) started = shadowOf(main).getNextStartedActivity();
        assertEquals(CompleteProfileActivity.class.getName(), started.getComponent().getClassName());
        // Built from the recorded intent, so the activity gets whatever extras the main screen
        // passed.
        controller = Robolectric.buildActivity(CompleteProfileActivity.class, started).setup();
        activity = controller.get();
    }

    @Test
    public void typePhoneInterestsAndTimesCompleteTheProfile() {
        tapTag("Participant");
        click(R.id.confirm_types);
        // Picking KE +254 makes the stored mobile 254, a space, then the number.
        pickPhoneCountry("KE +254");
        ((EditText) step().findViewById(R.id.phoneNumberEd)).setText("712345678");
        click(R.id.next_btn);
        tapTag("Energy");
        tapTag("Health");
        click(R.id.confirm_interests);
        addRangeOnFirstDay();
        // A 9:00 to 11:00 range is stored as two hourly slots, 09:00 and 10:00.
        setTime(R.id.to_view, 11);
        // The time step reuses the interest step's confirm button id.
        click(R.id.confirm_interests);

        until(activity::isFinishing);
        assertEquals("Participant", user.type);
        assertEquals("254 712345678", user.mobile);
        // Energy and Health are stored as interest ids 2 and 4.
        assertEquals(Arrays.asList("2", "4"), user.interestIds);
        assertEquals(Arrays.asList("09:00", "10:00"), slotStarts("1"));
        assertTrue(user.profileCompleted);
        // Completion is also written to local preferences, along with the user type.
        A1SSharedPreference preference = A1SApp.get(activity).getComponent().a1SSharedPreference();
        assertTrue(preference.isCompletedProfile());
        assertEquals(User.UserTypes.Participant, preference.getUserType());
    }

    @Test
    public void eachStepGoesOnAndKeepsTheAnswersWhenTheScreenIsRecreated() {
        // Recreating before and after each step proves the flow resumes on the same step with its
        // answers kept.
        recreate();
        tapTag("Participant");
        click(R.id.confirm_types);
        recreate();
        ((EditText) step().findViewById(R.id.phoneNumberEd)).setText("712345678");
        click(R.id.next_btn);
        recreate();
        tapTag("Energy");
        click(R.id.confirm_interests);
        addRangeOnFirstDay();
        recreate();
        click(R.id.confirm_interests);

        until(activity::isFinishing);
        assertEquals("Participant", user.type);
        // Without a country pick, the default code gives 213 before the number.
        assertEquals("213 712345678", user.mobile);
        assertEquals(Collections.singletonList("2"), user.interestIds);
        // A 9:00 to 10:00 range yields a single slot.
        assertEquals(Collections.singletonList("09:00"), slotStarts("1"));
    }

    @Test
    public void aStartupPicksOneInterestThoughTheStoredTypeTakesMany() {
        tapTag("Startup");
        click(R.id.confirm_types);
        ((EditText) step().findViewById(R.id.phoneNumberEd)).setText("712345678");
        click(R.id.next_btn);
        tapTag("Energy");
        // Startups keep one interest, so tapping Health after Energy replaces Energy.
        tapTag("Health");
        click(R.id.confirm_interests);
        addRangeOnFirstDay();
        click(R.id.confirm_interests);

        until(activity::isFinishing);
        assertEquals("Startup", user.type);
        // The single pick (Health, id 4) is saved both as industry and as the only interest.
        assertEquals("4", user.industryId);
        assertEquals(Collections.singletonList("4"), user.interestIds);
    }

    @Test
    public void eachStepWarnsWhenNothingIsPicked() {
        click(R.id.confirm_types);
        assertEquals(activity.getString(R.string.warning_no_types_picked), ShadowToast.getTextOfLatestToast());
        tapTag("Participant");
        click(R.id.confirm_types);

        click(R.id.next_btn);
        // The phone step marks the empty field with an error instead of moving on.
        assertEquals("Phone number not valid.", ((EditText) step().findViewById(R.id.phoneNumberEd)).getError().toString());
        ((EditText) step().findViewById(R.id.phoneNumberEd)).setText("712345678");
        click(R.id.next_btn);

        // Tags load on their own, so the test waits for them before confirming with none picked.
        untilTagsShow();
        click(R.id.confirm_interests);
        assertEquals(activity.getString(R.string.warning_no_interest_picked), ShadowToast.getTextOfLatestToast());
        tapTag("Energy");
        click(R.id.confirm_interests);

        // The time step shows once its first day page exists.
        until(() -> firstDay() != null);
        click(R.id.confirm_interests);
        assertEquals(activity.getString(R.string.at_least_one_time_range), snackbar(activity));
        assertFalse(user.profileCompleted);
    }

    @Test
    public void aRangeMayNotStartBeforeNineNorEndBeforeItStarts() {
        tapTag("Participant");
        click(R.id.confirm_types);
        ((EditText) step().findViewById(R.id.phoneNumberEd)).setText("712345678");
        click(R.id.next_btn);
        tapTag("Energy");
        click(R.id.confirm_interests);
        addRangeOnFirstDay();

        setTime(R.id.from_view, 8);
        assertEquals("You cannot pick a time before 9 am", ShadowToast.getTextOfLatestToast());
        // A refused start time leaves the range at 9:00.
        assertEquals("9:00", ((TextView) firstDay().getView().findViewById(R.id.from_time_tv)).getText().toString());

        // An end equal to the start is rejected only when the step is confirmed.
        setTime(R.id.to_view, 9);
        click(R.id.confirm_interests);
        assertEquals(activity.getString(R.string.time_ranges_not_valid), snackbar(activity));
        assertFalse(activity.isFinishing());
        assertFalse(user.profileCompleted);
    }

    /** Recreates the screen as a rotation does. */
    private void recreate() {
        // recreate hands back a new activity instance, so the field must be replaced.
        activity = controller.recreate().get();
        // Idling lets the restored fragments attach before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The step on screen. */
    private View step() {
        // Advancing the looper a second lets delayed posts and transitions finish, so the fragment
        // found is the current step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private void click(int id) {
        step().findViewById(id).performClick();
        // Runs the click's posted work, such as the move to the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void untilTagsShow() {
        until(() -> {
            RecyclerView tags = tags();
            // Children must be laid out too, because tapTag searches views rather than adapter
            // items.
            return tags != null && tags.getAdapter() != null && tags.getAdapter().getItemCount() > 0 && tags.getChildCount() > 0;
        });
    }

    private RecyclerView tags() {
        View step = step();
        if (step == null) return null;
        View tags = step.findViewById(R.id.types_recycler);
        // The type step and the interest step use different recycler ids; this falls back from one
        // to the other.
        return (RecyclerView) (tags != null ? tags : step.findViewById(R.id.interests_recycler));
    }

    /** Taps the tag (a user type or an interest) with this text. */
    private void tapTag(String text) {
        untilTagsShow();
        RecyclerView tags = tags();
        // Only laid-out children are searched, so a tag that is not on screen ends in the
        // AssertionError.
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            if (text.equals(((TextView) tag.findViewById(R.id.tag_tv)).getText().toString())) {
                tag.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tag " + text);
    }

    private void pickPhoneCountry(String label) {
        Spinner picker = step().findViewById(R.id.countryCodePicker);
        for (int i = 0; i < picker.getCount(); i++)
            if (label.equals(picker.getItemAtPosition(i))) picker.setSelection(i);
    }

    /** The first event day's page of the time-slot step. */
    private Fragment firstDay() {
        Fragment times = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // FragmentPagerAdapter tags its pages as android:switcher:, the pager id, a colon and the
        // position; position 0 is the first day. This is null until that page is created.
        return times.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
    }

    /** A new range starts at 9:00 and ends at 10:00. */
    private void addRangeOnFirstDay() {
        until(() -> firstDay() != null && firstDay().getView() != null);
        firstDay().getView().findViewById(R.id.add_time_range_btn).performClick();
        // Waiting for from_view confirms the new range row has been added.
        until(() -> firstDay().getView().findViewById(R.id.from_view) != null);
    }

    /** Opens the range's time picker and sets this hour. */
    private void setTime(int viewId, int hour) {
        firstDay().getView().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click opens a TimePickerDialog, which is taken as the latest dialog shown.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        // The positive button hands the time to the range, where the start and end rules are
        // enforced.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> slotStarts(String dateId) {
        List<String> starts = new ArrayList<>();
        synchronized (server.store()) {
            // Starts come back in the order the store's map returns its slots, and the list
            // assertions rely on that order.
            for (Store.Slot slot : server.store().slots.values())
                if (slot.userId.equals(user.id) && slot.dateId.equals(dateId)) starts.add(slot.from);
        }
        return starts;
    }
}
