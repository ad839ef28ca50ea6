/*
 * Submits the completed-profile form: the constructor wraps the given API interface in a
 * CompleteYourProfileService, and each send asks that service for a fresh LiveData tied to an
 * enqueued request, then marks it as loading before returning it.
 */
package com.norbebex.africa2019.data.complete_your_profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.complete_your_profile.model.CompletedProfileRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.User;

public class CompleteYourProfileRepo {
    private CompleteYourProfileService service;

    public CompleteYourProfileRepo(A1SApiInterface a1SApiInterface) {
        service = new CompleteYourProfileService(a1SApiInterface);
    }

    public LiveData<Resource<User>> sendCompleteYourProfile(CompletedProfileRequestBody body) {
        MutableLiveData<Resource<User>> data = service.sendCompleteProfileData(body);
        // LiveData.setValue throws off the main thread, so this method must be called from the
        // main thread.
        data.setValue(Resource.loading());
        return data;
    }
}
