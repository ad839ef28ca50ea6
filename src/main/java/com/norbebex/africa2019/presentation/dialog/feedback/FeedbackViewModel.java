/*
 * Builds feedback requests for the dialog by adding the stored user id and language to the
 * caller's values, then hands them to FeedbackRepo. The constructor creates its own repo from the
 * same API interface and preferences, so the request body and the repo read one preference source.
 */
package com.norbebex.africa2019.presentation.dialog.feedback;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.feedback.FeedbackRepo;
import com.norbebex.africa2019.data.feedback.models.FeedbackReqBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class FeedbackViewModel extends ViewModel {

  private FeedbackRepo feedbackRepo;
  private A1SSharedPreference a1SSharedPreference;

  public FeedbackViewModel(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
    feedbackRepo = new FeedbackRepo(a1SApiInterface, a1SSharedPreference);
    this.a1SSharedPreference = a1SSharedPreference;
  }

  /**
   * FeedbackReqBody takes the values in a different order: meetingId, feedback, rate, remind. For
   * example, submit passes rate "3.0" and remind "0". The dialog observes the LiveData returned by
   * the repo.
   */
  public LiveData<Resource<Object>> requestFeedback(String meetingId, String rate, String remind, String feedback) {
    return feedbackRepo.attemptFeedback(new FeedbackReqBody(a1SSharedPreference.getUserId(), a1SSharedPreference.getLang(),
      meetingId, feedback, rate, remind));
  }

}
