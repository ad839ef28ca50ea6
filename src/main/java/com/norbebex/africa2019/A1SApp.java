package com.norbebex.africa2019;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.di.app.DaggerAppComponent;
import com.norbebex.africa2019.di.app.modules.ContextModule;
import com.norbebex.africa2019.domain.user_behavior.UserBehaviour;
import com.norbebex.africa2019.domain.user_behavior.providers.UserBehaviourProvidor;
import com.norbebex.africa2019.entities.User;
import com.squareup.picasso.Picasso;

/**
 * Holds the one AppComponent of the process.
 */
public class A1SApp extends Application {
    // The id the notification builders of the app post to.
    private static final String CHANNEL_ID = "Africa2019Chanel";

    private AppComponent component;

    public static A1SApp get(Context context) {
        return (A1SApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
        // Picasso.get() callers share the injected instance and so its OkHttpClient.
        try {
            Picasso.setSingletonInstance(component.picasso());
        } catch (IllegalStateException e) {
            // A singleton was already set in this process; keep it.
        }
        createNotificationChannel();
    }

    public AppComponent getComponent() {
        return component;
    }

    /**
     * Follows the user type stored at login or on completing the profile. Before any type is
     * stored the participant behaviour applies.
     */
    public UserBehaviour getUserBehaviour() {
        User.UserTypes type = component.a1SSharedPreference().getUserType();
        return UserBehaviourProvidor.ProvideUserBehaviour(type == null ? User.UserTypes.Participant : type);
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
