/*
 * Sends the notification preference request. A new MutableLiveData is bound to a
 * SimpleNetworkCallBack, the call is enqueued, and the LiveData is returned at once. It is mutable
 * so AllowNotificationRepo can set a loading value before the response arrives.
 */
package com.norbebex.africa2019.data.allow_notification;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.allow_notification.models.AllowNotificationRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;

class AllowNotificationService {
    private A1SApiInterface a1SApiInterface;

    AllowNotificationService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<Object>> allowNotifications(AllowNotificationRequestBody allowNotificationRequestBody) {
        MutableLiveData<Resource<Object>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestAllowNotification(allowNotificationRequestBody).enqueue(new SimpleNetworkCallBack<>().with(mutableLiveData));
        return mutableLiveData;
    }
}
