/*
 * Fetches the speakers of an agenda item and funnels every request's answer into one shared
 * mediator, which each call returns. A call emits loading, swaps the previous request for the new
 * one as the mediator's source, and forwards only the first value the new request produces. The
 * mediator and the last source live on the instance, so observers of one repo see only the latest
 * agenda item's result.
 */
package com.norbebex.africa2019.data.speakers;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.speakers.models.AgendaSpeakersRequestBody;
import com.norbebex.africa2019.entities.Attendee;

import java.util.List;

public class SpeakersRepo {

    private SpeakersService service;

    /**
     * Returned from every getSpeakers call, so a screen keeps observing the same value across
     * requests.
     */
    private MediatorLiveData<Resource<List<Attendee>>> mediatorLiveData = new MediatorLiveData<>();

    /**
     * Request whose answer the mediator is waiting for; null until the first call.
     */
    private LiveData<Resource<List<Attendee>>> lastSource;

    private A1SSharedPreference a1SSharedPreference;

    public SpeakersRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        service = new SpeakersService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<List<Attendee>>> getSpeakers(String agendaItemId) {

        final MutableLiveData<Resource<List<Attendee>>> listMutableLiveData = this.service
                .requestAgendaSpeakers(new AgendaSpeakersRequestBody(a1SSharedPreference.getLang(),
                agendaItemId));

        // Observers see loading at once, before the network answer arrives; like any setValue,
        // this needs the main thread.
        mediatorLiveData.setValue(Resource.loading());

        // The older request is detached, so its late answer cannot replace this one's.
        if (lastSource != null)
            mediatorLiveData.removeSource(lastSource);
        lastSource = listMutableLiveData;

        mediatorLiveData.addSource(listMutableLiveData, new Observer<Resource<List<Attendee>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<Attendee>> listResource) {
                // Detaching after the first value makes each request deliver once.
                mediatorLiveData.removeSource(listMutableLiveData);
                mediatorLiveData.setValue(listResource);
            }
        });

        return mediatorLiveData;

    }
}
