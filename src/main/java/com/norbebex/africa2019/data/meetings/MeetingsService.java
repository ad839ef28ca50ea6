package com.norbebex.africa2019.data.meetings;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.meetings.model.MeetingsRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.Meeting;
import com.norbebex.africa2019.entities.SectionedDate;

import java.util.List;

class MeetingsService {
    /**
     * A single live data is shared by every request. Each response overwrites the previous value,
     * and a new observer receives the last stored value right away.
     */
    private MutableLiveData<Resource<List<SectionedDate<Meeting>>>> liveData = new MutableLiveData<>();

    private A1SApiInterface a1SApiInterface;

    MeetingsService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<List<SectionedDate<Meeting>>>> requestMeetings(MeetingsRequestBody requestBody) {
        a1SApiInterface.requestMeetings(requestBody).enqueue(
                new SimpleNetworkCallBack<List<SectionedDate<Meeting>>>().with(liveData)
        );
        return liveData;
    }
}
