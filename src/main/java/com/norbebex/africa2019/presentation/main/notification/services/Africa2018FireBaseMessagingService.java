/*
 * Turns Firebase Cloud Messaging callbacks into app behaviour. For each incoming message it builds
 * the chat and unread repositories from the default shared preferences and a newly built Dagger
 * service component. It then posts a system notification that opens MainActivity with the
 * message's "type" extra. Meeting and chat messages try to download a large icon from the API
 * image URL, and other types use the launcher icon. Every message refreshes the
 * unread-notification count, and chat messages also refresh the inbox. When a new registration
 * token arrives, it is sent to the server together with the stored user id and language.
 */
package com.norbebex.africa2019.presentation.main.notification.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.chat.ChatRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.unread.UnReadRepo;
import com.norbebex.africa2019.data.updateToken.models.UpdateTokenRequestBody;
import com.norbebex.africa2019.di.app.DaggerA1SServiceComponent;
import com.norbebex.africa2019.di.app.modules.ContextModule;
import com.norbebex.africa2019.entities.Notification;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class Africa2018FireBaseMessagingService extends FirebaseMessagingService {

    /**
     * Assigned again by initChatRepo on every message, so they are null until the first message
     * has been handled.
     */
    UnReadRepo unReadRepo;
    ChatRepo chatRepo;

    public static final String GENERAL_TOPIC = "General";
    public static final String TYPE_KEY = "type";
    /**
     * Passed to notify as the tag, with a fixed id of 0, so each new chat notification replaces
     * the previous one instead of stacking.
     */
    private final String CHAT_REQUEST_CODE = "221";


    public Africa2018FireBaseMessagingService() {
        super();
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Must run before sendNotification, which uses both repository fields.
        initChatRepo();
        sendNotification(remoteMessage);
    }

    private void initChatRepo() {
        A1SSharedPreference sharedPreference = new A1SSharedPreferenceImpl(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
        A1SApiInterface a1SApiInterface = DaggerA1SServiceComponent.builder()
                .contextModule(new ContextModule(getApplicationContext()))
                .build()
                .a1SApiInterface();
        chatRepo = ChatRepo.getInstance(a1SApiInterface, sharedPreference);
        unReadRepo = UnReadRepo.getINSTANCE(a1SApiInterface, sharedPreference);
    }


    private void sendNotification(RemoteMessage remoteMessage) {
        // The id is parsed as the PendingIntent request code, so "42" gives request code 42. Each
        // message id gets its own PendingIntent, and FLAG_UPDATE_CURRENT only refreshes the extras
        // of one with the same id.
        String msgId = remoteMessage.getData().get("id");
        String message = remoteMessage.getNotification().getBody();
        String title = remoteMessage.getNotification().getTitle();
        String type = remoteMessage.getData().get("type");
        String imageName = remoteMessage.getData().get("image");

        Intent intent = new Intent(this, MainActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("type", type) ;
        intent.putExtras(bundle);
        // If MainActivity is already in the task, the activities above it are finished and it
        // receives the new extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Integer.valueOf(msgId), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap bitmap ;
        // valueOf needs the data "type" to match an enum constant name exactly, otherwise it
        // throws IllegalArgumentException.
        Notification.Type notificationType = Notification.Type.valueOf(type) ;

        if (notificationType == Notification.Type.meeting || notificationType == Notification.Type.chat){
            try {
                // Picasso's get() is a blocking download, so the notification is only posted after
                // the image loads or fails.
                bitmap = Picasso.get()
                        .load(A1SApiInterface.IMAGE_URL + imageName)
                        .get();
            } catch (IOException e) {
                // The launcher icon is the fallback, so a failed download still produces a
                // notification.
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

            }
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        }
        // Refreshes the unread count for every message type, not just chat.
        unReadRepo.requestUnReadNotifications() ;



        if (notificationType == Notification.Type.chat) {
            // Uses the real message id before msgId is replaced by the shared chat tag below.
            chatRepo.notifyNewMessage(msgId);
            // all chat messages share one notification tag
            msgId = CHAT_REQUEST_CODE;
            unReadRepo.requestUnReadInbox() ;
        }


        // Here msgId is the notification tag, which is the message id for non-chat types.
        notifyWithIamge(bitmap, message, pendingIntent, msgId, title);
    }

    @Override
    public void onNewToken(String token) {
        A1SSharedPreference a1SSharedPreference = new A1SSharedPreferenceImpl(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
        // The server call runs synchronously on the callback's thread, before super is called.
        requestChangeToken(token, a1SSharedPreference.getUserId(), a1SSharedPreference.getLang());
        super.onNewToken(token);
    }

    private void notifyWithIamge(Bitmap bitmap, String message, PendingIntent pendingIntent, String msgId, String title) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "Africa2019Chanel")
                        .setSmallIcon(R.mipmap.notifications_small_icon)
                        .setLargeIcon(bitmap)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are told apart by tag only, because the id is always 0, so a repeated tag
        // replaces the earlier notification.
        notificationManager.notify(msgId, 0, notificationBuilder.build());
    }

    private void requestChangeToken(String token, String userId, String lng) {
        // Builds a separate component per call rather than reusing the one made in initChatRepo.
        A1SApiInterface client = DaggerA1SServiceComponent.builder().contextModule(new ContextModule(getApplicationContext()))
                .build().a1SApiInterface();
        try {
            // execute() blocks until the request completes. The response body is not read, and an
            // IOException is only printed.
            client.changeToken(new UpdateTokenRequestBody(lng, userId, token)).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
