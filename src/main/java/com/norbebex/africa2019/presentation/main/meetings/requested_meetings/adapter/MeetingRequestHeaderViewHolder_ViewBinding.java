/*
 * Looks up the date TextView for a request header holder and nulls it on unbind, after which this
 * binding is spent. The lookup throws when R.id.date_tv is missing from the row or is not a
 * TextView.
 */
package com.norbebex.africa2019.presentation.main.meetings.requested_meetings.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class MeetingRequestHeaderViewHolder_ViewBinding implements Unbinder {
  private MeetingRequestHeaderViewHolder target;

  @UiThread
  public MeetingRequestHeaderViewHolder_ViewBinding(MeetingRequestHeaderViewHolder target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRequestHeaderViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
  }
}
