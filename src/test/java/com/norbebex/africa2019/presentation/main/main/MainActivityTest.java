/*
 * Robolectric tests of MainActivity's navigation. Each drawer item must open its section fragment
 * in main_container under the expected toolbar title, and the inbox item must start InboxActivity.
 * The toolbar badges must show the unread message and notification counts from the server store.
 * The wish-list section depends on whether the user is an investor or a startup owner. A push
 * "type" extra picks the section both when the activity starts and when onNewIntent delivers it.
 */
package com.norbebex.africa2019.presentation.main.main;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.agenda.AgendaFragment;
import com.norbebex.africa2019.presentation.main.attendee.AttendeeFragment;
import com.norbebex.africa2019.presentation.main.calender.CalenderFragment;
import com.norbebex.africa2019.presentation.main.chat.inbox.InboxActivity;
import com.norbebex.africa2019.presentation.main.home.HomeFragment;
import com.norbebex.africa2019.presentation.main.information.InformationFragment;
import com.norbebex.africa2019.presentation.main.master_plan.MasterPlanFragment;
import com.norbebex.africa2019.presentation.main.meetings.MeetingsFragment;
import com.norbebex.africa2019.presentation.main.notification.NotificationFragment;
import com.norbebex.africa2019.presentation.main.partners.PartnersFragment;
import com.norbebex.africa2019.presentation.main.profile.ProfileFragment;
import com.norbebex.africa2019.presentation.main.settings.SettingsFragment;
import com.norbebex.africa2019.presentation.main.settings.about.AboutFragment;
import com.norbebex.africa2019.presentation.main.startups.StartupsFragment;
import com.norbebex.africa2019.presentation.main.vote.VoteFragment;
import com.norbebex.africa2019.presentation.main.wish_list.investor.InvestorWishlistFragment;
import com.norbebex.africa2019.presentation.main.wish_list.startup.StartupWishlistFragment;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Must be public for JUnit to apply the rule. It gives access to the server store that the
     * tests change.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Reads the toolbar's title view, which is what open compares against.
     */
    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * Resolves a string through the application context, so it works before any activity exists.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Picks a drawer item as the user does and waits for its section to be shown and titled. */
    private static void open(MainActivity activity, int item, Class<?> section, String title) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        AppTesting.until(() -> section.isInstance(shown(activity)) && shown(activity).isResumed());
        assertEquals(title, title(activity));
    }

    @Test
    public void drawerOpensEverySectionUnderItsTitleAndToolbarShowsUnreadCounts() throws Exception {
        AppTesting.signIn("startup@example.com", "Startup#1");
        // Marks the message at key 1 as unread under the store's lock, before the activity starts.
        // The inbox badge is then expected to show "1".
        synchronized (server.server().store()) {
            server.server().store().messages.get(1).read = false;
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.until(() -> shown(activity) instanceof HomeFragment && shown(activity).isResumed());
        assertEquals(text(R.string.nav_home), title(activity));

        // The seeded startup owner has one unread message (from the investor) and no unread notification.
        TextView inboxBadge = activity.findViewById(R.id.inbox_badge);
        AppTesting.until(() -> inboxBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", inboxBadge.getText().toString());
        // A count of zero hides the notification badge instead of showing "0".
        assertEquals(View.GONE, activity.findViewById(R.id.notification_badge).getVisibility());

        open(activity, R.id.nav_agenda, AgendaFragment.class, text(R.string.nav_agenda));
        open(activity, R.id.nav_my_calender, CalenderFragment.class, text(R.string.nav_my_calender));
        open(activity, R.id.nav_meetings, MeetingsFragment.class, text(R.string.nav_meetings));
        open(activity, R.id.nav_attendees, AttendeeFragment.class, text(R.string.nav_attendees));
        // MainNavigationFragment shows the investors section (plain or paged list) under the attendees title.
        open(activity, R.id.nav_investors, MainNavigationFragment.class, text(R.string.nav_attendees));
        assertEquals(R.id.nav_investors, (int) ((MainNavigationFragment) shown(activity)).getMenuItem());
        open(activity, R.id.nav_startups, StartupsFragment.class, text(R.string.nav_startups));
        open(activity, R.id.nav_vote, VoteFragment.class, text(R.string.nav_vote_for_startups));
        // A startup owner keeps investors in the wish list.
        open(activity, R.id.nav_favorite, InvestorWishlistFragment.class, text(R.string.nav_favorite));
        open(activity, R.id.nav_partners, PartnersFragment.class, text(R.string.nav_partners));
        open(activity, R.id.nav_information, InformationFragment.class, text(R.string.nav_information));
        open(activity, R.id.nav_master_plan, MasterPlanFragment.class, text(R.string.nav_master_plan));
        open(activity, R.id.nav_notifications, NotificationFragment.class, text(R.string.notifications));
        open(activity, R.id.nav_profile, ProfileFragment.class, text(R.string.nav_profile));
        open(activity, R.id.nav_settings, SettingsFragment.class, text(R.string.nav_settings));
        open(activity, R.id.nav_about, AboutFragment.class, text(R.string.about));
        // Returning to home closes the loop through every section.
        open(activity, R.id.nav_home, HomeFragment.class, text(R.string.nav_home));

        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The inbox item starts an activity instead of swapping the fragment.
        nav.getMenu().performIdentifierAction(R.id.nav_inbox, 0);
        assertEquals(InboxActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void investorsWishListIsOfStartups() throws Exception {
        AppTesting.signIn("investor@example.com", "Investor#1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.until(() -> shown(activity) instanceof HomeFragment);
        // For an investor the same nav_favorite item opens the startup wish list.
        open(activity, R.id.nav_favorite, StartupWishlistFragment.class, text(R.string.nav_favorite));
        // The seeded investor has one unread notification and one unread message.
        TextView notificationBadge = activity.findViewById(R.id.notification_badge);
        // Waits for the badge to appear before reading its count, since unread counts arrive after
        // the activity starts.
        AppTesting.until(() -> notificationBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", notificationBadge.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.inbox_badge)).getText().toString());
    }

    @Test
    public void pushTypeOpensItsSection() throws Exception {
        AppTesting.signIn("investor@example.com", "Investor#1");
        // A "meeting" type in the starting intent opens Meetings instead of Home.
        Intent meeting = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "meeting");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, meeting).setup().get();
        AppTesting.until(() -> shown(activity) instanceof MeetingsFragment && shown(activity).isResumed());
        assertEquals(text(R.string.nav_meetings), title(activity));

        // A later intent switches the section: "calender" opens the calendar and "general" opens
        // notifications.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("type", "calender"));
        AppTesting.until(() -> shown(activity) instanceof CalenderFragment && shown(activity).isResumed());

        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("type", "general"));
        AppTesting.until(() -> shown(activity) instanceof NotificationFragment && shown(activity).isResumed());

        // Earlier started intents are cleared, so the next one read must come from the "chat"
        // intent. The activity must not finish when it starts the inbox.
        shadowOf(activity).clearNextStartedActivities();
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("type", "chat"));
        assertEquals(InboxActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
