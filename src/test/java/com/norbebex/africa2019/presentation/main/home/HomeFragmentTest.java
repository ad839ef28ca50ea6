/*
 * Robolectric tests that sign in as a seeded investor or startup owner, start MainActivity and
 * check the home fragment in main_container against the store of the server held by ServerRule.
 * The checks cover the gallery pages, the speakers, partners and relevant lists, and the
 * happening-now and next-on-calendar sections. Wish-list and meeting actions on relevant rows are
 * checked in two places: in the server store, and in the app's Room cache, which is read through
 * db on a worker thread. Other tests cover empty sections, a lost connection with retry, the
 * feedback prompt after the splash and the forced password change. Every test signs in before it
 * builds an activity.
 */
package com.norbebex.africa2019.presentation.main.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.entities.GalleryItem;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.presentation.dialog.RateDialogFragment;
import com.norbebex.africa2019.presentation.dialog.feedback.FeedbackDialogFragment;
import com.norbebex.africa2019.presentation.main.home.adapter.RelevantInvestorsAdapter;
import com.norbebex.africa2019.presentation.main.home.adapter.RelevantStartupsAdapter;
import com.norbebex.africa2019.presentation.main.home.gallery.GalleryAdapter;
import com.norbebex.africa2019.presentation.main.home.gallery.GalleryPagerFragment;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.settings.password.ChangePasswordActivity;
import com.norbebex.africa2019.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.africa2019.presentation.splash.SplashActivity;
import com.norbebex.africa2019.testing.AppTesting;

