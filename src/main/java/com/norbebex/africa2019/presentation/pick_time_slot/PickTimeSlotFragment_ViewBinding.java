/*
 * Binds a PickTimeSlotFragment's tab layout and view pager, searching from the root view it is
 * given. There is no window-based constructor, so the caller supplies the fragment's inflated
 * view. No click handling is set up, so unbind only nulls the two fields, and it throws if called
 * twice.
 */
package com.norbebex.africa2019.presentation.pick_time_slot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class PickTimeSlotFragment_ViewBinding implements Unbinder {
  private PickTimeSlotFragment target;

  @UiThread
  public PickTimeSlotFragment_ViewBinding(PickTimeSlotFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickTimeSlotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
