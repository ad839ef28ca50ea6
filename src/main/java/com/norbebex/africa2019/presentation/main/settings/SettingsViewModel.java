/*
 * Turns the settings screen's notification switch into a server call. It picks
 * AllowNotificationRepo's enable or disable request from one flag and returns the repository's
 * LiveData of the request status.
 */
package com.norbebex.africa2019.presentation.main.settings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.allow_notification.AllowNotificationRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class SettingsViewModel extends ViewModel {

    private AllowNotificationRepo allowNotificationRepo;

    public SettingsViewModel(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        allowNotificationRepo = new AllowNotificationRepo(a1SApiInterface, a1SSharedPreference);
    }

    /**
     * true maps to allowNotification and false to turnOffNotification; the fragment passes the
     * switch's new checked state.
     */
    public LiveData<Resource<Object>> allowNotification(boolean shouldAllow){
        if(shouldAllow){
            return allowNotificationRepo.allowNotification();
        }else return allowNotificationRepo.turnOffNotification();
    }
}
