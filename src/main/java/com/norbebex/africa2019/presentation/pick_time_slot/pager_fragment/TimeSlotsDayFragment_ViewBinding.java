/*
 * Binds the recycler view field of a TimeSlotsDayFragment from its inflated layout and clears it
 * again on unbind.
 */
package com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class TimeSlotsDayFragment_ViewBinding implements Unbinder {
  private TimeSlotsDayFragment target;

  @UiThread
  public TimeSlotsDayFragment_ViewBinding(TimeSlotsDayFragment target, View source) {
    this.target = target;

    // Looks up time_slots_rv in the given view as a RecyclerView; the lookup throws if the layout
    // lacks that view.
    target.timeSlotsRv = Utils.findRequiredViewAsType(source, R.id.time_slots_rv, "field 'timeSlotsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeSlotsDayFragment target = this.target;
    // Because the first call clears the target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSlotsRv = null;
  }
}
