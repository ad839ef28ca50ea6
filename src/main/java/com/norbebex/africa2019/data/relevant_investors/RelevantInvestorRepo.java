/*
 * Fetches the investors relevant to the current user and republishes the result through one
 * long-lived MediatorLiveData. Each request builds its body from the stored language and user id
 * and asks RelevantInvestorService for a fresh source. It then posts LOADING and forwards the
 * source's first emission.
 */
package com.norbebex.africa2019.data.relevant_investors;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.relevant_investors.model.RelevantInvestorRequestBody;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Investor;

import java.util.List;

public class RelevantInvestorRepo {

    private A1SSharedPreference a1SSharedPreference;
    private RelevantInvestorService service;
    /**
     * One mediator is shared by every call, so observers of an earlier request also receive later
     * results.
     */
    private MediatorLiveData<Resource<List<Investor>>> mediatorLiveData = new MediatorLiveData<>();

    public RelevantInvestorRepo(A1SApiInterface a1SApiInterface , A1SSharedPreference a1SSharedPreference)
    {
        service = new RelevantInvestorService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<List<Investor>>> requestReleventInvestors()
    {
        RelevantInvestorRequestBody requestBody = new RelevantInvestorRequestBody(a1SSharedPreference.getLang() ,
               a1SSharedPreference.getUserId());

        final LiveData<Resource<List<Investor>>> serviceSource = service.requestRelevantInvestors(requestBody);
        // postValue is applied later on the main thread; if a result is posted before that
        // happens, only the last posted value is delivered.
        mediatorLiveData.postValue(Resource.loading());
        mediatorLiveData.addSource(serviceSource, new Observer<Resource<List<Investor>>>() {
            @Override
            public void onChanged(Resource<List<Investor>> listResource) {
                // Detaching on the first value forwards one response per request and keeps old
                // sources from piling up across calls.
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.postValue(listResource);
            }
        });
        return mediatorLiveData;
    }

}
