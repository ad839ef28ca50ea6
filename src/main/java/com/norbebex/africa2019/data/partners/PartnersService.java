/*
 * Issues the partners request for a given body and returns a new LiveData bound to the network
 * callback, so each call gets its own holder; PartnersRepo uses this as its network source.
 */
package com.norbebex.africa2019.data.partners;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.partners.models.PartnersRequestBody;
import com.norbebex.africa2019.entities.partners.PartnerCategory;

import java.util.List;

class PartnersService {


    private A1SApiInterface a1SApiInterface;


    PartnersService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<List<PartnerCategory>>> getPartners(PartnersRequestBody partnersRequestBody) {

        MutableLiveData<Resource<List<PartnerCategory>>> mutableLiveData
                = new MutableLiveData<>();

        // enqueue returns immediately, so the returned LiveData holds no value yet and callers
        // need to observe it.
        a1SApiInterface.requestPartners(partnersRequestBody).enqueue(
                new SimpleNetworkCallBack<List<PartnerCategory>>().with(mutableLiveData));

        return mutableLiveData;
    }

}
