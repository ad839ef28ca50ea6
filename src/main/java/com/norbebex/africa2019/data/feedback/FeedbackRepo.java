/*
 * Sends a feedback request and reports its progress and result through one long-lived LiveData.
 * attemptFeedback marks the shared mediator as loading, asks FeedbackService for a fresh holder
 * that the network callback fills, and copies that holder's first value onto the mediator. Every
 * call returns the same mediator, so anything still observing an earlier attempt also sees later
 * ones.
 */
package com.norbebex.africa2019.data.feedback;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.feedback.models.FeedbackReqBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class FeedbackRepo {

    private FeedbackService feedbackService;
    private A1SSharedPreference a1SSharedPreference;
    /**
     * Created once with the repo and shared by every attempt, so it keeps the last value between
     * calls.
     */
    private MediatorLiveData<Resource<Object>> mediatorLiveData = new MediatorLiveData<>();

    public FeedbackRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.feedbackService = new FeedbackService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<Object>> attemptFeedback(final FeedbackReqBody reqBody) {
        // setValue stores loading at once and, being LiveData's synchronous setter, must run on
        // the main thread.
        mediatorLiveData.setValue(Resource.loading());
        final MutableLiveData<Resource<Object>> serviceSource = feedbackService.requestFeedback(reqBody);
        mediatorLiveData.addSource(serviceSource, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> feedbackResource) {
                // Each attempt has its own service holder, detached after its one value.
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.setValue(feedbackResource);
            }
        });
        // Returning the mediator rather than the service holder lets observers see loading before
        // any result.
        return mediatorLiveData;
    }
}
