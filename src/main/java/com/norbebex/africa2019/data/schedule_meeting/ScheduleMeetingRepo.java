/*
 * Requests a meeting with another attendee, but only once the stored profile is marked complete.
 * When it is, the body is built from the stored language and user id plus the slot details,
 * ScheduleMeetingServices enqueues it, and the returned LiveData is set to LOADING. Otherwise an
 * error Resource is returned without any network call.
 */
package com.norbebex.africa2019.data.schedule_meeting;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.schedule_meeting.models.ScheduleMeetingRequestBody;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class ScheduleMeetingRepo {

    private ScheduleMeetingServices services;
    private A1SSharedPreference a1SSharedPreference;

    public ScheduleMeetingRepo(A1SApiInterface a1SApiInterface , A1SSharedPreference a1SSharedPreference)
    {
        services = new ScheduleMeetingServices(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<Object>> requestAMeeting(String attendeeId , String timeSlot ,
                                                      String day , String attendeeNum)
    {
        MutableLiveData<Resource<Object>> resourceMutableLiveData;
        // Checked on every call, so completing the profile takes effect on the next request.
        if (a1SSharedPreference.isCompletedProfile())
        {
            ScheduleMeetingRequestBody requestBody = new ScheduleMeetingRequestBody(a1SSharedPreference.getLang() ,
                    a1SSharedPreference.getUserId() , attendeeId ,timeSlot ,day ,
                    attendeeNum);
            resourceMutableLiveData = services.requestToScheduleAMeeting(requestBody);
            // setValue requires the main thread, so requestAMeeting must be invoked from it.
            resourceMutableLiveData.setValue(Resource.loading());
            resourceMutableLiveData.observeForever(new Observer<Resource<Object>>() {
                @Override
                public void onChanged(Resource<Object> objectResource) {
                    if (objectResource.status == Resource.Status.SUCCESS)
                    {
                    }
                }
            });
        }
        else
        {
            // A fresh LiveData that already holds the error, so observers receive the message as
            // soon as they subscribe and no request is sent.
            resourceMutableLiveData = new MutableLiveData<>();
            resourceMutableLiveData.setValue(Resource.error("You must complete your profile to schedule a meeting."));
        }
        return resourceMutableLiveData;
    }

}
