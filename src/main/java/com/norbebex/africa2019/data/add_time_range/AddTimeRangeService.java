/*
 * Wraps the single add-time-range API call so that its asynchronous reply shows up as a LiveData.
 * The repository calls requestAddTimeRange once per submission and observes the returned object.
 */
package com.norbebex.africa2019.data.add_time_range;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.add_time_range.models.AddTimeRangeRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;

class AddTimeRangeService {

    private A1SApiInterface a1SApiInterface;

    AddTimeRangeService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Creates a new LiveData for each call, so separate submissions never share state. enqueue
     * returns at once, and the SimpleNetworkCallBack bound to networkResponse fills in the result
     * later.
     */
    MutableLiveData<Resource<Object>> requestAddTimeRange(AddTimeRangeRequestBody addTimeRangeRequestBody){
        MutableLiveData<Resource<Object>> networkResponse = new MutableLiveData<>();
        a1SApiInterface
                .requestAddTimeRange(addTimeRangeRequestBody)
                .enqueue(new SimpleNetworkCallBack<Object>().with(networkResponse));
        return networkResponse;
    }

}
