/*
 * Backs the attendee details screen: it builds attendee, agenda and meeting repositories from the
 * API, preferences, database and executors, passes meeting and calendar actions straight to them,
 * and caches the speaker's session list in one MutableLiveData. getSpeakerAgendaItems fetches only
 * when nothing usable is cached, and a forever observer copies each repository emission into that
 * cache.
 */
package com.norbebex.africa2019.presentation.main.attendee.details;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.agenda.AgendaRepo;
import com.norbebex.africa2019.data.attendee.AttendeeRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.schedule_meeting.ScheduleMeetingRepo;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.AgendaItem;

import java.util.List;

public class AttendeeDetailsViewModel extends ViewModel {
    private AttendeeRepo attendeeRepo;
    private AgendaRepo agendaRepo;
    private final ScheduleMeetingRepo scheduleMeetingRepo;
    private MutableLiveData<Resource<List<AgendaItem>>> mutableLiveData = new MutableLiveData<>();

    public AttendeeDetailsViewModel(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        this.attendeeRepo = new AttendeeRepo(a1SApiInterface, a1SSharedPreference);
        agendaRepo = new AgendaRepo(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        this.scheduleMeetingRepo = new ScheduleMeetingRepo(a1SApiInterface, a1SSharedPreference);
    }

    LiveData<Resource<Object>> requestMeeting(String attendeeId, String timeSlotId, String dayId, String attendeeNum) {
        return scheduleMeetingRepo.requestAMeeting(attendeeId, timeSlotId, dayId, attendeeNum);
    }

    LiveData<Resource<Object>> calendarActionClicked(AgendaItem agendaItem) {
        // Flag "1" means the session is already in the calendar, so it is removed; any other
        // value, including "0", adds it.
        if (agendaItem.getAddedToCalender().equals("1")) //remove from calendar
            return agendaRepo.removeFromCalendar(agendaItem.getId());
        else//add to calendar
            return agendaRepo.addToCalendar(agendaItem.getId());
    }

    /**
     * Returns the shared LiveData; a new fetch starts when there is no value or the last one
     * failed, otherwise the current value is set again so observers receive it, for example a
     * SUCCESS list is redelivered without a network call.
     */
    LiveData<Resource<List<AgendaItem>>> getSpeakerAgendaItems(String speakerId) {
        if (requestDataAgain(mutableLiveData.getValue())) {
            requestSpeakerAgendaItems(speakerId);
        } else
            mutableLiveData.setValue(mutableLiveData.getValue());

        return mutableLiveData;
    }

    private void requestSpeakerAgendaItems(String speakerId) {
        // observeForever is not tied to a lifecycle, so every emission from the repository, from
        // LOADING through SUCCESS or ERROR, is copied into mutableLiveData whether or not anyone
        // is watching it.
        attendeeRepo.getSpeakersAgendaItems(speakerId).observeForever(resourceObserver);
    }

    /**
     * LOADING and SUCCESS keep the current value; ERROR, CONNECTION_ERROR, null and any other
     * status lead to a new request.
     */
    private boolean requestDataAgain(Resource value) {
        if (value == null)
            return true;

        switch (value.status) {
            case ERROR:
                return true;
            case CONNECTION_ERROR:
                return true;
            case LOADING:
                return false;
            case SUCCESS:
                return false;
            default:
                return true;

        }
    }

    private Observer<Resource<List<AgendaItem>>> resourceObserver = new Observer<Resource<List<AgendaItem>>>() {
        @Override
        public void onChanged(Resource<List<AgendaItem>> listResource) {
            mutableLiveData.setValue(listResource);
        }
    };
}
