/*
 * Binds the attendee row's image, progress bar, name, title and message button views found in
 * source to the view holder's fields, and clears them all in unbind. The constructor throws if any
 * of these five views is missing from the row.
 */
package com.norbebex.africa2019.presentation.main.attendee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class AttendeeAdapter$AttendeeViewHolder_ViewBinding implements Unbinder {
  private AttendeeAdapter.AttendeeViewHolder target;

  @UiThread
  public AttendeeAdapter$AttendeeViewHolder_ViewBinding(AttendeeAdapter.AttendeeViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.attendee_image, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'progressBar'", ProgressBar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.attendee_tv_name, "field 'nameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.attendee_title_tv, "field 'titleTv'", TextView.class);
    target.sendMessageBtn = Utils.findRequiredView(source, R.id.msg_btn, "field 'sendMessageBtn'");
    // Looked up with a plain findViewById, so a layout without a schedule button leaves this field
    // null instead of throwing; the adapter checks for null before using it.
    target.schaduleMeetingBtn = source.findViewById(R.id.schedule_meeting_btn);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendeeAdapter.AttendeeViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
    target.nameTv = null;
    target.titleTv = null;
    target.sendMessageBtn = null;
    target.schaduleMeetingBtn = null;
  }
}
