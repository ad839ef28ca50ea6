/*
 * Sends the delete-time-slot request through the API interface and exposes its untyped result as
 * LiveData.
 */
package com.norbebex.africa2019.data.delete_time_slot;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.delete_time_slot.model.DeleteTimeSlotRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;

class DeleteTimeSlotService {

    private A1SApiInterface a1SApiInterface;

    DeleteTimeSlotService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<Object>> requestDeleteTimeSlot(DeleteTimeSlotRequestBody requestBody) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        // enqueue runs the call asynchronously, so the method returns the still-empty LiveData at
        // once; the callback built with with(liveData) is handed that same instance to publish
        // into.
        a1SApiInterface.requestDeleteTimeSlot(requestBody)
                .enqueue(new SimpleNetworkCallBack<Object>().with(liveData));
        return liveData;
    }

}
