/*
 * Holds the meeting data source for the user meetings screen and relays its accepted meetings into
 * a LiveData of its own. The repo arrives through setMeetingsRepo after construction, so
 * getMeetings and getAcceptedMeeting only carry data once it is set. The user image is read from
 * shared preferences on every call. onCleared detaches the relay from the repo when the ViewModel
 * is discarded.
 */
package com.norbebex.africa2019.presentation.main.meetings.user_meetings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.meetings.MeetingsRepo;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.AcceptedMeeting;
import com.norbebex.africa2019.entities.Meeting;
import com.norbebex.africa2019.entities.SectionedDate;

import java.util.List;

public class UserMeetingsViewModel extends ViewModel {
    private MeetingsRepo meetingsRepo;
    private MutableLiveData<AcceptedMeeting> acceptedMeeting = new MutableLiveData<>();
    private A1SSharedPreference a1SSharedPreference;

    public UserMeetingsViewModel(A1SSharedPreference a1SSharedPreference) {
        this.a1SSharedPreference = a1SSharedPreference;
    }

    /**
     * Each call asks the repo for a fresh request, and it throws NullPointerException if no repo
     * has been set.
     */
    public LiveData<Resource<List<SectionedDate<Meeting>>>> getMeetings() {
        return meetingsRepo.requestMeetings();
    }

    public String getUserImage() {
        return a1SSharedPreference.getUserImage();
    }

    public MeetingsRepo getMeetingsRepo() {
        return meetingsRepo;
    }

    public void setMeetingsRepo(MeetingsRepo meetingsRepo) {
        this.meetingsRepo = meetingsRepo;
        // observeForever is tied to no lifecycle, so the relay keeps running without a visible
        // fragment. The relay is one object, so setting the same repo again adds no second one.
        meetingsRepo.getAcceptedMeeting().observeForever(relay);
    }

    private final Observer<AcceptedMeeting> relay = new Observer<AcceptedMeeting>() {
        @Override
        public void onChanged(AcceptedMeeting meeting) {
            // setValue is enough here because LiveData delivers observer callbacks on the main
            // thread.
            acceptedMeeting.setValue(meeting);
        }
    };

    @Override
    protected void onCleared() {
        // Guards the case where setMeetingsRepo was never called.
        if (meetingsRepo != null)
            meetingsRepo.getAcceptedMeeting().removeObserver(relay);
    }

    public MutableLiveData<AcceptedMeeting> getAcceptedMeeting() {
        return acceptedMeeting;
    }
}
