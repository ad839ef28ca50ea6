/*
 * Issues the two meeting-request API calls, listing requests and answering one, and each returns
 * fresh live data that the network callback fills. The class is public, but its constructor and
 * methods are package-private, so only code in this package can create or call it.
 */
package com.norbebex.africa2019.data.meetings_request;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.meetings_request.model.MeetingRequestRequestBody;
import com.norbebex.africa2019.data.meetings_request.model.RespondMeetingRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.MeetingRequest;
import com.norbebex.africa2019.entities.SectionedDate;

import java.util.List;

public class MeetingRequestService {
    private A1SApiInterface a1SApiInterface;

    MeetingRequestService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * The returned live data has no value until the callback runs; the repo sets loading itself on
     * its mediator.
     */
    MutableLiveData<Resource<List<SectionedDate<MeetingRequest>>>> requestMeetingsRequestes(MeetingRequestRequestBody requestRequestBody) {
        MutableLiveData<Resource<List<SectionedDate<MeetingRequest>>>> liveData =
                new MutableLiveData<>();
        a1SApiInterface
                .requestMeetingsRequests(requestRequestBody)
                .enqueue(
                        new SimpleNetworkCallBack<List<SectionedDate<MeetingRequest>>>()
                                .with(liveData)
                );
        return liveData;
    }

    /**
     * Each response call gets its own live data, so concurrent approve and decline answers never
     * share a holder.
     */
    MutableLiveData<Resource<Object>> respondeToMeetingRequest(RespondMeetingRequestBody respondMeetingRequestBody) {
        MutableLiveData<Resource<Object>> approvalLiveData = new MutableLiveData<>();
        a1SApiInterface.respondToMeetingRequest(respondMeetingRequestBody)
                .enqueue(new SimpleNetworkCallBack<Object>().with(
                        approvalLiveData
                ));
        return approvalLiveData;
    }
}
