// Stand-in for Firebase's FirebaseMessagingService: a small working replacement, written from this
// app's callers.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The base of the app's push service. Nothing delivers pushes here by itself: a test (or the
 * launcher) creates the service and calls {@link #onMessageReceived(RemoteMessage)} or
 * {@link #onNewToken(String)}, off the main thread as the real delivery does.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
