/*
 * Wraps the industries API call. The request is enqueued, and a SimpleNetworkCallBack bound to a
 * new MutableLiveData delivers the outcome into it.
 */
package com.norbebex.africa2019.data.industries;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.industries.models.IndustriesRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.Industry;

import java.util.List;

class IndustriesService {

    private A1SApiInterface a1SApiInterface;

    IndustriesService(final A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Returns at once with an empty holder, and each call gets its own. The Resource appears only
     * when the enqueued callback fires, so callers must observe rather than read the value right
     * away.
     */
    MutableLiveData<Resource<List<Industry>>> getInterests(final IndustriesRequestBody industriesRequestBody) {
        final MutableLiveData<Resource<List<Industry>>> resourceMutableLiveData = new MutableLiveData<>();
        a1SApiInterface
                .requestIndustries(industriesRequestBody)
                .enqueue(new SimpleNetworkCallBack<>()
                        .with(resourceMutableLiveData));
        return resourceMutableLiveData;
    }
}
