/*
 * Looks up each view of a startup row inside the inflated item view and assigns it to the matching
 * holder field, then clears those fields on unbind. The constructor does all the lookups at once.
 * Unbind may run only once per binding, because it drops the stored holder reference.
 */
package com.norbebex.africa2019.presentation.main.startups.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class StartupsAdapter$StartupViewHolder_ViewBinding implements Unbinder {
  private StartupsAdapter.StartupViewHolder target;

  public StartupsAdapter$StartupViewHolder_ViewBinding(StartupsAdapter.StartupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and to hold a view of the named type; the
    // quoted field name is used only in the error raised when it does not.
    target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startupImage'", ImageView.class);
    target.startupImagePb = Utils.findRequiredViewAsType(source, R.id.startup_image_pb, "field 'startupImagePb'", ProgressBar.class);
    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.meetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'meetingPb'", ProgressBar.class);
    // This button is kept as a plain View, so the layout may use any view type for it.
    target.scheduleMeetingBtn = Utils.findRequiredView(source, R.id.schedule_meeting_btn, "field 'scheduleMeetingBtn'");
    target.wishlistPb = Utils.findRequiredViewAsType(source, R.id.wishlist_pb, "field 'wishlistPb'", ProgressBar.class);
    target.wishlistBtn = Utils.findRequiredViewAsType(source, R.id.wishlist_btn, "field 'wishlistBtn'", ImageView.class);
    target.msgBtn = Utils.findRequiredViewAsType(source, R.id.msg_btn, "field 'msgBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartupsAdapter.StartupViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupImage = null;
    target.startupImagePb = null;
    target.startupName = null;
    target.industryTv = null;
    target.meetingPb = null;
    target.scheduleMeetingBtn = null;
    target.wishlistPb = null;
    target.wishlistBtn = null;
    target.msgBtn = null;
  }
}
