/*
 * Builds a change-password request from the caller's two passwords plus the language and user id
 * read from A1SSharedPreference, and returns the service's LiveData for the reply.
 */
package com.norbebex.africa2019.data.change_password;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.change_password.models.ChangePasswordRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class ChangePasswordRepo {
    private final ChangePasswordService changePasswordService;
    /**
     * Read on every call, so a changed language or user id is picked up by the next request.
     */
    private final A1SSharedPreference a1SSharedPreference;

    public ChangePasswordRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        changePasswordService = new ChangePasswordService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<Object>> changePassword(String currentPassword, String newPassword) {



        ChangePasswordRequestBody changePasswordRequestBody = new ChangePasswordRequestBody(
                a1SSharedPreference.getLang(),
                a1SSharedPreference.getUserId(),
                currentPassword,
                newPassword
        );
        MutableLiveData<Resource<Object>> resourceMutableLiveData = changePasswordService.changePassword(changePasswordRequestBody);
        // Runs after the request has been queued and marks the LiveData as loading. Because
        // setValue must run on the main thread, changePassword must be called there too.
        resourceMutableLiveData.setValue(Resource.loading());
        return resourceMutableLiveData;
    }
}
