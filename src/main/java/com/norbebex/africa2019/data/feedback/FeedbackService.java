/*
 * Wraps the feedback API call so that its outcome arrives in a LiveData holder, through a
 * SimpleNetworkCallBack bound to that holder.
 */
package com.norbebex.africa2019.data.feedback;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.feedback.models.FeedbackReqBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;

public class FeedbackService {
    private A1SApiInterface a1SApiInterface;

    FeedbackService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Returns at once a new holder, which the callback fills when this request finishes.
     */
    MutableLiveData<Resource<Object>> requestFeedback(FeedbackReqBody requestBody) {
        MutableLiveData<Resource<Object>> mutableLiveData = new MutableLiveData<>();
        // The callback is given this call's own holder, so each request reports into a separate
        // holder that FeedbackRepo can detach individually.
        a1SApiInterface.requestFeedback(requestBody)
                .enqueue(new SimpleNetworkCallBack<>().with(mutableLiveData));
        return mutableLiveData;
    }

}
