/*
 * Passes the fragment's meeting-request actions straight to a repository set through setRepo. It
 * also supplies the user image read from the shared preferences given at construction.
 */
package com.norbebex.africa2019.presentation.main.meetings.requested_meetings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.meetings_request.MeetingRequestRepo;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.MeetingRequest;
import com.norbebex.africa2019.entities.SectionedDate;

import java.util.List;

public class MeetingRequestsViewModel extends ViewModel {
    private MeetingRequestRepo repo;
    private A1SSharedPreference a1SSharedPreference;

    public MeetingRequestsViewModel(A1SSharedPreference a1SSharedPreference) {
        this.a1SSharedPreference = a1SSharedPreference;
    }

    /**
     * repo is null until setRepo runs, so every repository call here needs setRepo first. Each
     * call returns the repository's LiveData unchanged.
     */
    LiveData<Resource<List<SectionedDate<MeetingRequest>>>> getMeetingsRequests() {
        return repo.getMeetingsRequests();
    }

    String getUserImage() {
        return a1SSharedPreference.getUserImage();
    }

    public LiveData<Resource<Object>> approveRequest(MeetingRequest meeting, String date, String attendessNum) {
        return repo.approveRequest(meeting, date, attendessNum);
    }

    /**
     * The fragment passes a slot id as meetingId and "0" as the attendee count.
     */
    public LiveData<Resource<Object>> declineRequest(String meetingId, String attendessNum) {
        return repo.declineRequest(meetingId, attendessNum);
    }

    public MeetingRequestRepo getRepo() {
        return repo;
    }

    public void setRepo(MeetingRequestRepo repo) {
        this.repo = repo;
    }
}
