/*
 * Fills the ten view fields of a RelevantInvestorsAdapter.InvestorsViewHolder from one investor
 * row. bind, initActions and hideActions then change text, images, visibility and click listeners
 * through these fields without searching the row again.
 */
package com.norbebex.africa2019.presentation.main.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Assigns the holder's favourite button, investor image, name, type, progress and action views
 * when ButterKnife.bind runs in the holder's constructor. unbind sets these back to null.
 */
public class RelevantInvestorsAdapter$InvestorsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private RelevantInvestorsAdapter.InvestorsViewHolder target;

  @UiThread
  public RelevantInvestorsAdapter$InvestorsViewHolder_ViewBinding(
      RelevantInvestorsAdapter.InvestorsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with the id or the view is not of the named class;
    // the quoted field name appears in that error. The favourite and meeting views are required
    // even for noActions adapters, which only hide them.
    target.favoriteBtn = Utils.findRequiredViewAsType(source, R.id.favorite_btn, "field 'favoriteBtn'", FrameLayout.class);
    target.investorImage = Utils.findRequiredViewAsType(source, R.id.investor_image, "field 'investorImage'", CircleImageView.class);
    target.investorName = Utils.findRequiredViewAsType(source, R.id.investor_tv_name, "field 'investorName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
    target.investorType = Utils.findRequiredViewAsType(source, R.id.investor_tv_company, "field 'investorType'", TextView.class);
    target.requestMeetingBtn = Utils.findRequiredViewAsType(source, R.id.request_meeting_btn, "field 'requestMeetingBtn'", FrameLayout.class);
    target.requestMeetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'requestMeetingPb'", ProgressBar.class);
    target.requestMeetingFrame = Utils.findRequiredViewAsType(source, R.id.request_meeting_frame, "field 'requestMeetingFrame'", CardView.class);
    target.favoritePb = Utils.findRequiredViewAsType(source, R.id.wishlist_pb, "field 'favoritePb'", ProgressBar.class);
    target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.wishlist_btn, "field 'favoriteImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelevantInvestorsAdapter.InvestorsViewHolder target = this.target;
    // The first unbind nulls target, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, so the holder no longer refers to the row's views.
    target.favoriteBtn = null;
    target.investorImage = null;
    target.investorName = null;
    target.progressBar = null;
    target.investorType = null;
    target.requestMeetingBtn = null;
    target.requestMeetingPb = null;
    target.requestMeetingFrame = null;
    target.favoritePb = null;
    target.favoriteImage = null;
  }
}
