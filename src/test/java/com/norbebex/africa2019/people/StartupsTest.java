/*
 * Drives the startups section of a signed-in main screen against the server rule's store, which
 * the tests read or edit only while holding the store's own lock. openStartups shows the list and
 * waits for its four rows. openDetails clicks a row by name and builds the details screen from the
 * intent the list started, and each test then acts on that screen and waits for the store or the
 * screen to change. slotOf and meetingWith scan the store for a user's unbooked slot and for a
 * meeting user 1 sent, and the meeting tests hand the picker's result back to the details screen
 * themselves.
 */
package com.norbebex.africa2019.people;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.presentation.dialog.RateDialogFragment;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.startups.details.StartupDetailsActivity;
import com.norbebex.africa2019.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import standin.ServerRule;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupsTest {

    /**
     * JUnit builds a new rule object for each test method, and the tests reach the store only
     * through it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Every caller treats four laid-out names as the loaded state, so the other helpers and tests
     * start from a full list.
     */
    private RecyclerView openStartups(MainActivity main) {
        main.addStartups();
        Fragment fragment = AppTesting.section(main);
        RecyclerView list = fragment.getView().findViewById(R.id.startups_recycler);
        AppTesting.until(() -> People.rows(list, R.id.startup_name).size() == 4);
        return list;
    }

    @Test
    public void startupsAreListedSearchedAndFilteredByCountryAndIndustry() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        Fragment fragment;
        // The filter sheet opened before the server answers still offers the lists once they arrive.
        synchronized (server.store()) {
            main.addStartups();
            fragment = AppTesting.section(main);
            fragment.getView().findViewById(R.id.filter_icon).performClick();
            People.chooseFilters(fragment);
        }
        RecyclerView list = fragment.getView().findViewById(R.id.startups_recycler);
        AppTesting.until(() -> People.rows(list, R.id.startup_name).size() == 4);

        EditText search = fragment.getView().findViewById(R.id.search_edittxt);
        // The only row left shows Leila Mansour rather than any text containing "sunbox", so the
        // search must match on something other than the shown name.
        search.setText("sunbox");
        AppTesting.until(() -> People.rows(list, R.id.startup_name).equals(Collections.singletonList("Leila Mansour")));
        // Clearing the search must bring back all four rows.
        search.setText("");
        AppTesting.until(() -> People.rows(list, R.id.startup_name).size() == 4);

        View filter = fragment.getView().findViewById(R.id.filter_icon);
        filter.performClick();
        // chooseFilters clicks every box whose state differs from the wanted titles. Kenya ends up
        // as the only ticked item, and one startup remains.
        People.chooseFilters(fragment, "Kenya");
        AppTesting.until(() -> People.rows(list, R.id.startup_name).equals(Collections.singletonList("Peter Njoroge")));
        filter.performClick();
        // This call also unticks Kenya. The two countries and one industry together must leave
        // only Ada Eze.
        People.chooseFilters(fragment, "Egypt", "Nigeria", "Health");
        AppTesting.until(() -> People.rows(list, R.id.startup_name).equals(Collections.singletonList("Ada Eze")));
    }

    @Test
    public void startupDetailsOpenItsSiteAndAddItToTheWishListAndAskForAMeetingWithTheAttendeeCount() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        StartupDetailsActivity details = openDetails(main, "Leila Mansour");

        String website;
        synchronized (server.store()) {
            // Reads under the lock the website that the store holds for user 9, the startup whose
            // details are open.
            website = server.store().users.get("9").website;
        }
        // Without a resolvable browser for this exact address, the link click would have nothing
        // to start.
        People.browserFor(website);
        details.findViewById(R.id.link).performClick();
        // nextViewed skips any non-VIEW activities started earlier, and the data must equal the
        // address exactly.
        assertEquals(website, People.nextViewed(details).getData().toString());

        details.findViewById(R.id.wishlist_btn).performClick();
        // The wishlist click must reach the server as user 9 in user 1's favourites. The store is
        // read under its lock each time the condition is checked.
        AppTesting.until(() -> {
            synchronized (server.store()) {
                return server.store().users.get("1").favourites.contains("9");
            }
        });

        // The condition holds at once, so this only lets work queued by the wishlist step run
        // before the meeting click.
        AppTesting.until(() -> true);
        details.findViewById(R.id.meeting_btn).performClick();
        // The first activity the meeting button starts must be the time slot picker.
        Intent pick = shadowOf(details).getNextStartedActivity();
        assertEquals(PickTimeSlotActivity.class.getName(), pick.getComponent().getClassName());
        Store.Slot slot = slotOf("9");
        // Fakes the picker's answer with result code 619: a slot of user 9 that no meeting uses
        // yet, and an attendee count sent as the string "3".
        shadowOf(details).receiveResult(pick, 619, new Intent()
                .putExtra("time slot key", new TimeSlotDto(slot.id, slot.dateId))
                .putExtra("attendee num slot key", "3"));
        AppTesting.until(() -> meetingWith("9") != null);
        // The stored meeting must carry the attendee count exactly as the picker sent it.
        assertEquals("3", meetingWith("9").attendeNum);
    }

    @Test
    public void aRefusedMeetingRequestShowsTheServersMessage() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        StartupDetailsActivity details = openDetails(main, "Leila Mansour");

        details.findViewById(R.id.meeting_btn).performClick();
        Intent pick = shadowOf(details).getNextStartedActivity();
        // The slot belongs to user 2, not to the open startup, and the server must refuse it.
        Store.Slot othersSlot = slotOf("2");
        shadowOf(details).receiveResult(pick, 619, new Intent()
                .putExtra("time slot key", new TimeSlotDto(othersSlot.id, othersSlot.dateId))
                .putExtra("attendee num slot key", "2"));
        // The server's message must appear in some shown text view of the details window, and no
        // meeting with user 9 may be stored.
        AppTesting.until(() -> People.shows(details.getWindow().getDecorView(), "Unknown time slot"));
        assertEquals(null, meetingWith("9"));
    }

    @Test
    public void ratingAStartupNeedsARatingThenReachesTheServer() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        StartupDetailsActivity details = openDetails(main, "Ada Eze");

        details.findViewById(R.id.rate).performClick();
        // The dialog is looked up by the tag equal to RateDialogFragment's simple class name, and
        // its view may arrive after the fragment does.
        AppTesting.until(() -> details.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.class.getSimpleName()) != null);
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.class.getSimpleName());
        AppTesting.until(() -> dialog.getView() != null);
        View rateView = dialog.getView();
        assertEquals("Ada Eze", ((android.widget.TextView) rateView.findViewById(R.id.startup_name)).getText().toString());

        // Submitting with no rating must show the error toast and send nothing, so user 1 has no
        // rate for startup 11.
        rateView.findViewById(R.id.submit_button).performClick();
        assertEquals(details.getString(R.string.error_no_rating), ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertFalse(server.store().users.get("1").rates.containsKey("11"));
        }

        AppTesting.until(() -> true);
        ((RatingBar) rateView.findViewById(R.id.rating_bar)).setRating(4);
        rateView.findViewById(R.id.submit_button).performClick();
        AppTesting.until(() -> details.getString(R.string.success_rating_submited).equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            assertEquals(Float.valueOf(4f), server.store().users.get("1").rates.get("11"));
        }
    }

    /**
     * The row click only records the started intent, so the details screen is built and set up
     * from that intent here.
     */
    private StartupDetailsActivity openDetails(MainActivity main, String name) {
        RecyclerView list = openStartups(main);
        People.row(list, R.id.startup_name, name).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        return Robolectric.buildActivity(StartupDetailsActivity.class, opened).setup().get();
    }

    /**
     * Returns the first slot, in the store's iteration order, that belongs to userId and whose id
     * equals no meeting's id. For each slot, every meeting is checked, and booked becomes true
     * once any meeting id matches. If none is found, the test fails.
     */
    private Store.Slot slotOf(String userId) {
        synchronized (server.store()) {
            for (Store.Slot slot : server.store().slots.values()) {
                boolean booked = false;
                for (Store.Meeting m : server.store().meetings.values()) booked |= m.id.equals(slot.id);
                if (slot.userId.equals(userId) && !booked) return slot;
            }
        }
        throw new AssertionError("no free slot of user " + userId);
    }

    /**
     * Returns null when user 1 sent no meeting to receiverId, which the refused-request test
     * asserts.
     */
    private Store.Meeting meetingWith(String receiverId) {
        synchronized (server.store()) {
            for (Store.Meeting m : server.store().meetings.values())
                if (m.senderId.equals("1") && m.receiverId.equals(receiverId)) return m;
        }
        return null;
    }
}
