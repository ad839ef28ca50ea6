/*
 * Binds a PickTimeSlotActivity to its toolbar and fragment container, and routes taps on back and
 * pick_slots to onViewClicked(View) with debouncing. Those two clickable views are bound for
 * clicks only, so the activity gets no fields for them. unbind nulls the two fields, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.norbebex.africa2019.presentation.pick_time_slot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class PickTimeSlotActivity_ViewBinding implements Unbinder {
  private PickTimeSlotActivity target;

  /**
   * Kept solely so unbind can detach the listener; pickSlotsView is kept for the same reason.
   */
  private View backView;

  private View pickSlotsView;

  /**
   * Searches the whole window, so the content view must be set first.
   */
  @UiThread
  public PickTimeSlotActivity_ViewBinding(PickTimeSlotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickTimeSlotActivity_ViewBinding(final PickTimeSlotActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_slots, "method 'onViewClicked'");
    pickSlotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickTimeSlotActivity target = this.target;
    // Refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fragmentContainer = null;

    backView.setOnClickListener(null);
    backView = null;
    pickSlotsView.setOnClickListener(null);
    pickSlotsView = null;
  }
}
