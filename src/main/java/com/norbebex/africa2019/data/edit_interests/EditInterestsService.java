/*
 * Sends the edit-interests request through the API interface and returns LiveData for its untyped
 * result.
 */
package com.norbebex.africa2019.data.edit_interests;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.edit_interests.models.EditInterestsRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;

class EditInterestsService {

    private A1SApiInterface a1SApiInterface;

    EditInterestsService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<Object>> requestEditInterests(EditInterestsRequestBody requestBody) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        // enqueue returns at once, so the LiveData is still empty when returned; the callback
        // built with with(liveData) gets this new instance to publish the outcome into.
        a1SApiInterface.requestEditInterests(requestBody)
                .enqueue(new SimpleNetworkCallBack<Object>().with(liveData));
        return liveData;
    }

}
