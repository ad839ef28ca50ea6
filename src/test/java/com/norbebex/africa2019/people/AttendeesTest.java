/*
 * Signs in as the investor through the People helpers, opens the attendees section of
 * MainActivity, and drives the AttendeeFragment's list. It covers the list, name search, type
 * filters, and a speaker's details screen with its sessions. The session and calendar checks
 * compare the screen with the ServerRule's store. The store is read under its own lock.
 */
package com.norbebex.africa2019.people;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.attendee.AttendeeFragment;
import com.norbebex.africa2019.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import standin.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendeesTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void attendeesAreListedSearchedByNameAndFilteredByType() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        main.addAttendees();
        // AppTesting.section returns the fragment now shown as the main section.
        AttendeeFragment fragment = (AttendeeFragment) AppTesting.section(main);
        RecyclerView list = fragment.getView().findViewById(R.id.attendee_recycler);
        // The server's data holds fourteen attendees; the wait lasts until all of them are bound
        // as rows.
        AppTesting.until(() -> People.rows(list, R.id.attendee_tv_name).size() == 14);

        EditText search = fragment.getView().findViewById(R.id.search_edittxt);
        // The upper-case query still finds "James Otieno", so the name search ignores case.
        search.setText("OTIENO");
        AppTesting.until(() -> People.rows(list, R.id.attendee_tv_name).size() == 1);
        assertEquals(Collections.singletonList("James Otieno"), People.rows(list, R.id.attendee_tv_name));
        // Emptying the search brings the full list back.
        search.setText("");
        AppTesting.until(() -> People.rows(list, R.id.attendee_tv_name).size() == 14);

        fragment.getView().findViewById(R.id.filter_icon).performClick();
        People.chooseFilters(fragment, "Media", "Banks");
        AppTesting.until(() -> People.rows(list, R.id.attendee_tv_name).size() == 2);
        // Together the two filters leave two attendees, in this order.
        assertEquals(Arrays.asList("Akosua Boateng", "Tunde Bello"), People.rows(list, R.id.attendee_tv_name));
    }

    @Test
    public void aSpeakersSessionsShowAndTheirCalendarToggleReachesTheServer() throws Exception {
        MainActivity main = People.signedInMain("investor@example.com", "Investor#1");
        main.addAttendees();
        AttendeeFragment fragment = (AttendeeFragment) AppTesting.section(main);
        RecyclerView list = fragment.getView().findViewById(R.id.attendee_recycler);
        // The tap needs the row to be bound, hence the wait for the name.
        AppTesting.until(() -> People.rows(list, R.id.attendee_tv_name).contains("Nadia Benali"));
        People.row(list, R.id.attendee_tv_name, "Nadia Benali").performClick();

        // The row's tap starts the details activity; that intent is built here into a real
        // activity.
        Intent opened = shadowOf(main).getNextStartedActivity();
        AttendeeDetailsActivity details = Robolectric.buildActivity(AttendeeDetailsActivity.class, opened).setup().get();
        RecyclerView sessions = details.findViewById(R.id.recyclerView);
        // The sessions load asynchronously, so the test waits until at least one title is bound.
        AppTesting.until(() -> !People.rows(sessions, R.id.agenda_title).isEmpty());
        java.util.List<String> titles = People.rows(sessions, R.id.agenda_title);
        String expected;
        synchronized (server.store()) {
            expected = null;
            // The first session in the store's iteration order whose speakers include "3", the
            // speaker opened above; the screen is expected to list that one first.
            for (standin.Store.Session s : server.store().sessions.values())
                if (s.speakerIds.contains("3") && expected == null) expected = s.title;
        }
        assertEquals(expected, titles.get(0));
        // Before the toggle, the first session offers to be added.
        assertEquals(details.getString(R.string.add_to_my_calendar), People.rows(sessions, R.id.add_to_calendar_text).get(0));

        sessions.getChildAt(0).findViewById(R.id.add_to_calendar).performClick();
        // The label flips only once the server has accepted the change.
        AppTesting.until(() -> details.getString(R.string.remove_from_calendar).equals(People.rows(sessions, R.id.add_to_calendar_text).get(0)));
        synchronized (server.store()) {
            // User "1" is the signed-in investor; the toggle must have put the session's id into
            // that user's calendar on the server.
            assertTrue(server.store().users.get("1").calendar.contains(sessionIdOf(expected)));
        }
    }

    private String sessionIdOf(String title) {
        // Finds the first session with this title, or null; it takes no lock, so the caller holds
        // the store's.
        for (standin.Store.Session s : server.store().sessions.values()) if (s.title.equals(title)) return s.id;
        return null;
    }
}
