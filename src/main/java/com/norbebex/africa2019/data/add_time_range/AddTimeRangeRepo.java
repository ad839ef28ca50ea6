/*
 * Sends the user's chosen available time slots to the server and exposes the result as observable
 * state. addTimeRange reads the language and user id from shared preferences and wraps them with
 * the dates in a request body. It hands the body to AddTimeRangeService, marks the returned
 * LiveData as loading, and returns it for the caller to observe.
 */
package com.norbebex.africa2019.data.add_time_range;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.add_time_range.models.AddTimeRangeRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.AvailableDate;

import java.util.ArrayList;

public class AddTimeRangeRepo {

    private AddTimeRangeService service;
    private A1SSharedPreference a1SSharedPreference;


    public AddTimeRangeRepo(A1SSharedPreference a1SSharedPreference,
                            A1SApiInterface a1SApiInterface) {
        this.a1SSharedPreference = a1SSharedPreference;
        // Each repository builds and owns its own service around the given API interface.
        service = new AddTimeRangeService(a1SApiInterface);
    }

    public LiveData<Resource<Object>> addTimeRange(ArrayList<AvailableDate> availableDates){
        MutableLiveData<Resource<Object>> networkResponse = service.requestAddTimeRange(
                new AddTimeRangeRequestBody(a1SSharedPreference.getLang(), availableDates,
                        a1SSharedPreference.getUserId()));
        // postValue can be called from any thread; the loading state reaches observers later, on
        // the main thread.
        networkResponse.postValue(Resource.<Object>loading());
        return networkResponse;
    }


}
