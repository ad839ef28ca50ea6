/*
 * Wraps the two attendee API calls. Each method creates a new MutableLiveData and enqueues the
 * call with a SimpleNetworkCallBack bound to it. It then returns that LiveData at once, and the
 * LiveData stays empty until the callback writes a Resource into it.
 */
package com.norbebex.africa2019.data.attendee;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.attendee.models.AttndeeRequestBody;
import com.norbebex.africa2019.data.attendee.models.SpeakerAgendaItemsRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Attendee;

import java.util.List;

public class AttendeeService {
    private A1SApiInterface a1SApiInterface;

    /**
     * The constructor is package-private, and AttendeeRepo builds the service from its own API
     * interface.
     */
    AttendeeService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<List<Attendee>>> requestAttendees(AttndeeRequestBody requestBody) {
        MutableLiveData<Resource<List<Attendee>>> mutableLiveData = new MutableLiveData<>();
        // The LiveData is returned before the call completes, and only the callback set up by
        // with() gives it a value.
        a1SApiInterface.requestAttendees(requestBody).enqueue(new SimpleNetworkCallBack<List<Attendee>>().with(mutableLiveData));
        return mutableLiveData;
    }

    MutableLiveData<Resource<List<AgendaItem>>> requestSpeakerAgendaItems(SpeakerAgendaItemsRequestBody requestBody) {
        MutableLiveData<Resource<List<AgendaItem>>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestSpeakerAgendaItems(requestBody).enqueue(new SimpleNetworkCallBack<List<AgendaItem>>().with(mutableLiveData));
        return mutableLiveData;
    }
}
