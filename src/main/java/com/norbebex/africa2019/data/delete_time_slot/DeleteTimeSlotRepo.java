/*
 * Starts a request that deletes the given time slots for the stored user. The repository builds
 * the request body from the saved language and user id, hands it to DeleteTimeSlotService, and
 * returns the LiveData that the network callback later fills.
 */
package com.norbebex.africa2019.data.delete_time_slot;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.delete_time_slot.model.DeleteTimeSlotRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

import java.util.List;

public class DeleteTimeSlotRepo {

    private DeleteTimeSlotService service;
    private A1SSharedPreference a1SSharedPreference;


    public DeleteTimeSlotRepo(A1SSharedPreference a1SSharedPreference, A1SApiInterface a1SApiInterface) {
        this.a1SSharedPreference = a1SSharedPreference;
        service = new DeleteTimeSlotService(a1SApiInterface);
    }

    public LiveData<Resource<Object>> deleteTimeSlot(List<String> timeSlotsId) {
        MutableLiveData<Resource<Object>> liveData = service.requestDeleteTimeSlot(new DeleteTimeSlotRequestBody(
                a1SSharedPreference.getLang(),
                a1SSharedPreference.getUserId(),
                timeSlotsId
        ));
        // The returned LiveData is given a loading state so observers can show progress; postValue
        // queues it for the main thread, so this may be called from any thread.
        liveData.postValue(Resource.loading());
        return liveData;
    }

}
