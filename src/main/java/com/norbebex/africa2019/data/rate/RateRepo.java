/*
 * Sends a user's rating of a startup to the server and exposes the outcome as observable state.
 * The language and user id come from shared preferences, and RateService enqueues the call. The
 * repo then marks the returned LiveData as loading and keeps it observed until a non-loading
 * status appears.
 */
package com.norbebex.africa2019.data.rate;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.rate.model.RateRequestBody;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class RateRepo {

    private A1SSharedPreference a1SSharedPreference;
    private RateService rateService;

    public RateRepo(A1SApiInterface a1SApiInterface , A1SSharedPreference a1SSharedPreference)
    {
        rateService = new RateService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<Object>> requestAddRate(String startUpId , double rate)
    {
        final MutableLiveData<Resource<Object>> resourceMutableLiveData;
        RateRequestBody requestBody = new RateRequestBody(a1SSharedPreference.getLang() ,
                a1SSharedPreference.getUserId(), startUpId , rate);
        resourceMutableLiveData = rateService.requestAddRate(requestBody);
        // setValue must run on the main thread, so requestAddRate has to be called from there.
        resourceMutableLiveData.setValue(Resource.loading());

        // observeForever delivers the current LOADING value at once, which the check ignores, so
        // removal waits for the next status.
        resourceMutableLiveData.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                // Stays only until this request's result arrives.
                if (objectResource.status != Resource.Status.LOADING)
                    resourceMutableLiveData.removeObserver(this);
            }
        });


        return resourceMutableLiveData;
    }

}
