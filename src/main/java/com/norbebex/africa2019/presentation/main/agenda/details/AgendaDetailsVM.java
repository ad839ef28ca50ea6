/*
 * Feeds the agenda details screen with its session's speakers and runs calendar add or remove
 * requests, building both repositories from the injected dependencies. Speaker results are relayed
 * from the repository into one long-lived speakerLiveData, so the activity keeps observing the
 * same object across retries and configuration changes. requestDataAgain inspects the last cached
 * Resource to decide whether getSpeakers hits the repository again.
 */
package com.norbebex.africa2019.presentation.main.agenda.details;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.agenda.AgendaRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.speakers.SpeakersRepo;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Attendee;

import java.util.List;

public class AgendaDetailsVM extends ViewModel {

    private SpeakersRepo speakersRepo;
    private AgendaRepo agendaRepo;

    public AgendaDetailsVM(A1SApiInterface apiInterface,
                           A1SSharedPreference sharedPreference,
                           A1SDatabase database,
                           AppExecutors appExecutors) {
        speakersRepo = new SpeakersRepo(apiInterface, sharedPreference);
        agendaRepo = new AgendaRepo(apiInterface, sharedPreference, database, appExecutors);
    }

    private MutableLiveData<Resource<List<Attendee>>> speakerLiveData = new MutableLiveData<>();



    /**
     * Copies each repository emission into speakerLiveData, which is the only LiveData the
     * activity sees.
     */
    private Observer<Resource<List<Attendee>>> speakersObserver = new Observer<Resource<List<Attendee>>>() {
        @Override
        public void onChanged(@Nullable Resource<List<Attendee>> listResource) {
            speakerLiveData.setValue(listResource);
        }
    };

    /**
     * Example: a cached SUCCESS triggers no request and the value is set again so observers
     * receive it; a cached ERROR starts a new request whose results arrive through
     * speakersObserver.
     */
    LiveData<Resource<List<Attendee>>> getSpeakers(String agendaId) {
        if (requestDataAgain(speakerLiveData.getValue())) {
            requestSpeakers(agendaId);
        } else {
            speakerLiveData.setValue(speakerLiveData.getValue());
        }
        return speakerLiveData;
    }

    private void requestSpeakers(String agendaId) {
        speakersRepo.getSpeakers(agendaId)
                .observeForever(speakersObserver);
    }

    /**
     * A flag of "1" means the session is already in the calendar, so the click removes it; any
     * other value adds it.
     */
    LiveData<Resource<Object>> calendarActionClicked(AgendaItem agendaItem) {
        if (agendaItem.getAddedToCalender().equals("1")) {
            return agendaRepo.removeFromCalendar(agendaItem.getId());
        } else {
            return agendaRepo.addToCalendar(agendaItem.getId());
        }
    }

    /**
     * Null means nothing has been requested yet; LOADING and SUCCESS suppress a duplicate request,
     * while ERROR and CONNECTION_ERROR allow a retry. The default of true covers any status not
     * listed.
     */
    private boolean requestDataAgain(Resource resource) {
        boolean requestAgain = true;
        if (resource == null) {
            requestAgain = true;
        } else {
            Resource.Status status = resource.status;
            switch (status) {
                case LOADING: {
                    requestAgain = false;
                    break;
                }
                case ERROR: {
                    requestAgain = true;
                    break;
                }
                case CONNECTION_ERROR: {
                    requestAgain = true;
                    break;
                }
                case SUCCESS: {
                    requestAgain = false;
                    break;
                }
            }
        }
        return requestAgain;
    }
}
