/*
 * Holds the attendee list as LiveData for the attendee screen and decides when to fetch it again.
 * getAttendee starts a fetch through the attendee repo only when there is no value yet or the last
 * value was an error; otherwise it sets the current value again. Each fetch observes the repo's
 * LiveData forever and copies every emission into attendeeLiveData. Filtering, searching and
 * meeting requests pass straight through to the filter and the meeting repo.
 */
package com.norbebex.africa2019.presentation.main.attendee;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.attendee.AttendeeRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.schedule_meeting.ScheduleMeetingRepo;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.domain.filter.AttendeeFilter;
import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.entities.User;

import java.util.List;

public class AttendeeViewModel extends ViewModel {
    private AttendeeRepo repo;
    private ScheduleMeetingRepo scheduleMeetingRepo;
    private MutableLiveData<Resource<List<Attendee>>> attendeeLiveData = new MutableLiveData<>();
    private AttendeeFilter attendeeFilter = new AttendeeFilter();

    public AttendeeViewModel(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        repo = new AttendeeRepo(a1SApiInterface, a1SSharedPreference);
        scheduleMeetingRepo = new ScheduleMeetingRepo(a1SApiInterface, a1SSharedPreference);
    }

    LiveData<Resource<List<Attendee>>> getAttendee() {
        if (requestDataAgain(attendeeLiveData.getValue())) {
            requestattendee();
        } else {
            // Setting the same value again notifies the active observers anew with the cached list
            // or the loading state.
            attendeeLiveData.setValue(attendeeLiveData.getValue());
        }
        return attendeeLiveData;
    }

    void requestattendee() {
        // observeForever keeps receiving updates without a lifecycle owner, so results reach
        // attendeeLiveData even while no screen is observing it.
        repo.getAttendees().observeForever(attendeeObserver);
    }

    List<Attendee> filterAttendees(List<Attendee> attendees, List<User.UserTypes> userTypes) {
        return attendeeFilter.filterAttendees(attendees, userTypes);
    }

    List<Attendee> searchAttendees(List<Attendee> attendees, String text) {
        return attendeeFilter.searchAttendees(attendees, text);
    }

    LiveData<Resource<Object>> requestMeeting(String receiverId, String timeSlotsId, String dayId, String attendeeNum) {
        return scheduleMeetingRepo.requestAMeeting(receiverId, timeSlotsId, dayId, attendeeNum);
    }

    private Observer<Resource<List<Attendee>>> attendeeObserver = new Observer<Resource<List<Attendee>>>() {
        @Override
        public void onChanged(Resource<List<Attendee>> listResource) {
            attendeeLiveData.setValue(listResource);
        }
    };

    /**
     * Example: null, ERROR or CONNECTION_ERROR give true and trigger a fetch. LOADING gives false,
     * so a fetch already in progress is not started again, and SUCCESS gives false, so the cached
     * list is reused. Any other status also fetches again.
     */
    private boolean requestDataAgain(Resource value) {
        if (value == null) return true;

        switch (value.status) {
            case LOADING:
                return false;
            case ERROR:
                return true;
            case SUCCESS:
                return false;
            case CONNECTION_ERROR:
                return true;
            default:
                return true;
        }
    }

    public MutableLiveData<Resource<List<Attendee>>> getAttendeeLiveData() {
        return attendeeLiveData;
    }
}
