/*
 * Wraps A1SApiInterface requests. Each method creates a fresh MutableLiveData, enqueues the
 * request with a SimpleNetworkCallBack bound to it, and returns the LiveData at once, before any
 * response arrives, for the repository to observe.
 */
package com.norbebex.africa2019.data.agenda;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.agenda.model.AddToCalendarRequestBody;
import com.norbebex.africa2019.data.agenda.model.AgendaRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.SectionedDate;

import java.util.List;

class AgendaService {
    private A1SApiInterface a1SApiInterface;

    AgendaService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Each getAgenda call gets its own LiveData, so it never receives an earlier call's response.
     */
    LiveData<Resource<List<SectionedDate<AgendaItem>>>> getAgenda(AgendaRequestBody agendaRequestBody){
        MutableLiveData<Resource<List<SectionedDate<AgendaItem>>>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestAgenda(agendaRequestBody).enqueue(new SimpleNetworkCallBack<>().with(mutableLiveData));
        return mutableLiveData;
    }

    /**
     * Returns the mutable type so the caller can set loading and observe it. It serves both adding
     * and removing; only the flag in the request body differs.
     */
    MutableLiveData<Resource<Object>> addToCalendar(AddToCalendarRequestBody addToCalendarRequestBody){
        MutableLiveData<Resource<Object>> calendarMutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestAddToCalendar(addToCalendarRequestBody).enqueue(new SimpleNetworkCallBack<>().with(calendarMutableLiveData));
        return calendarMutableLiveData;
    }
}
