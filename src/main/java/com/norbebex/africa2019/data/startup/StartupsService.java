/*
 * Sends the startups request: a new live value per call, enqueued asynchronously with the network
 * callback bound to it, and returned empty so the network-bound resource in the repo can observe
 * the outcome.
 */
package com.norbebex.africa2019.data.startup;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.startup.model.StartupRequestBody;
import com.norbebex.africa2019.entities.Startup;

import java.util.List;

class StartupsService {

    private A1SApiInterface a1SApiInterface;

    StartupsService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Returning LiveData instead of the mutable type gives callers a read-only view.
     */
    LiveData<Resource<List<Startup>>> requestStartups(StartupRequestBody startupRequestBody) {
        MutableLiveData<Resource<List<Startup>>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestStartups(startupRequestBody)
                .enqueue(new SimpleNetworkCallBack<List<Startup>>().with(mutableLiveData));
        return mutableLiveData;
    }


}
