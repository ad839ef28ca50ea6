/*
 * Connects MeetingRequestsFragment's meetingsRecycler field to the RecyclerView with id
 * meetings_recycler, and nulls that field again on unbind.
 */
package com.norbebex.africa2019.presentation.main.meetings.requested_meetings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class MeetingRequestsFragment_ViewBinding implements Unbinder {
  private MeetingRequestsFragment target;

  public MeetingRequestsFragment_ViewBinding(MeetingRequestsFragment target, View source) {
    this.target = target;

    target.meetingsRecycler = Utils.findRequiredViewAsType(source, R.id.meetings_recycler, "field 'meetingsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingRequestsFragment target = this.target;
    // unbind may run only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingsRecycler = null;
  }
}
