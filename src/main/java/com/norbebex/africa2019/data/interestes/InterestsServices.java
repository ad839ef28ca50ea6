/*
 * Sends the interests request for a given body and returns LiveData that SimpleNetworkCallBack
 * fills when the call completes.
 */
package com.norbebex.africa2019.data.interestes;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.interestes.model.InterestesRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.Industry;

import java.util.List;

class InterestsServices {
    private A1SApiInterface a1SApiInterface;

    InterestsServices(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Returns immediately. The enqueued call runs asynchronously, so the returned holder stays
     * empty until the callback sets a Resource.
     */
    LiveData<Resource<List<Industry>>> getInterestes(InterestesRequestBody interestesRequestBody) {
        // a fresh holder per call, so a previous result is not replayed to the new request
        final MutableLiveData<Resource<List<Industry>>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestInterests(interestesRequestBody).enqueue(new SimpleNetworkCallBack<>().with(mutableLiveData));
        return mutableLiveData;
    }
}
