/*
 * Connects nine view fields of FeedbackDialogFragment to views in its layout. Clicks on submit,
 * close and remind-me go to onSubmitViewClicked, onCloseViewClicked and onRemindMeViewClicked. The
 * constructor resolves each id in the given root, and fails with an error naming the field if a
 * view is missing or has the wrong type. It keeps the three clickable views so that unbind can
 * detach their listeners; unbind clears the fields and throws on a second call. The fragment gets
 * this binding through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.norbebex.africa2019.presentation.dialog.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FeedbackDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the binding as cleared.
   */
  private FeedbackDialogFragment target;

  /**
   * Kept, like the two fields below, only so that unbind can remove the click listener.
   */
  private View submitButtonView;

  private View closeRateView;

  private View remindmeTxtView;

  @UiThread
  public FeedbackDialogFragment_ViewBinding(final FeedbackDialogFragment target, View source) {
    this.target = target;

    View view;
    target.meetingName = Utils.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
    target.meetingImage = Utils.findRequiredViewAsType(source, R.id.meeting_image, "field 'meetingImage'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
    // One lookup serves both the rateButton field and the submit click handler.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'rateButton' and method 'onSubmitViewClicked'");
    target.rateButton = Utils.castView(view, R.id.submit_button, "field 'rateButton'", Button.class);
    submitButtonView = view;
    // The debouncing listener drops a repeat click before the main thread's next loop pass, so a
    // double tap sends one request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitViewClicked();
      }
    });
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.close_rate, "field 'closeRate' and method 'onCloseViewClicked'");
    target.closeRate = Utils.castView(view, R.id.close_rate, "field 'closeRate'", ImageView.class);
    closeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked();
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.feedbackEdittxt = Utils.findRequiredViewAsType(source, R.id.feedback_edittxt, "field 'feedbackEdittxt'", EditText.class);
    // remind-me is a TextView, yet it is clickable and has its own handler.
    view = Utils.findRequiredView(source, R.id.remindme_txt, "field 'remindmeTxt' and method 'onRemindMeViewClicked'");
    target.remindmeTxt = Utils.castView(view, R.id.remindme_txt, "field 'remindmeTxt'", TextView.class);
    remindmeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindMeViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDialogFragment target = this.target;
    // A second unbind reaches this point with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy, while
    // the fragment instance itself may live on.
    target.meetingName = null;
    target.meetingImage = null;
    target.ratingBar = null;
    target.rateButton = null;
    target.imagePb = null;
    target.closeRate = null;
    target.timeTv = null;
    target.feedbackEdittxt = null;
    target.remindmeTxt = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    closeRateView.setOnClickListener(null);
    closeRateView = null;
    remindmeTxtView.setOnClickListener(null);
    remindmeTxtView = null;
  }
}
