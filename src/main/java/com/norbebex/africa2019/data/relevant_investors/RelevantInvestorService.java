/*
 * Issues the relevant-investors API call and returns a LiveData that the enqueued
 * SimpleNetworkCallBack is bound to.
 */
package com.norbebex.africa2019.data.relevant_investors;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.relevant_investors.model.RelevantInvestorRequestBody;
import com.norbebex.africa2019.entities.Investor;

import java.util.List;

public class RelevantInvestorService {

    private A1SApiInterface a1SApiInterface;

    public RelevantInvestorService(A1SApiInterface a1SApiInterface)
    {
        this.a1SApiInterface = a1SApiInterface;
    }

    public MutableLiveData<Resource<List<Investor>>> requestRelevantInvestors(RelevantInvestorRequestBody requestBody)
    {
        // A new LiveData per call keeps each request's result separate, unlike RateService, which
        // reuses one field for all calls.
        MutableLiveData<Resource<List<Investor>>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestRelevantInvestors(requestBody)
                .enqueue(new SimpleNetworkCallBack<List<Investor>>().with(mutableLiveData));
        return mutableLiveData;
    }

}
