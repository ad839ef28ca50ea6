/*
 * Sends the schedule-meeting request through the API interface, binding a SimpleNetworkCallBack to
 * a new LiveData per call and returning it at once, so each meeting request reports its own
 * result. The class and its members are package-private and are called from ScheduleMeetingRepo.
 */
package com.norbebex.africa2019.data.schedule_meeting;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.schedule_meeting.models.ScheduleMeetingRequestBody;

class ScheduleMeetingServices {

    private A1SApiInterface a1SApiInterface;

    ScheduleMeetingServices(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<Object>> requestToScheduleAMeeting(ScheduleMeetingRequestBody scheduleMeetingRequestBody)
    {
        MutableLiveData<Resource<Object>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestScheduleMeeting(scheduleMeetingRequestBody)
                .enqueue(new SimpleNetworkCallBack<Object>().with(mutableLiveData));
        return mutableLiveData;
    }

}