import com.squareup.picasso.Picasso;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * setup() drives the activity through create, start and resume. The wait then holds until
     * main_container has a fragment with a view, so callers can use getView() without a null
     * check.
     */
    private static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.until(() -> home(activity) != null && home(activity).getView() != null);
        return activity;
    }

    /**
     * Returns whatever fragment sits in main_container, which is not always the home one; callers
     * cast it or check its view.
     */
    private static Fragment home(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Returns -1 while the list has no adapter. A wait such as count(...) == 3 therefore keeps
     * waiting instead of failing, and 0 means an adapter is set but empty.
     */
    private static int count(View root, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(recyclerId)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Scrolls the list to the row whose text view shows the name and returns that row. */
    private static View row(RecyclerView list, int nameId, String name) {
        // Each position is scrolled to and laid out before its holder is looked up, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The first
        // row with a matching name wins, and an AssertionError is thrown when no row matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && name.equals(((TextView) holder.itemView.findViewById(nameId)).getText().toString()))
                return holder.itemView;
        }
        throw new AssertionError("no row " + name);
    }

    /** Room refuses the main thread, so the test's own reads and writes run on another one. */
    private static <T> T db(Callable<T> work) {
        // Each call submits to a new single-thread executor and blocks on get(). Any exception
        // from the work or from the wait is rethrown as an AssertionError wrapping it.
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * True only when exactly one row has both the id and the favourite flag. For example, after
     * the startup wish-list click, Startup with id "10" and favourite "1" gives a count of 1. The
     * table name is concatenated into the SQL, so only the fixed names "Startup" and "Investor"
     * are passed.
     */
    private static boolean cachedFavourite(A1SDatabase database, String table, String id, String favourite) {
        return db(() -> {
            try (Cursor c = database.query("SELECT * FROM " + table + " WHERE id = ? AND favourite = ?", new Object[]{id, favourite})) {
                return c.getCount();
            }
        }) == 1;
    }

    @Test
    public void investorsHomeShowsItsSectionsAndRelevantStartupsWithWishListAndMeeting() throws Exception {
        // Signs in before the activity is built, so the home loads as the investor, user "1".
        AppTesting.signIn("investor@example.com", "Investor#1");
        A1SDatabase database = A1SApp.get(RuntimeEnvironment.getApplication()).getComponent().a1sDatabase();
        // Startup 10 is cached with favourite "0", so the later check for "1" can only pass if the
        // wish-list click updated the cache.
        Startup cached = new Startup();
        cached.setId("10");
        cached.setFavourite("0");
        // The Callable has to return something, so the insert returns null.
        db(() -> {
            database.startupDao().insertAll(Collections.singletonList(cached));
            return null;
        });

        MainActivity activity = startMain();
        View view = home(activity).getView();
        ViewPager gallery = view.findViewById(R.id.galleryViewPager);
        // One wait covers the gallery adapter and three lists: 3 speakers, at least one partner
        // and 4 relevant startups.
        AppTesting.until(() -> gallery.getAdapter() != null && count(view, R.id.speakers_recycler) == 3
                && count(view, R.id.partners_recycler) > 0 && count(view, R.id.relevantRecyclerView) == 4);
        assertEquals(3, gallery.getAdapter().getCount());
        // The seed's exhibition hall runs all day today.
        AppTesting.until(() -> ((TextView) view.findViewById(R.id.happening_now_item_name)).getText().length() > 0);
        assertEquals("Exhibition hall", ((TextView) view.findViewById(R.id.happening_now_item_name)).getText().toString());
        assertEquals("00:00 - 23:59", ((TextView) view.findViewById(R.id.happening_now_item_duration)).getText().toString());
        AppTesting.until(() -> ((TextView) view.findViewById(R.id.calender_title)).getText().length() > 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.next_on_calendar_container).getVisibility());
        // An investor's relevant list is titled with the startups string.
        assertEquals(activity.getString(R.string.startups), ((TextView) view.findViewById(R.id.screen_type_tv)).getText().toString());

        // Wish list: the server keeps the startup and the cached startup row is marked.
        RecyclerView relevant = view.findViewById(R.id.relevantRecyclerView);
        // Clicking the wish-list button of Peter Njoroge, startup 10, must add "10" to user 1's
        // favourites on the server and set the cached row to "1".
        row(relevant, R.id.startup_name, "Peter Njoroge").findViewById(R.id.wishlist_btn).performClick();
        AppTesting.until(() -> server.server().store().users.get("1").favourites.contains("10"));
        AppTesting.until(() -> cachedFavourite(database, "Startup", "10", "1"));

        // Meeting: the picked slot of the startup is requested from the server.
        row(relevant, R.id.startup_name, "Leila Mansour").findViewById(R.id.schedule_meeting_btn).performClick();
        // Other activities may have been started before the picker, so the queue is drained until
        // an intent for PickTimeSlotActivity turns up. An intent with no component compares as
        // null and is skipped.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        while (pick != null && !PickTimeSlotActivity.class.getName().equals(pick.getComponent() == null ? null : pick.getComponent().getClassName()))
            pick = shadowOf(activity).getNextStartedActivity();
        // The picker is opened for the row's owner, id "9", Leila Mansour.
        assertEquals("9", pick.getStringExtra("receiverIdKey"));
        Store.Slot slot;
        // The store is shared with the server's thread, so it is read under its lock.
        // findFirst().get() fails the test if user 9 has no slot.
        synchronized (server.server().store()) {
            slot = server.server().store().slots.values().stream().filter(s -> s.userId.equals("9")).findFirst().get();
        }
        // Builds the picker's answer: the first free slot of user 9 and an attendee number of "3".
        Intent picked = new Intent().putExtra("time slot key", new TimeSlotDto(slot.id, slot.dateId)).putExtra("attendee num slot key", "3");
        // Hands that answer back as the result of the pick intent, with result code 619.
        shadowOf(activity).receiveResult(pick, 619, picked);
        // Meetings are keyed by slot id. The request must come from the investor, "1", with the
        // attendee number that was picked.
        AppTesting.until(() -> server.server().store().meetings.containsKey(slot.id));
        assertEquals("1", server.server().store().meetings.get(slot.id).senderId);
        assertEquals("3", server.server().store().meetings.get(slot.id).attendeNum);
        AppTesting.until(() -> activity.getString(R.string.success_meeting_request).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void relevantRowsBindAndANewGalleryListReplacesThePages() throws Exception {
        AppTesting.signIn("investor@example.com", "Investor#1");
        MainActivity activity = startMain();
        View view = home(activity).getView();
        ViewPager gallery = view.findViewById(R.id.galleryViewPager);
        AppTesting.until(() -> gallery.getAdapter() != null && count(view, R.id.relevantRecyclerView) == 4);

        ((GalleryAdapter) gallery.getAdapter()).updateData(Collections.singletonList(new GalleryItem("uploads/new.png")));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // Only page fragments that still have a view count. Each page is identified by its "image
        // path key" argument.
        for (Fragment page : home(activity).getChildFragmentManager().getFragments())
            if (page instanceof GalleryPagerFragment && page.getView() != null) shown.add(page.getArguments().getString("image path key"));
        assertEquals(Collections.singletonList("uploads/new.png"), shown);

        // The test puts its own adapters on the relevant list, so row binding is checked without
        // waiting for server data.
        RecyclerView relevant = view.findViewById(R.id.relevantRecyclerView);
        Picasso picasso = A1SApp.get(activity).getComponent().picasso();
        Investor investor = new Investor();
        investor.setId("6");
        investor.setName("Omar Haddad");
        investor.setTitle("Partner");
        investor.setImage("uploads/omar.png");
        investor.setFavourite("0");
        RelevantInvestorsAdapter investors = RelevantInvestorsAdapter.withActions(null, picasso);
        relevant.setAdapter(investors);
        investors.showList(Collections.singletonList(investor));
        // An investor row shows the investor's title in the company text view.
        assertEquals("Partner", ((TextView) row(relevant, R.id.investor_tv_name, "Omar Haddad").findViewById(R.id.investor_tv_company)).getText().toString());
        Startup startup = new Startup();
        startup.setId("10");
        startup.setName("Peter Njoroge");
        startup.setImage("uploads/peter.png");
        startup.setFavourite("1");
        // An adapter built through noActions hides the request-meeting button, even for a startup
        // already marked as a favourite.
        RelevantStartupsAdapter startups = RelevantStartupsAdapter.noActions(null, picasso);
        relevant.setAdapter(startups);
        startups.showList(Collections.singletonList(startup));
        assertEquals(View.GONE, row(relevant, R.id.startup_name, "Peter Njoroge").findViewById(R.id.request_meeting_btn).getVisibility());
    }

    @Test
    public void startupOwnersHomeShowsRelevantInvestorsAndRemovesOneFromTheWishList() throws Exception {
        // The startup owner is user "2"; the relevant list shows investors for this user.
        AppTesting.signIn("startup@example.com", "Startup#1");
        A1SDatabase database = A1SApp.get(RuntimeEnvironment.getApplication()).getComponent().a1sDatabase();
        // Investor 6 is cached as a favourite ("1"). Clicking its wish-list button must remove it
        // on the server and set the cached flag to "0".
        Investor cached = new Investor();
        cached.setId("6");
        cached.setFavourite("1");
        db(() -> {
            database.investorDao().insertAll(Collections.singletonList(cached));
            return null;
        });

        MainActivity activity = startMain();
        View view = home(activity).getView();
        // Investors sharing an interest with the seeded startup owner: Amina, Omar and Wanjiru.
        AppTesting.until(() -> count(view, R.id.relevantRecyclerView) == 3);
        assertEquals(activity.getString(R.string.investors), ((TextView) view.findViewById(R.id.screen_type_tv)).getText().toString());

        row(view.findViewById(R.id.relevantRecyclerView), R.id.investor_tv_name, "Omar Haddad").findViewById(R.id.wishlist_btn).performClick();
        AppTesting.until(() -> !server.server().store().users.get("2").favourites.contains("6"));
        AppTesting.until(() -> cachedFavourite(database, "Investor", "6", "0"));
    }

    @Test
    public void nothingHappeningNowAndNothingNextHidesThoseSections() throws Exception {
        AppTesting.signIn("startup@example.com", "Startup#1");
        // Sessions and meetings are emptied under the store's lock, before the activity starts, so
        // the home finds nothing happening now and nothing next.
        synchronized (server.server().store()) {
            server.server().store().sessions.clear();
            server.server().store().meetings.clear();
        }
        MainActivity activity = startMain();
        View view = home(activity).getView();
        // Both containers must end up GONE, not merely empty.
        AppTesting.until(() -> view.findViewById(R.id.happening_now_container).getVisibility() == View.GONE
                && view.findViewById(R.id.next_on_calendar_container).getVisibility() == View.GONE);
    }

    @Test
    public void lostConnectionOffersARetryThatReloadsTheHome() throws Exception {
        AppTesting.signIn("investor@example.com", "Investor#1");
        // The server is stopped before the activity starts, so the first load fails and the
        // no-connection bar appears.
        server.server().stop();
        MainActivity activity = startMain();
        View view = home(activity).getView();
        AppTesting.until(() -> retry(activity) != null);
        // After the failed load the relevant list has an adapter with no rows (0, not -1).
        assertEquals(0, count(view, R.id.relevantRecyclerView));

        // A new server is started and its base URL is set in the a1s.server property before retry
        // is clicked. The reload is expected to reach the new server and fill all the sections.
        // The finally block stops the server even when the wait fails.
        StandInServer again = StandInServer.start();
        try {
            System.setProperty("a1s.server", again.baseUrl());
            retry(activity).performClick();
            AppTesting.until(() -> count(view, R.id.relevantRecyclerView) == 4 && count(view, R.id.speakers_recycler) == 3
                    && ((ViewPager) view.findViewById(R.id.galleryViewPager)).getAdapter() != null);
        } finally {
            again.stop();
        }
    }

    /** The retry action of the no-connection bar, when it shows. */
    private static View retry(MainActivity activity) {
        // Searches the whole window for views showing the retry text. Only a shown snackbar action
        // counts, and null is returned otherwise, so the method can serve as a wait condition.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.retry), View.FIND_VIEWS_WITH_TEXT);
        for (View v : found)
            if (v.getId() == android.support.design.R.id.snackbar_action && v.isShown()) return v;
        return null;
    }

    @Test
    public void afterSplashTheHomeAsksForFeedbackOnAPastMeeting() throws Exception {
        // The seeded investor met Omar Haddad yesterday and has not rated the meeting yet.
        AppTesting.signIn("investor@example.com", "Investor#1");
        // The main looper runs ten seconds ahead so the splash finishes and starts its next
        // activity. MainActivity is then built from that intent, so it receives whatever extras
        // the splash put on it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent main = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        // The prompt is found by the RateDialogFragment tag, yet it must be a
        // FeedbackDialogFragment. The test also waits until its dialog is actually showing.
        AppTesting.until(() -> activity.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.class.getSimpleName()) != null);
        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.class.getSimpleName());
        assertTrue(prompt instanceof FeedbackDialogFragment);
        AppTesting.until(() -> ((FeedbackDialogFragment) prompt).getDialog() != null && ((FeedbackDialogFragment) prompt).getDialog().isShowing());
    }

    @Test
    public void userWhoMustResetThePasswordIsLedToChangeIt() throws Exception {
        AppTesting.signIn("investor@example.com", "Investor#1");
        // The reset flag is stored before MainActivity starts, so the activity opens with the
        // alert already raised.
        new A1SSharedPreferenceImpl(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).setShouldReset("1");
        MainActivity activity = startMain();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // do-while reads at least one started intent and skips any that are not for
        // ChangePasswordActivity.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && !ChangePasswordActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
    }
}
