/*
 * Loads a user's industries of interest from the network and relays them through a single
 * MediatorLiveData shared by all calls. The language, and by default the user id, come from
 * A1SSharedPreference.
 */
package com.norbebex.africa2019.data.interestes;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.interestes.model.InterestesRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Industry;

import java.util.List;

public class InterestesRepo {
    private InterestsServices services;
    private MediatorLiveData<Resource<List<Industry>>> mediatorLiveData;
    private A1SSharedPreference a1SSharedPreference;

    public InterestesRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        mediatorLiveData = new MediatorLiveData<>();
        services = new InterestsServices(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<List<Industry>>> getInterestes(String userId) {
        final String finalUserId;
        // A null argument means the stored user. For example, getInterestes(null) sends the id
        // from preferences, while getInterestes("42") sends "42".
        if (userId != null) {
            finalUserId = userId;
        } else {
            finalUserId = a1SSharedPreference.getUserId();
        }
        // Loading is set on the shared mediator before the request starts, replacing whatever the
        // previous call left there.
        mediatorLiveData.setValue(Resource.loading());
        final LiveData<Resource<List<Industry>>> serviceSource = services.getInterestes(new InterestesRequestBody(a1SSharedPreference.getLang(), finalUserId));
        mediatorLiveData.addSource(serviceSource, new Observer<Resource<List<Industry>>>() {
            @Override
            public void onChanged(Resource<List<Industry>> listResource) {
                mediatorLiveData.removeSource(serviceSource);
                // The source is dropped first so that only its first emission is forwarded.
                // postValue then queues the result onto the main thread instead of applying it
                // inside this callback.
                mediatorLiveData.postValue(listResource);
            }
        });
        return mediatorLiveData;
    }
}
