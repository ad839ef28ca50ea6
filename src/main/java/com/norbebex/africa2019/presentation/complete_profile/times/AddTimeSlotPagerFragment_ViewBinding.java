/*
 * Connects an AddTimeSlotPagerFragment to its view: it puts the ranges recycler into the fragment
 * and makes the add button call onAddTimeRangeClicked, and unbind clears both. The fragment calls
 * unbind from onDestroyView, and a second call throws.
 */
package com.norbebex.africa2019.presentation.complete_profile.times;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

/**
 * Binds the ranges list of fragment_add_time_slot_pager and routes add_time_range_btn to
 * onAddTimeRangeClicked.
 */
public class AddTimeSlotPagerFragment_ViewBinding implements Unbinder {
  private AddTimeSlotPagerFragment target;

  private View addTimeRangeView;

  @UiThread
  public AddTimeSlotPagerFragment_ViewBinding(final AddTimeSlotPagerFragment target, View source) {
    this.target = target;

    View view;
    target.timeRangesRecycler = Utils.findRequiredViewAsType(source, R.id.time_ranges_recycler, "field 'timeRangesRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_time_range_btn, "method 'onAddTimeRangeClicked'");
    addTimeRangeView = view;
    // Ignores taps until the main thread has processed the current one; the tapped view is not
    // passed on, because the handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTimeRangeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimeSlotPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeRangesRecycler = null;

    addTimeRangeView.setOnClickListener(null);
    addTimeRangeView = null;
  }
}
