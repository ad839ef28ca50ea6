/*
 * Wraps two investor endpoints, the full list and the paginated list. Each method enqueues its
 * call and returns a fresh MutableLiveData, which SimpleNetworkCallBack fills when the response
 * arrives.
 */
package com.norbebex.africa2019.data.investor;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.investor.models.InvestorsRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.Investor;

import java.util.List;

class InvestorsService {

    private A1SApiInterface a1SApiInterface;

    InvestorsService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Returns before the network answers; observers receive the Resource once the callback sets
     * it.
     */
    MutableLiveData<Resource<List<Investor>>> getInvestors(InvestorsRequestBody investorsRequestBody) {
        final MutableLiveData<Resource<List<Investor>>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface
                .requestInvestors(investorsRequestBody)
                .enqueue(new SimpleNetworkCallBack<>().with(mutableLiveData));

        return mutableLiveData;
    }

    /**
     * Sends the caller's body unchanged through requestPagintaionInvestors. Nothing here reads
     * preferences or adds defaults.
     */
    MutableLiveData<Resource<List<Investor>>> getPaginationInvestors(InvestorsRequestBody requestBody) {
        final MutableLiveData<Resource<List<Investor>>> resourceMutableLiveData = new MutableLiveData<>();
        a1SApiInterface
                .requestPagintaionInvestors(requestBody)
                .enqueue(new SimpleNetworkCallBack<>().with(resourceMutableLiveData));

        return resourceMutableLiveData;
    }
}
