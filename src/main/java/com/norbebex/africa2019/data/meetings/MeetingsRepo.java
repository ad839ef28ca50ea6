/*
 * Fetches the current user's meetings, grouped by date, using language and user id from shared
 * preferences, and funnels every request through one mediator. Each call marks the mediator as
 * loading, starts a fresh service request, swaps it in as the only attached source and forwards
 * its single answer. The accepted-meeting live data is separate state handed out by its getter.
 */
package com.norbebex.africa2019.data.meetings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.meetings.model.MeetingsRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.AcceptedMeeting;
import com.norbebex.africa2019.entities.Meeting;
import com.norbebex.africa2019.entities.SectionedDate;

import java.util.List;

public class MeetingsRepo {
    private MeetingsService meetingsService;
    private A1SSharedPreference a1SSharedPreference;
    private MediatorLiveData<Resource<List<SectionedDate<Meeting>>>> mediatorLiveData = new MediatorLiveData<>();

    private LiveData<Resource<List<SectionedDate<Meeting>>>> lastSource;
    private MutableLiveData<AcceptedMeeting> acceptedMeeting = new MutableLiveData<>();

    public MeetingsRepo(A1SSharedPreference a1SSharedPreference, A1SApiInterface a1SApiInterface) {
        this.a1SSharedPreference = a1SSharedPreference;
        meetingsService = new MeetingsService(a1SApiInterface);
    }

    public LiveData<Resource<List<SectionedDate<Meeting>>>> requestMeetings() {
        // postValue may be called from any thread; the value lands on the main thread later, and
        // if the answer is posted before that happens, only the answer is seen.
        mediatorLiveData.postValue(Resource.<List<SectionedDate<Meeting>>>loading());
        final LiveData<Resource<List<SectionedDate<Meeting>>>> serviceSource = meetingsService.requestMeetings(new MeetingsRequestBody(
                a1SSharedPreference.getLang(),
                a1SSharedPreference.getUserId()
        ));
        // The older request is detached, so its late answer cannot replace this one's.
        if (lastSource != null)
            mediatorLiveData.removeSource(lastSource);
        // lastSource is kept after its answer arrives; removing an already removed source on the
        // next call does nothing.
        lastSource = serviceSource;
        // Forwards the one value of this request's source, then detaches it.
        mediatorLiveData.addSource(
                serviceSource,
                new Observer<Resource<List<SectionedDate<Meeting>>>>() {
                    @Override
                    public void onChanged(Resource<List<SectionedDate<Meeting>>> sectionedDateResource) {
                        mediatorLiveData.removeSource(serviceSource);
                        mediatorLiveData.postValue(sectionedDateResource);
                    }
                }
        );
        return mediatorLiveData;
    }


    public MutableLiveData<AcceptedMeeting> getAcceptedMeeting() {
        return acceptedMeeting;
    }
}
