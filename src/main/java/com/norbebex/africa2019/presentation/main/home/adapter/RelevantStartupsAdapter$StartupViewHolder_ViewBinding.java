/*
 * Fills the nine view fields of a RelevantStartupsAdapter.StartupViewHolder from one startup row
 * and clears them on demand. bind, initActions and hideActions then reach the row's views
 * directly.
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
 * Assigns the holder's favourite button, startup image, name, progress and action views when
 * ButterKnife.bind runs in the holder's constructor. unbind sets these back to null.
 */
public class RelevantStartupsAdapter$StartupViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as cleared.
   */
  private RelevantStartupsAdapter.StartupViewHolder target;

  @UiThread
  public RelevantStartupsAdapter$StartupViewHolder_ViewBinding(
      RelevantStartupsAdapter.StartupViewHolder target, View source) {
    this.target = target;

    // A lookup throws if the id is absent from the row or names a view of another class. The
    // action views are required even when the adapter hides them.
    target.favoriteBtn = Utils.findRequiredViewAsType(source, R.id.favorite_btn, "field 'favoriteBtn'", FrameLayout.class);
    target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startupImage'", CircleImageView.class);
    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
    target.requestMeetingBtn = Utils.findRequiredViewAsType(source, R.id.request_meeting_btn, "field 'requestMeetingBtn'", FrameLayout.class);
    target.requestMeetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'requestMeetingPb'", ProgressBar.class);
    target.requestMeetingFrame = Utils.findRequiredViewAsType(source, R.id.request_meeting_frame, "field 'requestMeetingFrame'", CardView.class);
    target.favoritePb = Utils.findRequiredViewAsType(source, R.id.wishlist_pb, "field 'favoritePb'", ProgressBar.class);
    target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.wishlist_btn, "field 'favoriteImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelevantStartupsAdapter.StartupViewHolder target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.favoriteBtn = null;
    target.startupImage = null;
    target.startupName = null;
    target.progressBar = null;
    target.requestMeetingBtn = null;
    target.requestMeetingPb = null;
    target.requestMeetingFrame = null;
    target.favoritePb = null;
    target.favoriteImage = null;
  }
}
