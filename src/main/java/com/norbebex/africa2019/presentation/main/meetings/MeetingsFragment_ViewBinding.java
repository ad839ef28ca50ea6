/*
 * Wires MeetingsFragment's tab layout and pager to views found in the inflated layout, and clears
 * them again on unbind. The constructor fails fast if either id is absent or has another view
 * type, and each instance can be unbound exactly once.
 */
package com.norbebex.africa2019.presentation.main.meetings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class MeetingsFragment_ViewBinding implements Unbinder {
  private MeetingsFragment target;

  @UiThread
  public MeetingsFragment_ViewBinding(MeetingsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingsFragment target = this.target;
    // A second unbind hits this check, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
