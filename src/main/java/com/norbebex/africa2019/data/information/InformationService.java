/*
 * Issues the information API request asynchronously and exposes its outcome as LiveData that
 * SimpleNetworkCallBack fills.
 */
package com.norbebex.africa2019.data.information;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.information.models.InformationRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.Information;

import java.util.List;

public class InformationService {

    private A1SApiInterface a1SApiInterface;

    public InformationService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * A new holder is created for each request and returned before the response arrives. Callers
     * must observe it rather than read its value immediately.
     */
    public MutableLiveData<Resource<List<Information>>> requestInformations(InformationRequestBody informationRequestBody) {
        final MutableLiveData<Resource<List<Information>>> mutableLiveData = new MutableLiveData<>();

        a1SApiInterface
                .requestInformation(informationRequestBody)
                .enqueue(new SimpleNetworkCallBack<>().with(mutableLiveData));
        return mutableLiveData;
    }
}
