package com.norbebex.africa2019.data.meetings_request;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.meetings_request.model.MeetingRequestRequestBody;
import com.norbebex.africa2019.data.meetings_request.model.RespondMeetingRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.AcceptedMeeting;
import com.norbebex.africa2019.entities.MeetingRequest;
import com.norbebex.africa2019.entities.SectionedDate;

import java.util.List;

/**
 * Loads the user's incoming meeting requests grouped by date and sends approve or decline answers,
 * taking language and user id from shared preferences for every body. The list goes through one
 * shared mediator that shows loading and then forwards the single service answer. Approvals that
 * succeed are also published as an AcceptedMeeting on separate live data that callers reach
 * through getAcceptedMeeting.
 */
public class MeetingRequestRepo {
    private MeetingRequestService service;
    private A1SSharedPreference a1SSharedPreference;
    private MediatorLiveData<Resource<List<SectionedDate<MeetingRequest>>>> mediatorLiveData = new MediatorLiveData<>();
    private MutableLiveData<AcceptedMeeting> acceptedMeeting = new MutableLiveData<>();

    public MeetingRequestRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        service = new MeetingRequestService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<List<SectionedDate<MeetingRequest>>>> getMeetingsRequests() {
        final LiveData<Resource<List<SectionedDate<MeetingRequest>>>> serviceSource = service.requestMeetingsRequestes(new MeetingRequestRequestBody(
                a1SSharedPreference.getLang(),
                a1SSharedPreference.getUserId()
        ));

        // setValue must run on the main thread, so this method must be called there.
        mediatorLiveData.setValue(Resource.<List<SectionedDate<MeetingRequest>>>loading());
        mediatorLiveData.addSource(
                serviceSource,
                new Observer<Resource<List<SectionedDate<MeetingRequest>>>>() {
                    @Override
                    public void onChanged(Resource<List<SectionedDate<MeetingRequest>>> sectionedDateResource) {
                        // Detaching on the first value makes each call forward one answer.
                        mediatorLiveData.removeSource(serviceSource);
                        mediatorLiveData.setValue(sectionedDateResource);
                    }
                }
        );
        return mediatorLiveData;
    }

    public LiveData<Resource<Object>> approveRequest(final MeetingRequest meetingRequest,
                                                     final String date,
                                                     String attendeesNum) {
        // The fourth argument is the request's slot id and the fifth is the response flag, "1"
        // here and "0" in declineRequest.
        MutableLiveData<Resource<Object>> resourceMutableLiveData = service.respondeToMeetingRequest(
                new RespondMeetingRequestBody(
                        a1SSharedPreference.getLang(),
                        a1SSharedPreference.getUserId(),
                        meetingRequest.getSlotId(),
                        "1",
                        attendeesNum
                )
        );

        // The callback's answer can replace this loading value; the observer below also receives
        // it but acts only on SUCCESS.
        resourceMutableLiveData.setValue(Resource.loading());
        // observeForever attaches without a lifecycle, so this runs even when nobody observes the
        // returned live data, and the observer is not removed here.
        resourceMutableLiveData.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                // The date comes from the caller, while slot times, sender and company come from
                // the request; setValue overwrites any earlier accepted meeting.
                if (objectResource.status == Resource.Status.SUCCESS)
                    acceptedMeeting.setValue(new AcceptedMeeting(
                            meetingRequest.getSlotId(),
                            meetingRequest.getSenderName(),
                            meetingRequest.getSenderImage(),
                            meetingRequest.getSlotFrom(),
                            meetingRequest.getSlotTo(),
                            date,
                            meetingRequest.getCompany()
                    ));
            }
        });
        return resourceMutableLiveData;
    }

    /**
     * Sends meetingId in the slot id position; unlike approveRequest, nothing watches the answer,
     * so acceptedMeeting is left unchanged.
     */
    public LiveData<Resource<Object>> declineRequest(final String meetingId, String attendeesNum) {
        MutableLiveData<Resource<Object>> resourceMutableLiveData = service.respondeToMeetingRequest(
                new RespondMeetingRequestBody(
                        a1SSharedPreference.getLang(),
                        a1SSharedPreference.getUserId(),
                        meetingId,
                        "0",
                        attendeesNum
                )
        );

        resourceMutableLiveData.setValue(Resource.loading());

        return resourceMutableLiveData;
    }

    public MutableLiveData<AcceptedMeeting> getAcceptedMeeting() {
        return acceptedMeeting;
    }
}
