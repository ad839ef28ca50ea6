/*
 * Loads the user's notifications. The stored language and user id form the request body, the
 * service starts the call, and the repo marks the returned LiveData as loading before handing it
 * to the caller.
 */
package com.norbebex.africa2019.data.notification;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.notification.model.NotificationRequestBody;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Notification;

import java.util.List;

public class NotificationRepo {


    private NotificationService notificationService;
    private A1SSharedPreference a1SSharedPreference;

    public NotificationRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        notificationService = new NotificationService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<List<Notification>>> getNotifications() {

        MutableLiveData<Resource<List<Notification>>> liveData =
            notificationService.getNotifications(new NotificationRequestBody(a1SSharedPreference.getLang(),a1SSharedPreference.getUserId()));

        // setValue requires the main thread; the loading state is set only after the request has
        // been queued.
        liveData.setValue(Resource.loading());

        return liveData;

    }



}
