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
    /**
     * One LiveData is shared by every call, so each request writes into the same instance. Earlier
     * observers also see later results, and a new observer first receives the last stored value.
     */
    private MutableLiveData<Resource<List<EventDate>>> mutableLiveData = new MutableLiveData<>();
    EventDatesService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    LiveData<Resource<List<EventDate>>> requestEventDates(EventDatesRequestBody requestBody) {
        a1SApiInterface.requestEventDates(requestBody)
                .enqueue(new SimpleNetworkCallBack<List<EventDate>>().with(mutableLiveData));
        return mutableLiveData;
    }

}
