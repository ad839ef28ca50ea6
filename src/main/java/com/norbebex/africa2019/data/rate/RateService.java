/*
 * Wraps the add-rate API call: it enqueues the request with a SimpleNetworkCallBack bound to one
 * LiveData and returns that LiveData to the caller.
 */
package com.norbebex.africa2019.data.rate;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.rate.model.RateRequestBody;

class RateService {

    private A1SApiInterface a1SApiInterface;
    /**
     * Created once per service, so every requestAddRate call returns this same instance and later
     * results overwrite earlier ones.
     */
    private MutableLiveData<Resource<Object>> mutableLiveData = new MutableLiveData<>();

    RateService(A1SApiInterface a1SApiInterface)
    {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<Object>> requestAddRate(RateRequestBody rateRequestBody)
    {
        a1SApiInterface.requestAddRate(rateRequestBody)
                .enqueue(new SimpleNetworkCallBack<Object>().with(mutableLiveData));
        return mutableLiveData;
    }

}
