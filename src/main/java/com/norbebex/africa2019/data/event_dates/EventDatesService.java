/*
 * Sends the event-dates request through the API interface and exposes its List<EventDate> result
 * as LiveData, which EventDatesRepo uses as the network call of its bound resource.
 */
package com.norbebex.africa2019.data.event_dates;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.event_dates.models.EventDatesRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.EventDate;

import java.util.List;

class EventDatesService {

    private A1SApiInterface a1SApiInterface;
    EventDatesService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Each call gets its own LiveData, so a request never receives an earlier request's result.
     */
    LiveData<Resource<List<EventDate>>> requestEventDates(EventDatesRequestBody requestBody) {
        MutableLiveData<Resource<List<EventDate>>> mutableLiveData = new MutableLiveData<>();
        // enqueue returns immediately, so the LiveData is still empty when returned;
        // with(mutableLiveData) links it as the destination for the callback's result.
        a1SApiInterface.requestEventDates(requestBody)
                .enqueue(new SimpleNetworkCallBack<List<EventDate>>().with(mutableLiveData));
        return mutableLiveData;
    }

}
