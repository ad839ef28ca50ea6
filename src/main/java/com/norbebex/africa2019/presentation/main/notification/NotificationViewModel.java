/*
 * Loads notifications for the notifications screen and, after each successful load, asks the
 * unread repo to request unread notifications. Its NotificationRepo is built in the constructor
 * from the API interface and shared preferences. The UnReadRepo comes from UnReadRepo.getINSTANCE
 * instead of being constructed here.
 */
package com.norbebex.africa2019.presentation.main.notification;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.notification.NotificationRepo;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.unread.UnReadRepo;
import com.norbebex.africa2019.entities.Notification;

import java.util.List;

public class NotificationViewModel extends ViewModel {

    private NotificationRepo notificationRepo;
    private UnReadRepo unReadRepo;

    public NotificationViewModel(A1SApiInterface apiInterface, A1SSharedPreference a1SSharedPreference) {
        notificationRepo = new NotificationRepo(apiInterface, a1SSharedPreference);
        unReadRepo = UnReadRepo.getINSTANCE(apiInterface, a1SSharedPreference);
    }

    LiveData<Resource<List<Notification>>> getNotifications() {
        // Every call starts from the repo's getNotifications and attaches one more forever
        // observer to the result, which stays registered regardless of any screen's lifecycle.
        LiveData<Resource<List<Notification>>> notifications = notificationRepo.getNotifications();
        observeOn(notifications);
        return notifications;
    }

    // Refreshes the unread notification count once the notifications have loaded.
    private void observeOn(LiveData<Resource<List<Notification>>> notifications) {
        notifications.observeForever(new Observer<Resource<List<Notification>>>() {
            @Override
            public void onChanged(Resource<List<Notification>> listResource) {
                // Only SUCCESS triggers the request; every other status is ignored.
                switch (listResource.status) {
                    case SUCCESS:
                        unReadRepo.requestUnReadNotifications();
                        break;
                }
            }
        });
    }
}
