/*
 * Package-private helper that enqueues the happening-now API call and hands back a new holder,
 * which SimpleNetworkCallBack bound to it fills with the Resource outcome.
 */
package com.norbebex.africa2019.data.happning_now;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.happning_now.models.HappeningNowRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.AgendaItem;

class HappeningNowService {

    private A1SApiInterface a1SApiInterface;

    HappeningNowService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<AgendaItem>> requestHappeningNow(HappeningNowRequestBody requestBody) {
        MutableLiveData<Resource<AgendaItem>> mutableLiveData = new MutableLiveData<>();
        // Only code in this package can call this; HappeningNowRepo observes the returned holder
        // through its mediator.
        a1SApiInterface.requestHappeningNow(requestBody).enqueue(new SimpleNetworkCallBack<>().with(mutableLiveData));
        return mutableLiveData;
    }
}
