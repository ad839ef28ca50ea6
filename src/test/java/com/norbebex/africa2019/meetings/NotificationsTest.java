/*
 * Checks the notification list against a server store seeded with one extra calendar note. The
 * test signs in and waits for the unread badge, then opens the notification section and reads its
 * rows. Opening the list clears the badge. The section's view is then rebuilt, and a tap on each
 * row type has to reach its own screen. Every wait polls through AppTesting.until, because the app
 * loads the list off the test's thread.
 */
package com.norbebex.africa2019.meetings;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.calender.CalenderFragment;
import com.norbebex.africa2019.presentation.main.chat.inbox.InboxActivity;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.meetings.MeetingsFragment;
import com.norbebex.africa2019.presentation.main.notification.NotificationFragment;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;

import standin.ServerRule;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theListClearsTheUnreadCountAndEachTapOpensItsSection() throws Exception {
        // Holds the store's lock while adding, so the addition cannot interleave with other code
        // that synchronizes on the same store.
        synchronized (server.store()) {
            Store.Notification n = new Store.Notification();
            n.id = "calendar-note";
            n.userId = "1";
            // The type string selects where a tap goes; this one leads to CalenderFragment at the
            // end of the test.
            n.type = "calender";
            n.title = "Meeting accepted";
            n.body = "Kofi Mensah accepted your meeting request";
            n.createdAt = new Date();
            server.store().notifications.add(n);
        }
        MainActivity main = Meet.signedInMain("investor@example.com", "Investor#1");
        TextView badge = main.findViewById(R.id.notification_badge);
        // With the added note the badge must read 2, while the list below must show 3 rows.
        AppTesting.until(() -> badge.isShown() && badge.getText().toString().equals("2"));

        main.findViewById(R.id.notification_btn).performClick();
        // Tapping the button swaps the section at once, so a plain assertion is enough here.
        assertTrue(AppTesting.section(main) instanceof NotificationFragment);
        RecyclerView list = AppTesting.section(main).getView().findViewById(R.id.notification_recycler);
        AppTesting.until(() -> Meet.rows(list, R.id.title_tv).size() == 3);
        assertEquals(Arrays.asList("Meeting accepted", "Kofi Mensah", "Meeting request"), Meet.rows(list, R.id.title_tv));
        // Showing the list marks the notes read, which hides the badge.
        AppTesting.until(() -> badge.getVisibility() == View.GONE);

        // The list's view is made again (as when the section is detached and attached); it shows
        // each notification once.
        Fragment notifications = AppTesting.section(main);
        // commitNow runs each transaction immediately, so the lookup below finds the freshly made
        // view.
        main.getSupportFragmentManager().beginTransaction().detach(notifications).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(notifications).commitNow();
        RecyclerView remade = AppTesting.section(main).getView().findViewById(R.id.notification_recycler);
        // A fixed wait, not a poll: a duplicate load would arrive late, and only waiting out the
        // delay lets the next assertion rule it out.
        AppTesting.settle(1000);
        assertEquals(Arrays.asList("Meeting accepted", "Kofi Mensah", "Meeting request"), Meet.rows(remade, R.id.title_tv));

        Meet.row(remade, R.id.title_tv, "Kofi Mensah").performClick();
        // The chat row starts a separate activity; Robolectric records the intent rather than
        // launching it, so the check reads that intent.
        assertEquals(InboxActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Meet.row(remade, R.id.title_tv, "Meeting request").performClick();
        // The meeting row switches the section inside the main screen instead of starting an
        // activity.
        AppTesting.until(() -> AppTesting.section(main) instanceof MeetingsFragment);
        // The section must be reopened so the calendar row can be tapped.
        main.findViewById(R.id.notification_btn).performClick();
        AppTesting.until(() -> AppTesting.section(main) instanceof NotificationFragment);
        RecyclerView again = AppTesting.section(main).getView().findViewById(R.id.notification_recycler);
        AppTesting.until(() -> Meet.rows(again, R.id.title_tv).size() == 3);
        // This row's calender type routes the tap to CalenderFragment.
        Meet.row(again, R.id.title_tv, "Meeting accepted").performClick();
        AppTesting.until(() -> AppTesting.section(main) instanceof CalenderFragment);
    }
}
