/*
 * Shows a dialog for rating one meeting at a time from a list of Feedback entries, and sends the
 * rating, the typed text and a remind flag through FeedbackViewModel. onCreate copies the list
 * from the arguments, injects the view-model factory and then obtains the view model.
 * onViewCreated fills the views from the first entry, or dismisses the dialog when the list is
 * empty. Submit and remind-me both call requestFeedback, differing only in the remind value "0" or
 * "1". On success the dialog dismisses itself and opens a new instance with the remaining entries,
 * so a list of three entries gives three dialogs shown in turn.
 */
package com.norbebex.africa2019.presentation.dialog.feedback;

import android.app.Activity;
import android.app.FragmentManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.gallery.models.Feedback;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.di.feedback.DaggerFeedbackComponent;
import com.norbebex.africa2019.di.feedback.FeedbackComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.dialog.RateDialogFragment;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FeedbackDialogFragment extends DialogFragment implements MaterialRatingBar.OnRatingChangeListener {

  private static final String sSTARTUP_KEY = "Startup key";
  private static final String sCOLOR_KEY = "color key";
  /**
   * Argument key under which newInstance stores the list that onCreate reads back.
   */
  private static final String FEEDBAKS_LIST_KEY = "SFeedback List key";

  /**
   * Entries still to be rated; index 0 is the one this dialog shows and sends.
   */
  private ArrayList<Feedback> feedbackArrayList = new ArrayList<>();
  public static final int sNO_DOMINANT = -3000;
  @Inject
  AppViewModelFactory appViewModelFactory;
  @BindView(R.id.meeting_name)
  TextView meetingName;
  @BindView(R.id.meeting_image)
  ImageView meetingImage;
  @BindView(R.id.rating_bar)
  MaterialRatingBar ratingBar;
  @BindView(R.id.submit_button)
  Button rateButton;
  @BindView(R.id.image_pb)
  ProgressBar imagePb;
  @BindView(R.id.close_rate)
  ImageView closeRate;
  @BindView(R.id.time_tv)
  TextView timeTv;
  @BindView(R.id.feedback_edittxt)
  EditText feedbackEdittxt;
  @BindView(R.id.remindme_txt)
  TextView remindmeTxt;
  Unbinder unbinder;
  private Picasso picasso;
  /**
   * Last value reported by the rating bar. It stays 0.0 if the user never touches the bar, and it
   * is sent as a string such as "3.5".
   */
  private float totalRate;

  private FeedbackViewModel viewModel;
  /**
   * "0" for submit and "1" for remind me; onSuccess reads it to decide whether to show the toast.
   */
  private String remindValue;
  /**
   * Platform FragmentManager, not the support one, passed to the resource status handler on each
   * emission.
   */
  private FragmentManager fragmentManager;

  /**
   * putParcelableArrayList stores the entries as Parcelables, so onCreate gets them back from the
   * arguments after the fragment is recreated.
   */
  public static FeedbackDialogFragment newInstance(ArrayList<Feedback> feedbackArrayList, int dominatColor) {

    FeedbackDialogFragment fragment = new FeedbackDialogFragment();

    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(FEEDBAKS_LIST_KEY, feedbackArrayList);

    bundle.putInt(sCOLOR_KEY, dominatColor);

    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Casts the context, so the fragment must be attached to an Activity when this runs.
    fragmentManager = ((Activity) getContext()).getFragmentManager();
    if (getArguments() != null) {
      // picasso is set only here. Without arguments the list stays empty, and onViewCreated then
      // dismisses before picasso is used.
      picasso = A1SApp.get(getActivity()).getComponent().picasso();
      feedbackArrayList.addAll(getArguments().<Feedback>getParcelableArrayList(FEEDBAKS_LIST_KEY));
    }

    // Must come before the ViewModelProviders call, because appViewModelFactory is null until
    // injection.
    inject();

    // The view model is scoped to this fragment, so it is kept across configuration changes of the
    // same fragment.
    viewModel = ViewModelProviders.of(this, appViewModelFactory).get(FeedbackViewModel.class);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_feedback_dialog, container, false);
    unbinder = ButterKnife.bind(this, view);
    getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.rate_bg));


    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Covers a fragment created without arguments or with an empty list.
    if (feedbackArrayList == null || feedbackArrayList.isEmpty()) {
      dismiss();
    } else {

      Feedback feedback = feedbackArrayList.get(0);

      ImageLoaderUtil.loadImageWithProgress(picasso, meetingImage, imagePb, feedback.getSender_image());
      meetingName.setText(feedback.getSender_name());
      // For example, slots "10:00" and "10:30" are shown as "10:00 - 10:30".
      timeTv.setText(feedback.getSlot_from().concat(" - ").concat(feedback.getSlot_to()));

      // Rating changes update totalRate only after the views have been filled.
      ratingBar.setOnRatingChangeListener(this);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    unbinder.unbind();
  }





  @OnClick(R.id.close_rate)
  public void onCloseViewClicked() {
    dismiss();
  }

  @Override
  public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
    totalRate = rating;
  }

  @OnClick(R.id.remindme_txt)
  public void onRemindMeViewClicked() {

    remindValue = "1";

    requestFeedback();
  }
  // Shows a new dialog for the remaining feedback entries after the first one
  private void addFeedbackView() {

    // Copies every entry after index 0; for example, [A, B, C] gives [B, C].
    ArrayList<Feedback> feedbacksRest = new ArrayList<>();
    for (int i = 0; i < feedbackArrayList.size(); i++) {
      if (i != 0) {
        feedbacksRest.add(feedbackArrayList.get(i));
      }
    }
    // With a single entry nothing is shown, which ends the chain of dialogs.
    if (feedbacksRest.size() != 0) {

      FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
      FeedbackDialogFragment nextDialog = FeedbackDialogFragment.newInstance(feedbacksRest, 0);
      // Shown through the activity's fragment manager, since this runs right after this dialog's
      // dismiss in onSuccess.
      nextDialog.show(fragmentTransaction, RateDialogFragment.class.getSimpleName());

    }
  }
  private void inject() {

    // Builds a component on top of the application component; inject then fills the @Inject field
    // appViewModelFactory.
    FeedbackComponent component = DaggerFeedbackComponent
      .builder()
        .appComponent(A1SApp.get(getActivity()).getComponent())
      .build();

    component.inject(this);
  }

  private void requestFeedback() {
    // Each call starts a new request and attaches feedbackObserver to the returned LiveData, with
    // this fragment as the lifecycle owner.
    viewModel.requestFeedback(feedbackArrayList.get(0).getMeetingId(), String.valueOf(totalRate)
      , remindValue, feedbackEdittxt.getText().toString()).
      observe(this, feedbackObserver);
  }

  Observer<Resource<Object>> feedbackObserver = new Observer<Resource<Object>>() {
    // onRetry does nothing here, so only the success path adds behaviour of its own.
    private SimpleResourceStatusHandler<Object> simpleResourceStatusHandler = new SimpleResourceStatusHandler<Object>() {
      @Override
      public void onRetry() {

      }

      @Override
      public void onSuccess(Object data) {

        // A toast is shown only for submit; remind-me closes without a message.
        if (remindValue.equals("0")) {
          Toast.makeText(getContext(), "Feedback sent successfully",
            Toast.LENGTH_SHORT).show();
        }

        dismiss();

        // Runs after dismiss, so the next dialog for the remaining entries replaces this one.
        addFeedbackView();
      }
    };

    @Override
    public void onChanged(@Nullable Resource<Object> objectResource) {
      // Passes each emitted Resource to the status handler, together with fragmentManager and the
      // root view.
      simpleResourceStatusHandler.checkResource(objectResource, fragmentManager, getView());
    }
  };
  @OnClick(R.id.submit_button)
  public void onSubmitViewClicked() {

    remindValue = "0";
    requestFeedback();

  }
}
