/*
 * Feeds pushes that the test server recorded into the app's Firebase messaging service and checks
 * what the app does with them. Requests go through the app's own API client, and the server keeps
 * a push per user for each event. The receive helpers turn such a push into a RemoteMessage and
 * call the service on a separate thread through onPushThread. The tests then read the posted
 * notifications from Robolectric's notification manager. A notification's tap intent is replayed
 * through MainActivity to see which screen it opens.
 */
package com.norbebex.africa2019.meetings;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.chat.models.SendMessageRequestBody;
import com.norbebex.africa2019.data.meetings_request.model.RespondMeetingRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.schedule_meeting.models.ScheduleMeetingRequestBody;
import com.norbebex.africa2019.presentation.main.chat.inbox.InboxActivity;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.notification.services.Africa2018FireBaseMessagingService;
import com.norbebex.africa2019.testing.AppTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Push;
import standin.ServerRule;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPushedChatMessageShowsInTheOpenConversationAndInboxAndItsNotificationOpensTheInbox() throws Exception {
        MainActivity main = Meet.signedInMain("investor@example.com", "Investor#1");
        // Robolectric records the inbox intent instead of starting it, so the inbox and later the
        // conversation are built from the recorded intents.
        main.addInbox();
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView dialogs = inbox.findViewById(R.id.dialogs_list);
        AppTesting.until(() -> Meet.rows(dialogs, R.id.dialogName).size() == 1);
        Meet.row(dialogs, R.id.dialogName, "Kofi Mensah from AgriLink").performClick();
        MessagesActivity chat = Robolectric.buildActivity(MessagesActivity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        // The conversation opens with three messages, so the pushed one can be told apart from
        // them.
        AppTesting.until(() -> Meet.rows(messages, R.id.messageText).size() == 3);

        // The server records a push for user 1 when the message is sent, and the last such push is
        // the one handed to the service.
        api().requestSendMessage(new SendMessageRequestBody("en", null, "2", "1", "Shall we meet at noon?")).execute();
        receive(last(server.server().pushesFor("1")));

        // A single push has to update three places: the open conversation, the inbox's
        // last-message line and the main screen's inbox badge.
        AppTesting.until(() -> Meet.rows(messages, R.id.messageText).contains("Shall we meet at noon?"));
        AppTesting.until(() -> Meet.rows(dialogs, R.id.dialogLastMessage).equals(Collections.singletonList("Shall we meet at noon?")));
        TextView inboxBadge = main.findViewById(R.id.inbox_badge);
        AppTesting.until(() -> inboxBadge.isShown() && inboxBadge.getText().toString().equals("1"));
        // The service posts under a tag with id 0; the other test finds its notifications by the
        // push id as tag.
        Notification posted = notificationManager().getNotification("221", 0);
        assertNotNull(posted);
        assertEquals("Shall we meet at noon?", posted.extras.getString(Notification.EXTRA_TEXT));
        // opened replays the tap through MainActivity, which is where the tap intent points.
        assertEquals(InboxActivity.class.getName(), opened(posted).getComponent().getClassName());
    }

    @Test
    public void meetingAndCalendarPushesPostTheirNotifications() throws Exception {
        Meet.signIn("startup@example.com", "Startup#1");
        // Both slots are on date 3 at 10:00, one for user 1 and one for user 2.
        Store.Slot aminas = slotOf("1", "3", "10:00");
        Store.Slot kofis = slotOf("2", "3", "10:00");
        // Kofi asks Amina, who accepts; Amina asks Kofi.
        api().requestScheduleMeeting(new ScheduleMeetingRequestBody("en", "2", "1", aminas.id, "3", "2")).execute();
        api().respondToMeetingRequest(new RespondMeetingRequestBody("en", "1", aminas.id, "1", "2")).execute();
        api().requestScheduleMeeting(new ScheduleMeetingRequestBody("en", "1", "2", kofis.id, "3", "1")).execute();
        // User 2 gets two pushes in order: the calendar push from the acceptance, then the meeting
        // push from the new request.
        List<Push> pushes = server.server().pushesFor("2");
        assertEquals("calender", pushes.get(0).type);
        assertEquals("meeting", pushes.get(1).type);
        receive(pushes.get(0));
        receive(pushes.get(1));

        Notification accepted = notificationManager().getNotification(pushes.get(0).id, 0);
        assertEquals("Meeting accepted", accepted.extras.getString(Notification.EXTRA_TITLE));
        // The tap intent carries the push type as the type extra, and MainActivity reads that
        // extra to choose a section.
        assertEquals("calender", intent(accepted).getStringExtra("type"));
        Notification requested = notificationManager().getNotification(pushes.get(1).id, 0);
        assertEquals("Meeting request", requested.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("meeting", intent(requested).getStringExtra("type"));
    }

    @Test
    public void aNewTokenIsSentToTheServer() throws Exception {
        Meet.signIn("startup@example.com", "Startup#1");
        Africa2018FireBaseMessagingService service = Robolectric.setupService(Africa2018FireBaseMessagingService.class);
        // Runs on a background thread, as the messaging service's callbacks do.
        onPushThread(() -> service.onNewToken("token-after-refresh"));
        // The signed-in startup user is user 2 in the store, and the service must have sent the
        // new token there.
        assertEquals("token-after-refresh", server.store().users.get("2").token);
    }

    /** Hands a push to the app's messaging service off the main thread, as the push service does. */
    private static void receive(Push push) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("id", push.id);
        data.put("type", push.type);
        // HashMap takes a null value, so a push without an image still builds a message.
        data.put("image", push.image);
        receive(new RemoteMessage(data, new RemoteMessage.Notification(push.title, push.body)));
    }

    private static void receive(RemoteMessage message) throws Exception {
        // setupService creates a new service and runs its onCreate for each message, so no service
        // state carries over between pushes.
        Africa2018FireBaseMessagingService service = Robolectric.setupService(Africa2018FireBaseMessagingService.class);
        onPushThread(() -> service.onMessageReceived(message));
    }

    /**
     * Runs work on a new thread and waits with AppTesting.until for that thread to end. Anything
     * the work throws is caught there and rethrown on the test thread, so a failure inside the
     * service still fails the test.
     */
    private static void onPushThread(Runnable work) throws Exception {
        // A one-element array because the lambda can only capture an effectively final variable
        // but must hand the failure back.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        AppTesting.until(() -> !thread.isAlive());
        // Wrapping in AssertionError keeps the original throwable as the cause.
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    /** The activity the notification's tap starts, as MainActivity opens it. */
    private static Intent opened(Notification notification) {
        // Building MainActivity with the tap intent lets the app route it just as it would a real
        // tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent(notification)).setup().get();
        // Started intents without a component, such as permission requests, are skipped, and the
        // first intent that names a screen is returned.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity())
            if (next.getComponent() != null) return next;
        throw new AssertionError("no screen was opened");
    }

    private static Intent intent(Notification notification) {
        // The saved intent is the one inside the PendingIntent; every tap is expected to reach
        // MainActivity first.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static org.robolectric.shadows.ShadowNotificationManager notificationManager() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static A1SApiInterface api() {
        // Uses the app's own component, so test requests reach the same server as the app's calls.
        return A1SApp.get(RuntimeEnvironment.getApplication()).getComponent().a1SApiInterface();
    }

    /**
     * Scans the store under its lock and returns the first slot matching user, date and start
     * time; it fails if none matches.
     */
    private Store.Slot slotOf(String userId, String dateId, String from) {
        synchronized (server.store()) {
            for (Store.Slot s : server.store().slots.values())
                if (s.userId.equals(userId) && s.dateId.equals(dateId) && s.from.equals(from)) return s;
        }
        throw new AssertionError("no slot " + from);
    }

    /**
     * Expects a non-empty list; on an empty one, get(-1) throws.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
