/*
 * Assigns the nine views of a request row to the holder's fields and releases them on unbind.
 * Every id must exist in the row layout with a matching view type, otherwise the constructor
 * throws with the field name in the message. After unbind the fields are null and the binding
 * cannot be unbound again.
 */
package com.norbebex.africa2019.presentation.main.meetings.requested_meetings.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetingRequestViewHolder_ViewBinding implements Unbinder {
  private MeetingRequestViewHolder target;

  @UiThread
  public MeetingRequestViewHolder_ViewBinding(MeetingRequestViewHolder target, View source) {
    this.target = target;

    // Both image views are looked up as CircleImageView, so the layout must use that type for
    // sender_image and user_image.
    target.senderImage = Utils.findRequiredViewAsType(source, R.id.sender_image, "field 'senderImage'", CircleImageView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.senderName = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'senderName'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.acceptBtn = Utils.findRequiredViewAsType(source, R.id.accept_btn, "field 'acceptBtn'", Button.class);
    target.declineBtn = Utils.findRequiredViewAsType(source, R.id.decline_btn, "field 'declineBtn'", Button.class);
    target.acceptPb = Utils.findRequiredViewAsType(source, R.id.accept_pb, "field 'acceptPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRequestViewHolder target = this.target;
    // target is cleared before the fields, so a repeated call stops here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderImage = null;
    target.imagePb = null;
    target.userImage = null;
    target.senderName = null;
    target.companyTv = null;
    target.timeTv = null;
    target.acceptBtn = null;
    target.declineBtn = null;
    target.acceptPb = null;
  }
}
