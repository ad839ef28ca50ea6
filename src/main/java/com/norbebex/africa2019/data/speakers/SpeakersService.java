/*
 * Sends the agenda speakers request: each call creates a new live value, enqueues the call
 * asynchronously with a network callback bound to that value, and returns it while it is still
 * empty, so the value gets its first item only when the callback fires.
 */
package com.norbebex.africa2019.data.speakers;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.speakers.models.AgendaSpeakersRequestBody;
import com.norbebex.africa2019.entities.Attendee;

import java.util.List;

class SpeakersService {

    private A1SApiInterface a1SApiInterface;

    SpeakersService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * The value starts empty, so the repo's mediator delivers nothing on addSource and its first
     * delivery comes from the network callback.
     */
    MutableLiveData<Resource<List<Attendee>>> requestAgendaSpeakers(AgendaSpeakersRequestBody agendaSpeakersRequestBody) {
        MutableLiveData<Resource<List<Attendee>>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestAgendaSpeakers(agendaSpeakersRequestBody)
                .enqueue(new SimpleNetworkCallBack<List<Attendee>>().with(mutableLiveData));
        return mutableLiveData;
    }


}
