/*
 * Switches the user's notification setting on the server by sending language, user id and a flag
 * of "1" or "0" through AllowNotificationService. Both methods set the service's LiveData to
 * loading and return it. Nothing is cached locally, so the outcome is visible only to whoever
 * observes that LiveData.
 */
package com.norbebex.africa2019.data.allow_notification;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.allow_notification.models.AllowNotificationRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class AllowNotificationRepo {

    private AllowNotificationService allowNotificationService;
    private A1SSharedPreference a1SSharedPreference;

    public AllowNotificationRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.allowNotificationService = new AllowNotificationService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<Object>> allowNotification() {
        // Setting loading uses setValue, which LiveData allows only on the main thread, so both
        // methods must be called from it.
        AllowNotificationRequestBody allowNotificationRequestBody = new AllowNotificationRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId(), "1");
        MutableLiveData<Resource<Object>> resourceMutableLiveData = allowNotificationService.allowNotifications(allowNotificationRequestBody);
        resourceMutableLiveData.setValue(Resource.loading());
        return resourceMutableLiveData;
    }

    public LiveData<Resource<Object>> turnOffNotification() {
        // Same request as allowNotification, with flag "0" instead of "1".
        AllowNotificationRequestBody allowNotificationRequestBody = new AllowNotificationRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId(), "0");
        MutableLiveData<Resource<Object>> resourceMutableLiveData = allowNotificationService.allowNotifications(allowNotificationRequestBody);
        resourceMutableLiveData.setValue(Resource.loading());
        return resourceMutableLiveData;
    }
}
