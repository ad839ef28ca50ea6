/*
 * Tests the agenda screen of a signed-in main screen against the server rule's store and the app's
 * local database. openAgenda signs in, opens the agenda from the drawer and waits for it to
 * resume. rows scrolls to each adapter position so that every holder gets laid out, and titles,
 * row and calendarText read from those rows. The calendar tests click a row's calendar frame, then
 * wait on user 1's calendar in the store, the addedToCalender value cached for the session, and
 * the row's label. Further tests cover replacing a day section's sessions, day order under the
 * track filter, the details screen's result and the PDF download.
 */
package com.norbebex.africa2019.presentation.main.agenda;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerInitializer;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.presentation.main.agenda.adapter.AgendaSection;
import com.norbebex.africa2019.presentation.main.agenda.details.AgendaDetailsActivity;
import com.norbebex.africa2019.presentation.main.filter.FilterBottomSheet;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.testing.AppTesting;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.ServerRule;
import standin.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgendaFragmentTest {

    /**
     * Every session title in the order the list must show them. Its size is also the item count
     * that marks the list as loaded.
     */
    private static final List<String> ALL_SESSIONS = Arrays.asList("Opening ceremony", "Financing infrastructure",
            "Exhibition hall", "Startup pitches", "Energy investment panel", "Agritech roundtable", "Closing session");

    @Rule
    public ServerRule server = new ServerRule();

    /** Like AppTesting.until, but lets the screen's delayed posts and animations run too. */
    private static void untilLater(BooleanSupplier condition) {
        AppTesting.until(() -> {
            // Each check first advances the main looper's clock by 100 ms, so posts delayed up to
            // that long run before the condition is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Signs in, starts the main screen and opens the agenda from the drawer. */
    private MainActivity openAgenda() throws Exception {
        AppTesting.signIn("investor@example.com", "Investor#1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until main_container holds a fragment before using the drawer menu.
        AppTesting.until(() -> shown(activity) != null);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_agenda, 0);
        // The agenda must be both the fragment in main_container and resumed before any test reads
        // its list.
        untilLater(() -> shown(activity) instanceof AgendaFragment && shown(activity).isResumed());
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static RecyclerView list(MainActivity activity) {
        return shown(activity).getView().findViewById(R.id.agenda_rv);
    }

    /** The rows of the list in order (each day header shows the day's first session too). */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to the position and advancing the clock 600 ms lets the list lay that row
            // out. Otherwise findViewHolderForAdapterPosition can return null for an off-screen
            // row.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) titles.add(((TextView) row.findViewById(R.id.item_name)).getText().toString());
        return titles;
    }

    private static View row(RecyclerView list, String title) {
        for (View row : rows(list))
            if (title.equals(((TextView) row.findViewById(R.id.item_name)).getText().toString())) return row;
        throw new AssertionError("no row " + title);
    }

    private static String calendarText(RecyclerView list, String title) {
        return ((TextView) row(list, title).findViewById(R.id.add_to_calendar)).getText().toString();
    }

    private static String cachedFlag(String agendaId) {
        A1SDatabase database = A1SApp.get(RuntimeEnvironment.getApplication()).getComponent().a1sDatabase();
        try {
            // Runs the query on a fresh single thread and blocks on its result, keeping the
            // database access off the thread the test runs on. Returns null when no cached row has
            // this id.
            return Executors.newSingleThreadExecutor().submit(() -> {
                try (android.database.Cursor c = database.query("SELECT addedToCalender FROM AgendaItemDb WHERE id = ?", new Object[]{agendaId})) {
                    return c.moveToFirst() ? c.getString(0) : null;
                }
            }).get();
        } catch (Exception e) {
            // Any failure of the query or the wait fails the test with that cause.
            throw new AssertionError(e);
        }
    }

    private boolean inServerCalendar(String agendaId) {
        // The store is read under its lock, matching every other store access in these tests.
        synchronized (server.server().store()) {
            return server.server().store().users.get("1").calendar.contains(agendaId);
        }
    }

    @Test
    public void agendaListsSessionsByDayAndAddsToAndRemovesFromTheCalendar() throws Exception {
        MainActivity activity = openAgenda();
        untilLater(() -> list(activity).getAdapter().getItemCount() == ALL_SESSIONS.size());
        assertEquals(ALL_SESSIONS, titles(list(activity)));
        // Startup pitches is in the seeded investor's calendar.
        String add = activity.getString(R.string.add_to_my_calendar), remove = activity.getString(R.string.remove_from_calendar);
        // Labels are compared with the app's own strings, so the check follows the resources
        // rather than fixed wording.
        assertEquals(remove, calendarText(list(activity), "Startup pitches"));
        assertEquals(add, calendarText(list(activity), "Financing infrastructure"));

        row(list(activity), "Financing infrastructure").findViewById(R.id.add_to_calendar_frame).performClick();
        // Adding session 2 must reach the server, as an entry in user 1's calendar, and the local
        // cache, as the flag "1". The label is awaited separately because it may change later.
        untilLater(() -> inServerCalendar("2") && "1".equals(cachedFlag("2")));
        untilLater(() -> remove.equals(calendarText(list(activity), "Financing infrastructure")));

        row(list(activity), "Financing infrastructure").findViewById(R.id.add_to_calendar_frame).performClick();
        // The second click must undo all three: the server entry is gone, the cached flag becomes
        // "0", and the label offers adding again.
        untilLater(() -> !inServerCalendar("2") && "0".equals(cachedFlag("2")));
        untilLater(() -> add.equals(calendarText(list(activity), "Financing infrastructure")));
    }

    @Test
    public void aDaysSectionTakesTheSessionsItIsGiven() {
        AgendaItem a = session("1"), b = session("2"), c = session("3");
        AgendaSection section = new AgendaSection(day(a, b), null, 1);
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection(section);
        // A day header also shows the day's first session, so three sessions give two content
        // items. Replacing with two sessions leaves one.
        section.replaceAll(adapter, day(b, a, c));
        assertEquals(2, section.getContentItemsTotal());
        section.replaceAll(adapter, day(b, c));
        assertEquals(1, section.getContentItemsTotal());
    }

    private static AgendaItem session(String id) {
        return new AgendaItem(id, "Session " + id, "09:00", "10:00", "1", "0", "2019-03-01");
    }

    private static SectionedDate<AgendaItem> day(AgendaItem... sessions) {
        // Wraps the sessions in a resizable ArrayList rather than the fixed-size list
        // Arrays.asList returns.
        return new SectionedDate<>("1", "2019-03-01", new ArrayList<>(Arrays.asList(sessions)));
    }

    @Test
    public void refusedCalendarChangeShowsTheServersMessageAndKeepsTheRow() throws Exception {
        MainActivity activity = openAgenda();
        untilLater(() -> list(activity).getAdapter().getItemCount() == ALL_SESSIONS.size());
        synchronized (server.server().store()) {
            // With session 2 gone from the store, the server refuses the change. The row must keep
            // its add label, and the cache must keep "0".
            server.server().store().sessions.remove("2");
        }
        row(list(activity), "Financing infrastructure").findViewById(R.id.add_to_calendar_frame).performClick();
        untilLater(() -> shows(activity.getWindow().getDecorView(), "Unknown session"));
        assertEquals(activity.getString(R.string.add_to_my_calendar), calendarText(list(activity), "Financing infrastructure"));
        assertEquals("0", cachedFlag("2"));
    }

    static boolean shows(View view, String text) {
        // Unlike People.shows, this does not ask whether the view is shown, so matching text in
        // any view of the hierarchy counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void trackFilterKeepsTheDaysInOrder() throws Exception {
        // Day ids whose hash order differs from the event order.
        Store store = server.server().store();
        synchronized (store) {
            // Maps day ids 1, 2 and 3 to 9, 10 and 11.
            Map<String, String> ids = new LinkedHashMap<>();
            ids.put("1", "9");
            ids.put("2", "10");
            ids.put("3", "11");
            // The dates are copied first, because eventDates is cleared and then refilled under
            // the new ids in the copied order.
            Map<String, String> dates = new LinkedHashMap<>(store.eventDates);
            store.eventDates.clear();
            for (Map.Entry<String, String> d : dates.entrySet()) store.eventDates.put(ids.get(d.getKey()), d.getValue());
            // Sessions, slots and meetings get their day ids remapped too, so each still points at
            // an existing day.
            for (Store.Session s : store.sessions.values()) s.dayId = ids.get(s.dayId);
            for (Store.Slot s : store.slots.values()) s.dateId = ids.get(s.dateId);
            for (Store.Meeting m : store.meetings.values()) m.dateId = ids.get(m.dateId);
        }
        MainActivity activity = openAgenda();
        untilLater(() -> list(activity).getAdapter().getItemCount() == ALL_SESSIONS.size());
        AgendaFragment agenda = (AgendaFragment) shown(activity);

        agenda.getView().findViewById(R.id.track_frame).performClick();
        // The sheet is added to the agenda's child fragment manager under the tag "filter", and
        // its view may arrive later than the fragment.
        untilLater(() -> agenda.getChildFragmentManager().findFragmentByTag("filter") != null
                && agenda.getChildFragmentManager().findFragmentByTag("filter").getView() != null);
        FilterBottomSheet sheet = (FilterBottomSheet) agenda.getChildFragmentManager().findFragmentByTag("filter");
        RecyclerView tracks = sheet.getDialog().findViewById(R.id.filter_recycler);
        // Three tracks must be offered before any box is clicked.
        untilLater(() -> tracks.getAdapter().getItemCount() == 3);
        for (View row : rows(tracks)) {
            CheckBox check = row.findViewById(R.id.filter_check);
            // Clicks every track box except Main Hall's. Two boxes are clicked, which the "(2)" in
            // the button text below reflects.
            if (!"Main Hall".equals(check.getText().toString())) check.performClick();
        }
        sheet.getDialog().findViewById(R.id.filter_apply).performClick();

        // Four sessions remain, and they must come out in event order even though the new day ids
        // order differently.
        untilLater(() -> list(activity).getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Financing infrastructure", "Startup pitches", "Energy investment panel", "Agritech roundtable"),
                titles(list(activity)));
        // The track button's text is the tracks string followed by the count of chosen tracks in
        // parentheses.
        assertEquals(activity.getString(R.string.tracks) + " (2)", ((TextView) agenda.getView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void sessionDetailsShowItsSpeakersAndItsCalendarChangeReachesTheList() throws Exception {
        MainActivity activity = openAgenda();
        untilLater(() -> list(activity).getAdapter().getItemCount() == ALL_SESSIONS.size());
        row(list(activity), "Opening ceremony").performClick();
        // The row click only records the intent, and it must target the details screen.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgendaDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The details screen is built from the recorded intent and must show the clicked session's
        // title and its two speakers.
        ActivityController<AgendaDetailsActivity> controller = Robolectric.buildActivity(AgendaDetailsActivity.class, details).setup();
        AgendaDetailsActivity screen = controller.get();
        assertEquals("Opening ceremony", ((TextView) screen.findViewById(R.id.agenda_title)).getText().toString());
        RecyclerView speakers = screen.findViewById(R.id.speaker_recycler);
        untilLater(() -> speakers.getAdapter().getItemCount() == 2);

        // The details screen's calendar view must reach the server for session 1 and then switch
        // its own label to the remove text.
        screen.findViewById(R.id.add_to_calender_view).performClick();
        untilLater(() -> inServerCalendar("1"));
        untilLater(() -> screen.getString(R.string.remove_from_calendar).equals(((TextView) screen.findViewById(R.id.add_to_calendar_text)).getText().toString()));

        // Back sets the details screen's result, which must use sRESULT_CODE. The test passes that
        // result and intent to the main screen with the original request intent, and the list row
        // must then offer removal.
        screen.onBackPressed();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(AgendaDetailsActivity.sRESULT_CODE, shadow.getResultCode());
        shadowOf(activity).receiveResult(details, shadow.getResultCode(), shadow.getResultIntent());
        untilLater(() -> activity.getString(R.string.remove_from_calendar).equals(calendarText(list(activity), "Opening ceremony")));
    }

    /** Android creates the manifest's WorkManager initializer provider at start; Robolectric leaves that to the test. */
    private static void startWorkManager() {
        try {
            // getInstance throws IllegalStateException while WorkManager is uninitialised, which
            // is what sends the code to the provider setup.
            WorkManager.getInstance();
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(WorkManagerInitializer.class);
        }
    }

    @Test
    public void aStoragePromptCancelledByTheOpenLocationPromptStartsNoDownload() throws Exception {
        startWorkManager();
        MainActivity activity = openAgenda();

        // The home screen's location prompt is still open, so Android answers this one at once
        // with empty arrays.
        shown(activity).getView().findViewById(R.id.download_fab).performClick();
        // After settling for a second, no unique work named "Download file" may exist, so the
        // empty permission answer started nothing.
        AppTesting.settle(1000);
        assertTrue(WorkManager.getInstance().getWorkInfosForUniqueWork("Download file").get().isEmpty());
    }

    @Test
    public void downloadSavesTheAgendaPdfAndNotifies() throws Exception {
        // As on a device, the downloads folder exists and lies in the external storage.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Makes the external storage root the downloads folder's parent, so the folder the app
        // writes into lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // The app must save the PDF under this name in the downloads folder.
        File pdf = new File(downloads, "Africa2019_Agenda.pdf");
        startWorkManager();
        // Location was granted before, so the home screen leaves no prompt open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = openAgenda();

        shown(activity).getView().findViewById(R.id.download_fab).performClick();
        // The app asks for the storage permission first; the user grants it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        untilLater(() -> {
            // Waits until notification 0 exists and its text reports the finished download.
            Notification n = shadowOf(notifications).getNotification(0);
            return n != null && "Agenda PDF Downloaded".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        });
        // The saved file must match the server's uploaded agenda PDF byte for byte. The path is
        // read relative to the directory the tests run in.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/uploads/agenda_pdf.pdf")), Files.readAllBytes(pdf.toPath()));
        Notification done = shadowOf(notifications).getNotification(0);
        // Tapping the finished notification must open the PDF for viewing, with read access
        // granted and no history entry, and the notification must no longer be ongoing.
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
        assertFalse((done.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }
}
