/*
 * Drives the chat screens through the UI under Robolectric while ServerRule runs the server and
 * its Store. The signed-in user opens the inbox from the main screen, opens the single
 * conversation, reads it and sends a message, and the test checks both the views and what the
 * store recorded. Each next screen is built from the Intent the previous one started, and
 * AppTesting.until polls because server answers arrive asynchronously. The second test sends a
 * message the server refuses and then a normal one, and checks that only the refused one leaves
 * the list.
 */
package com.norbebex.africa2019.meetings;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.chat.inbox.InboxActivity;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.testing.AppTesting;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import standin.ServerRule;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void inboxOpensTheConversationWhereASentMessageShowsAndReachesTheOtherUser() throws Exception {
        // Meet.signIn clears the ChatRepo singleton first, so the repo is rebuilt on this test's
        // application.
        MainActivity main = Meet.signedInMain("investor@example.com", "Investor#1");
        TextView inboxBadge = main.findViewById(R.id.inbox_badge);
        // The badge starts at one unread message from the seeded data.
        AppTesting.until(() -> inboxBadge.isShown() && inboxBadge.getText().toString().equals("1"));

        main.addInbox();
        // addInbox only starts an Intent; the test builds InboxActivity from it.
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView dialogs = inbox.findViewById(R.id.dialogs_list);
        AppTesting.until(() -> Meet.rows(dialogs, R.id.dialogName).equals(Collections.singletonList("Kofi Mensah from AgriLink")));
        assertEquals(Collections.singletonList("Great, thank you!"), Meet.rows(dialogs, R.id.dialogLastMessage));
        // The unread count shows in the row's bubble before the conversation is opened.
        assertEquals(Collections.singletonList("1"), Meet.rows(dialogs, R.id.dialogUnreadBubble));

        Meet.row(dialogs, R.id.dialogName, "Kofi Mensah from AgriLink").performClick();
        // Clicking the row clears its unread bubble.
        AppTesting.until(() -> Meet.rows(dialogs, R.id.dialogUnreadBubble).isEmpty());
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        // The conversation is keyed by the other user's id, 2, which the stored message's
        // receiverId matches below.
        assertEquals("2", opened.getStringExtra(MessagesActivity.INBOX_ID_KEY));
        MessagesActivity chat = Robolectric.buildActivity(MessagesActivity.class, opened).setup().get();
        // The toolbar title uses a different wording from the inbox row's name.
        assertEquals("Kofi Mensah at AgriLink", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        AppTesting.until(() -> Meet.rows(messages, R.id.messageText).size() == 3);
        // Compared as sets, so only which messages show is checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList("Hello, could we talk about AgriLink?", "Sure, see you at the pitches.", "Great, thank you!")),
                new HashSet<>(Meet.rows(messages, R.id.messageText)));
        // Reading the conversation clears the unread count on the main screen.
        AppTesting.until(() -> inboxBadge.getVisibility() == View.GONE);

        // send() fills the input and taps the button, as a user would.
        send(chat, "When can we meet?");
        assertTrue(Meet.rows(messages, R.id.messageText).contains("When can we meet?"));
        // The inbox activity is still alive, so its row updates to the new last message.
        AppTesting.until(() -> Meet.rows(dialogs, R.id.dialogLastMessage).equals(Collections.singletonList("When can we meet?")));
        // Sender 1 is the signed-in user and receiver 2 the other party.
        Store.Message sent = last(server.store().messages);
        assertEquals("1", sent.senderId);
        assertEquals("2", sent.receiverId);
        assertEquals("When can we meet?", sent.text);
        // The new message is stored unread for the receiver.
        assertTrue(!sent.read);
        // A push of type chat is recorded for user 2.
        assertEquals("chat", last(server.server().pushesFor("2")).type);
    }

    @Test
    public void aRefusedMessageLeavesTheConversationWhileTheNextOneStays() throws Exception {
        Meet.signIn("investor@example.com", "Investor#1");
        MessagesActivity chat = Robolectric.buildActivity(MessagesActivity.class, new Intent()
                .putExtra(MessagesActivity.INBOX_ID_KEY, "2")).setup().get();
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        // Three seeded messages load first.
        AppTesting.until(() -> Meet.rows(messages, R.id.messageText).size() == 3);

        // The server refuses a blank message; the next one is sent before that answer comes.
        send(chat, "   ");
        send(chat, "Are you there?");
        // Both messages show at once, before any server answer, so the list adds sent messages
        // ahead of the reply.
        assertTrue(Meet.rows(messages, R.id.messageText).containsAll(Arrays.asList("   ", "Are you there?")));
        // Once the refusal arrives, only the blank message is taken out.
        AppTesting.until(() -> !Meet.rows(messages, R.id.messageText).contains("   "));
        // Only the second message reaches the store.
        AppTesting.until(() -> "Are you there?".equals(last(server.store().messages).text));
        assertTrue(Meet.rows(messages, R.id.messageText).contains("Are you there?"));
        // Three seeded messages plus the one accepted make four.
        assertEquals(4, Meet.rows(messages, R.id.messageText).size());
    }

    /**
     * Uses ChatKit's MessageInput: its edit text and its send button.
     */
    private static void send(MessagesActivity chat, String text) {
        MessageInput input = chat.findViewById(R.id.input);
        input.getInputEditText().setText(text);
        input.getButton().performClick();
    }

    /**
     * Reads the last element while holding the store's lock, the same object the tests lock when
     * they read or change the store.
     */
    private <T> T last(List<T> list) {
        synchronized (server.store()) {
            return list.get(list.size() - 1);
        }
    }
}
