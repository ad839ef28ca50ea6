/*
 * Wraps the meetings API call: it queues the request and returns live data that the network
 * callback completes with a Resource of date-grouped meetings.
 */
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
    private A1SApiInterface a1SApiInterface;

    MeetingsService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Each request gets its own live data, which only that request's response fills.
     */
    MutableLiveData<Resource<List<SectionedDate<Meeting>>>> requestMeetings(MeetingsRequestBody requestBody) {
        MutableLiveData<Resource<List<SectionedDate<Meeting>>>> liveData = new MutableLiveData<>();
        // The callback bound through with is the only writer here; until it runs, the returned
        // live data holds no value, not even loading.
        a1SApiInterface.requestMeetings(requestBody).enqueue(
                new SimpleNetworkCallBack<List<SectionedDate<Meeting>>>().with(liveData)
        );
        return liveData;
    }
}
