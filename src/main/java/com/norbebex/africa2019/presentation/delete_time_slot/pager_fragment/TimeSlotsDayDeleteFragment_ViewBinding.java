/*
 * Assigns the day page's RecyclerView field from time_slots_rv in the given view and clears it
 * again on unbind.
 */
package com.norbebex.africa2019.presentation.delete_time_slot.pager_fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class TimeSlotsDayDeleteFragment_ViewBinding implements Unbinder {
  private TimeSlotsDayDeleteFragment target;

  public TimeSlotsDayDeleteFragment_ViewBinding(TimeSlotsDayDeleteFragment target,
      View source) {
    this.target = target;

    // Throws if time_slots_rv is absent from the view or is not a RecyclerView.
    target.timeSlotsRv = Utils.findRequiredViewAsType(source, R.id.time_slots_rv, "field 'timeSlotsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeSlotsDayDeleteFragment target = this.target;
    // A second unbind fails at once instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSlotsRv = null;
  }
}
