/*
 * Gives callers the attendee list and one speaker's agenda items as LiveData of Resource. Each
 * getter marks its own long-lived mediator as loading and builds a request from values in
 * A1SSharedPreference. It then asks AttendeeService for a new LiveData and passes that source's
 * first value into the mediator before detaching it. Every call returns the same mediator object,
 * so all callers of one getter watch one stream.
 */
package com.norbebex.africa2019.data.attendee;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.attendee.models.AttndeeRequestBody;
import com.norbebex.africa2019.data.attendee.models.SpeakerAgendaItemsRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Attendee;

import java.util.List;

public class AttendeeRepo {
    private AttendeeService attendeeService;
    /**
     * There is one mediator for each kind of request, created with the repo and reused by every
     * call instead of being rebuilt.
     */
    private MediatorLiveData<Resource<List<Attendee>>> attendeesMediatorLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Resource<List<AgendaItem>>> agendaItemsMediatorLiveData = new MediatorLiveData<>();
    private A1SSharedPreference a1SSharedPreference;

    public AttendeeRepo(A1SApiInterface a1SApiInterface,
                        A1SSharedPreference a1SSharedPreference) {
        this.attendeeService = new AttendeeService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<List<Attendee>>> getAttendees() {
        // setValue runs only on the main thread, and it makes observers see loading before any
        // network result arrives.
        attendeesMediatorLiveData.setValue(Resource.loading());

        final LiveData<Resource<List<Attendee>>> serviceSource = attendeeService.requestAttendees(new AttndeeRequestBody(a1SSharedPreference.getLang()));

        attendeesMediatorLiveData.addSource(serviceSource, new Observer<Resource<List<Attendee>>>() {
            @Override
            public void onChanged(Resource<List<Attendee>> listResource) {
                // The source is removed on its first change, so each service LiveData passes on
                // one value here. Sources from earlier calls are not removed, so each one still
                // passes on its own answer when it arrives.
                attendeesMediatorLiveData.removeSource(serviceSource);
                attendeesMediatorLiveData.setValue(listResource);
            }
        });
        return attendeesMediatorLiveData;
    }

    public LiveData<Resource<List<AgendaItem>>> getSpeakersAgendaItems(String speakerId) {
        agendaItemsMediatorLiveData.setValue(Resource.loading());

        // The request holds the given speaker id plus the language and user id read from
        // preferences at the time of the call.
        final LiveData<Resource<List<AgendaItem>>> serviceSource = attendeeService.requestSpeakerAgendaItems(new SpeakerAgendaItemsRequestBody(a1SSharedPreference.getLang(), speakerId, a1SSharedPreference.getUserId()));

        agendaItemsMediatorLiveData.addSource(serviceSource, new Observer<Resource<List<AgendaItem>>>() {
            @Override
            public void onChanged(Resource<List<AgendaItem>> listResource) {
                agendaItemsMediatorLiveData.removeSource(serviceSource);
                agendaItemsMediatorLiveData.setValue(listResource);
            }
        });
        return agendaItemsMediatorLiveData;
    }
}
