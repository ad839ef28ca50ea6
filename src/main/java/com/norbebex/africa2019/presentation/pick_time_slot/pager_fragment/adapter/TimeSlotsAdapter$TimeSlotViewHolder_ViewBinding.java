/*
 * Finds the time_tv text inside one time-slot row and stores it in the holder's timeTv field. The
 * row's own view is the search root, so the lookup stays within that row. unbind clears the field
 * and throws if the binding was already cleared.
 */
package com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class TimeSlotsAdapter$TimeSlotViewHolder_ViewBinding implements Unbinder {
  private TimeSlotsAdapter.TimeSlotViewHolder target;

  @UiThread
  public TimeSlotsAdapter$TimeSlotViewHolder_ViewBinding(TimeSlotsAdapter.TimeSlotViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSlotsAdapter.TimeSlotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
  }
}
