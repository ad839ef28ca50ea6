/*
 * Sends the notification request and binds its callback to a LiveData field created once per
 * service, so every call to getNotifications returns and updates the same holder.
 */
package com.norbebex.africa2019.data.notification;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.notification.model.NotificationRequestBody;
import com.norbebex.africa2019.entities.Notification;

import java.util.List;

class NotificationService {

    private A1SApiInterface a1SApiInterface;

    /**
     * Created with the service and never replaced, so observers from an earlier call keep
     * receiving values from later requests.
     */
    private MutableLiveData<Resource<List<Notification>>> liveData = new MutableLiveData<>();

    NotificationService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }


    MutableLiveData<Resource<List<Notification>>> getNotifications(NotificationRequestBody requestBody) {

        a1SApiInterface.requestNotifications(requestBody).enqueue(
                new SimpleNetworkCallBack<List<Notification>>().with(liveData)
        );

        return liveData;

    }


}
