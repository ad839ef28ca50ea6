/*
 * Exercises the meeting flows end to end through the UI while ServerRule runs the server and its
 * Store. A startup user books an investor's free slot through the picker, and a picked slot
 * survives recreation of the picker. An investor accepts and declines requests, gets the buttons
 * back after a refused accept, and gets one new meeting from an accept made after the tabs are
 * rebuilt. The calendar lists sessions and meetings by day, and the feedback prompt walks through
 * past meetings. Tests seed or read the store inside synchronized blocks on it, wait with
 * AppTesting.until for asynchronous updates, and then check both views and stored records.
 */
package com.norbebex.africa2019.meetings;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl;
import com.norbebex.africa2019.presentation.dialog.RateDialogFragment;
import com.norbebex.africa2019.presentation.dialog.attendeee.AttendeesNumberDialog;
import com.norbebex.africa2019.presentation.dialog.feedback.FeedbackDialogFragment;
import com.norbebex.africa2019.presentation.main.calender.CalenderFragment;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.meetings.MeetingsFragment;
import com.norbebex.africa2019.presentation.main.meetings.requested_meetings.MeetingRequestsFragment;
import com.norbebex.africa2019.presentation.main.meetings.user_meetings.UserMeetingsFragment;
import com.norbebex.africa2019.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment.TimeSlotsDayFragment;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import standin.ServerRule;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void startupOwnerPicksAnInvestorsFreeSlotAndTheRequestReachesTheInvestor() throws Exception {
        MainActivity main = Meet.signedInMain("startup@example.com", "Startup#1");
        // addInvestors switches the main screen's section; AppTesting.section returns the fragment
        // now shown.
        main.addInvestors();
        RecyclerView investors = AppTesting.section(main).getView().findViewById(R.id.investors_recycler);
        AppTesting.until(() -> Meet.rows(investors, R.id.investor_tv_name).contains("Omar Haddad"));
        Meet.row(investors, R.id.investor_tv_name, "Omar Haddad").performClick();
        // Clicking the row starts the details screen by Intent, which is built here from that
        // Intent.
        InvestorDetailsActivity details = Robolectric.buildActivity(InvestorDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        details.findViewById(R.id.schedule_meeting_btn).performClick();
        // The schedule button starts the picker for this investor; the Intent is kept to route the
        // result back below.
        Intent pick = shadowOf(details).getNextStartedActivity();
        PickTimeSlotActivity picker = Robolectric.buildActivity(PickTimeSlotActivity.class, pick).setup().get();
        ViewPager days = picker.findViewById(R.id.viewPager);
        // Two day pages once the receiver's slots have loaded.
        AppTesting.until(() -> days.getAdapter().getCount() == 2);
        // Omar's free slots by day: yesterday's 9:00 slot is already his meeting with Amina.
        assertEquals(Collections.singletonList("10:00 - 11:00"), slotsOfDay(picker, 0));
        assertEquals(Arrays.asList("14:00 - 15:00", "15:00 - 16:00", "16:00 - 17:00"), slotsOfDay(picker, 1));

        // With no slot picked, pressing pick only shows a toast, and no count dialog appears.
        picker.findViewById(R.id.pick_slots).performClick();
        assertEquals("No time slot picked", ShadowToast.getTextOfLatestToast());
        assertNull(picker.getSupportFragmentManager().findFragmentByTag(AttendeesNumberDialog.class.getSimpleName()));

        // Picks the 15:00 slot on the second day page.
        Meet.row(dayList(picker, 1), R.id.time_tv, "15:00 - 16:00").performClick();
        picker.findViewById(R.id.pick_slots).performClick();
        // The count dialog is looked up under its class's simple name as the tag.
        DialogFragment count = Meet.dialog(picker, AttendeesNumberDialog.class.getSimpleName());
        ((EditText) count.getView().findViewById(R.id.attendees_num_edittxt)).setText("3");
        count.getView().findViewById(R.id.ok_btn).performClick();
        // A count plus OK closes the picker with sTIME_SLOT_SUCCESS.
        assertTrue(picker.isFinishing());
        assertEquals(PickTimeSlotActivity.sTIME_SLOT_SUCCESS, shadowOf(picker).getResultCode());

        // The picker was built on its own, so its result is handed to the details screen by hand;
        // after this the request reaches the store.
        shadowOf(details).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Meetings are stored under the id of the slot they take; here that is user 6's slot on
        // day id 3 at 15:00, the second page's pick.
        Store.Slot slot = slotOf("6", "3", "15:00");
        // Polled under the store lock, since the map changes while requests are being handled.
        AppTesting.until(() -> {
            synchronized (server.store()) {
                return server.store().meetings.containsKey(slot.id);
            }
        });
        Store.Meeting request = server.store().meetings.get(slot.id);
        // Sender 2 is the signed-in startup user and receiver 6 the investor; the count typed in
        // the dialog is stored as text, and the request starts unaccepted.
        assertEquals("2", request.senderId);
        assertEquals("6", request.receiverId);
        assertEquals("3", request.attendeNum);
        assertFalse(request.accepted);
        // The investor gets a push of type meeting.
        assertEquals("meeting", server.server().pushesFor("6").get(0).type);
    }

    @Test
    public void aPickedSlotOutlivesARotationOfThePicker() throws Exception {
        Meet.signIn("startup@example.com", "Startup#1");
        // Starts the picker directly with the receiver id extra, without going through the details
        // screen.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), PickTimeSlotActivity.class)
                .putExtra(PickTimeSlotActivity.RECEIVER_ID_KET, "6");
        ActivityController<PickTimeSlotActivity> controller = Robolectric.buildActivity(PickTimeSlotActivity.class, pick).setup();
        ViewPager days = controller.get().findViewById(R.id.viewPager);
        AppTesting.until(() -> days.getAdapter().getCount() == 2);
        // Picks a slot before the rotation.
        Meet.row(dayList(controller.get(), 1), R.id.time_tv, "15:00 - 16:00").performClick();

        // recreate() runs the configuration-change path: the activity is destroyed and rebuilt
        // from its saved state.
        PickTimeSlotActivity picker = controller.recreate().get();
        AppTesting.until(() -> ((ViewPager) picker.findViewById(R.id.viewPager)).getAdapter().getCount() == 2);
        // A single fragment means the restored one was not joined by a second copy.
        assertEquals(1, picker.getSupportFragmentManager().getFragments().size());
        // The slot picked before the rotation is still the pick: the attendee count is asked next.
        picker.findViewById(R.id.pick_slots).performClick();
        // No toast at all, so the empty-pick path was not taken.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The count dialog appearing is the proof that the pick survived.
        Meet.dialog(picker, AttendeesNumberDialog.class.getSimpleName());
    }

    @Test
    public void investorAcceptsARequestIntoHerMeetingsAndDeclinesAnother() throws Exception {
        // Seeds a pending request from user 7 to investor 1 on user 1's slot on day id 3 at 10:00;
        // this one is declined at the end.
        Store.Slot declined = slotOf("1", "3", "10:00");
        synchronized (server.store()) {
            Store.Meeting m = new Store.Meeting();
            m.id = declined.id;
            m.senderId = "7";
            m.receiverId = "1";
            m.dateId = "3";
            m.attendeNum = "1";
            server.store().meetings.put(m.id, m);
        }
        MainActivity main = Meet.signedInMain("investor@example.com", "Investor#1");
        main.addMeetings();
        MeetingsFragment meetings = (MeetingsFragment) AppTesting.section(main);
        // Both tabs are child fragments of the meetings section, and child() only returns one that
        // has a view.
        AppTesting.until(() -> child(meetings, MeetingRequestsFragment.class) != null && child(meetings, UserMeetingsFragment.class) != null);
        RecyclerView requests = child(meetings, MeetingRequestsFragment.class).getView().findViewById(R.id.meetings_recycler);
        RecyclerView mine = child(meetings, UserMeetingsFragment.class).getView().findViewById(R.id.meetings_recycler);
        // Two pending requests show: the seeded one and the one added above.
        AppTesting.until(() -> Meet.rows(requests, R.id.sender_name).equals(Arrays.asList("Omar Haddad", "Wanjiru Kamau")));
        // Two meetings already accepted show in the investor's own list.
        AppTesting.until(() -> Meet.rows(mine, R.id.partner_name).equals(Arrays.asList("Omar Haddad", "Kofi Mensah")));

        // Accepting first asks for the attendee count.
        Meet.row(requests, R.id.sender_name, "Omar Haddad").findViewById(R.id.accept_btn).performClick();
        DialogFragment count = Meet.dialog(main, AttendeesNumberDialog.class.getSimpleName());
        ((EditText) count.getView().findViewById(R.id.attendees_num_edittxt)).setText("2");
        count.getView().findViewById(R.id.ok_btn).performClick();
        // The accepted request leaves the request list.
        AppTesting.until(() -> Meet.rows(requests, R.id.sender_name).equals(Collections.singletonList("Wanjiru Kamau")));
        // Today's meeting with Omar joins the list at once, in a section of its own.
        AppTesting.until(() -> Meet.rows(mine, R.id.partner_name).equals(Arrays.asList("Omar Haddad", "Kofi Mensah", "Omar Haddad")));
        // The accepted meeting sits on the investor's own slot, day id 2 at 15:00, and holds the
        // count 2 that was entered.
        Store.Meeting accepted = server.store().meetings.get(slotOf("1", "2", "15:00").id);
        assertTrue(accepted.accepted);
        assertEquals("2", accepted.attendeNum);
        // The requester, user 6, gets a push of type calender, spelled as the code spells it.
        assertEquals("calender", server.server().pushesFor("6").get(0).type);

        // The decline button needs no dialog.
        Meet.row(requests, R.id.sender_name, "Wanjiru Kamau").findViewById(R.id.decline_btn).performClick();
        AppTesting.until(() -> Meet.rows(requests, R.id.sender_name).isEmpty());
        // Declining deletes the meeting record rather than marking it.
        assertFalse(server.store().meetings.containsKey(declined.id));
    }

    @Test
    public void aRefusedAcceptLeavesTheRequestWithItsButtonsBack() throws Exception {
        MainActivity main = Meet.signedInMain("investor@example.com", "Investor#1");
        main.addMeetings();
        MeetingsFragment meetings = (MeetingsFragment) AppTesting.section(main);
        AppTesting.until(() -> child(meetings, MeetingRequestsFragment.class) != null);
        RecyclerView requests = child(meetings, MeetingRequestsFragment.class).getView().findViewById(R.id.meetings_recycler);
        // Only the seeded request shows.
        AppTesting.until(() -> Meet.rows(requests, R.id.sender_name).equals(Collections.singletonList("Omar Haddad")));
        // Omar withdraws his request before Amina answers it.
        synchronized (server.store()) {
            // With its record gone, the accept made next is refused by the server.
            server.store().meetings.remove(slotOf("1", "2", "15:00").id);
        }

        Meet.row(requests, R.id.sender_name, "Omar Haddad").findViewById(R.id.accept_btn).performClick();
        DialogFragment count = Meet.dialog(main, AttendeesNumberDialog.class.getSimpleName());
        ((EditText) count.getView().findViewById(R.id.attendees_num_edittxt)).setText("2");
        count.getView().findViewById(R.id.ok_btn).performClick();
        // Right after OK, the row shows its progress bar while the accept is in flight.
        assertTrue(Meet.row(requests, R.id.sender_name, "Omar Haddad").findViewById(R.id.accept_pb).isShown());
        // When the refusal arrives, the accept button returns and the row stays in the list.
        AppTesting.until(() -> Meet.row(requests, R.id.sender_name, "Omar Haddad").findViewById(R.id.accept_btn).isShown());
        assertFalse(Meet.row(requests, R.id.sender_name, "Omar Haddad").findViewById(R.id.accept_pb).isShown());
    }

    @Test
    public void aRequestAcceptedAfterTheTabsAreRemadeJoinsMyMeetingsOnce() throws Exception {
        MainActivity main = Meet.signedInMain("investor@example.com", "Investor#1");
        main.addMeetings();
        MeetingsFragment meetings = (MeetingsFragment) AppTesting.section(main);
        // Waits for the single request to load, so the detach happens while the tabs are live.
        AppTesting.until(() -> child(meetings, UserMeetingsFragment.class) != null && child(meetings, MeetingRequestsFragment.class) != null
                && Meet.rows(child(meetings, MeetingRequestsFragment.class).getView().findViewById(R.id.meetings_recycler), R.id.sender_name).size() == 1);
        // Detach then attach tears down and rebuilds the section's view; commitNow applies each
        // transaction at once.
        main.getSupportFragmentManager().beginTransaction().detach(meetings).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(meetings).commitNow();
        // The tabs may be new fragments after the attach, so both lists are looked up again.
        AppTesting.until(() -> child(meetings, MeetingRequestsFragment.class) != null && child(meetings, UserMeetingsFragment.class) != null);
        RecyclerView requests = child(meetings, MeetingRequestsFragment.class).getView().findViewById(R.id.meetings_recycler);
        RecyclerView mine = child(meetings, UserMeetingsFragment.class).getView().findViewById(R.id.meetings_recycler);
        AppTesting.until(() -> Meet.rows(requests, R.id.sender_name).equals(Collections.singletonList("Omar Haddad")));
        AppTesting.until(() -> Meet.rows(mine, R.id.partner_name).equals(Arrays.asList("Omar Haddad", "Kofi Mensah")));

        // The accept goes through the rebuilt tabs.
        Meet.row(requests, R.id.sender_name, "Omar Haddad").findViewById(R.id.accept_btn).performClick();
        DialogFragment count = Meet.dialog(main, AttendeesNumberDialog.class.getSimpleName());
        ((EditText) count.getView().findViewById(R.id.attendees_num_edittxt)).setText("2");
        count.getView().findViewById(R.id.ok_btn).performClick();
        AppTesting.until(() -> Meet.rows(requests, R.id.sender_name).isEmpty());
        // Lets pending updates run before the exact check, so a meeting added more than once would
        // show up.
        AppTesting.settle(1000);
        // Exactly one new entry joins the two existing meetings.
        assertEquals(Arrays.asList("Omar Haddad", "Kofi Mensah", "Omar Haddad"), Meet.rows(mine, R.id.partner_name));
    }

    @Test
    public void myCalendarListsSessionsAndMeetingsByDay() throws Exception {
        MainActivity main = Meet.signedInMain("startup@example.com", "Startup#1");
        main.addCalender();
        Fragment calendar = AppTesting.section(main);
        // addCalender must show a CalenderFragment.
        assertTrue(calendar instanceof CalenderFragment);
        RecyclerView list = calendar.getView().findViewById(R.id.calender_recycler);
        // Three items: two sessions and one meeting, in this order across the days.
        AppTesting.until(() -> Meet.rows(list, R.id.item_title).size() == 3);
        assertEquals(Arrays.asList("Energy investment panel", "Meeting with Amina Diallo", "Agritech roundtable"),
                Meet.rows(list, R.id.item_title));
        // Two date headers for the three items, so the items are grouped by day.
        assertEquals(2, Meet.rows(list, R.id.date_tv).size());
    }

    @Test
    public void feedbackPromptRemindsOfOneMeetingAndRatesTheNext() throws Exception {
        // Besides the seeded meeting with Omar, Amina met Wanjiru yesterday at 11:00.
        synchronized (server.store()) {
            // A second accepted past meeting on its own slot, stored under the slot's id as every
            // meeting is.
            Store.Slot slot = new Store.Slot();
            slot.id = "wanjiru-slot";
            slot.userId = "7";
            slot.dateId = "1";
            slot.from = "11:00";
            slot.to = "12:00";
            server.store().slots.put(slot.id, slot);
            Store.Meeting m = new Store.Meeting();
            m.id = slot.id;
            // Sender 1 is the signed-in investor.
            m.senderId = "1";
            m.receiverId = "7";
            m.dateId = "1";
            m.attendeNum = "1";
            m.accepted = true;
            server.store().meetings.put(m.id, m);
        }
        Meet.signIn("investor@example.com", "Investor#1");
        // Set at each start by the splash screen.
        new A1SSharedPreferenceImpl(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .showFeedbackView(true);
        // MainActivity is built after the flag is set, so the prompt appears on creation.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The prompt is shown under RateDialogFragment's simple name even though it is a
        // FeedbackDialogFragment.
        String tag = RateDialogFragment.class.getSimpleName();
        DialogFragment first = Meet.dialog(main, tag);
        assertTrue(first instanceof FeedbackDialogFragment);
        assertEquals("Omar Haddad", ((TextView) first.getView().findViewById(R.id.meeting_name)).getText().toString());
        // Remind me replaces the first prompt with one for the next past meeting.
        first.getView().findViewById(R.id.remindme_txt).performClick();
        // Waits for a different fragment instance under the same tag.
        AppTesting.until(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != first
                && Meet.dialog(main, tag) != null);
        DialogFragment next = Meet.dialog(main, tag);
        assertEquals("Wanjiru Kamau", ((TextView) next.getView().findViewById(R.id.meeting_name)).getText().toString());
        // Nothing is stored for the reminded meeting; its feedback map stays empty.
        assertTrue(server.store().meetings.get(slotOf("6", "1", "09:00").id).feedback.isEmpty());

        ((MaterialRatingBar) next.getView().findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) next.getView().findViewById(R.id.feedback_edittxt)).setText("Clear next steps");
        // Submit sends a rating of 4 and the typed note for the second meeting.
        next.getView().findViewById(R.id.submit_button).performClick();
        AppTesting.until(() -> "Feedback sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Feedback is stored per rater id, here 1, the signed-in investor.
        assertEquals("Clear next steps", server.store().meetings.get("wanjiru-slot").feedback.get("1"));
        // The float rating 4 is stored as the text "4.0".
        assertEquals("4.0", server.store().meetings.get("wanjiru-slot").feedbackRate.get("1"));
        // With no past meeting left, the prompt goes away.
        AppTesting.until(() -> main.getSupportFragmentManager().findFragmentByTag(tag) == null);
    }

    /**
     * Returns the slot texts of one day page.
     */
    private static List<String> slotsOfDay(PickTimeSlotActivity picker, int page) {
        RecyclerView list = dayList(picker, page);
        // Waits until every adapter item has a laid-out row; the 100000-pixel height that
        // Meet.rows lays out leaves room for all of them.
        AppTesting.until(() -> Meet.rows(list, R.id.time_tv).size() == list.getAdapter().getItemCount());
        return Meet.rows(list, R.id.time_tv);
    }

    /** The slot list of one day page of the picker. */
    private static RecyclerView dayList(PickTimeSlotActivity picker, int page) {
        // The day pages are children of the fragment in fragment_container, not of the activity.
        Fragment pickFragment = picker.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ViewPager days = picker.findViewById(R.id.viewPager);
        // Selecting the page makes the pager create its fragment if it hasn't yet.
        days.setCurrentItem(page);
        AppTesting.until(() -> {
            // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
            // position, so the page is found by that tag once its view exists.
            Fragment f = pickFragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + days.getId() + ":" + page);
            return f instanceof TimeSlotsDayFragment && f.getView() != null;
        });
        return pickFragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + days.getId() + ":" + page)
                .getView().findViewById(R.id.time_slots_rv);
    }

    /**
     * Returns the first child fragment of the given type that has a view, or null until the pager
     * has created one.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return (T) f;
        return null;
    }

    /**
     * Finds a seeded slot by owner, day id and start time while holding the store lock.
     */
    private Store.Slot slotOf(String userId, String dateId, String from) {
        synchronized (server.store()) {
            for (Store.Slot s : server.store().slots.values())
                if (s.userId.equals(userId) && s.dateId.equals(dateId) && s.from.equals(from)) return s;
        }
        // No matching slot fails the test at once rather than returning null.
        throw new AssertionError("no slot " + from);
    }
}
