/*
 * Sends profile-completion data to the API without blocking: each call makes its own
 * MutableLiveData, enqueues the request with a SimpleNetworkCallBack bound to that holder, and
 * returns the holder at once, before any response arrives.
 */
package com.norbebex.africa2019.data.complete_your_profile;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.complete_your_profile.model.CompletedProfileRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.User;

class CompleteYourProfileService {
    private A1SApiInterface a1SApiInterface;

    CompleteYourProfileService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<User>> sendCompleteProfileData(CompletedProfileRequestBody body) {
        MutableLiveData<Resource<User>> mutableLiveData = new MutableLiveData<>();
        // enqueue returns immediately; the callback built by with() is what later writes the
        // outcome into mutableLiveData.
        a1SApiInterface.sendCompleteProfileData(body).enqueue(new SimpleNetworkCallBack<>().with(mutableLiveData));
        return mutableLiveData;
    }
}
