/*
 * Fills DeleteTimeSlotFragment's tabLayout and viewPager from the fragment's inflated view, and
 * nulls them again on unbind. There is no window to fall back on, so the fragment must pass the
 * root it inflated. unbind works once, because a second call finds target null and throws.
 */
package com.norbebex.africa2019.presentation.delete_time_slot;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class DeleteTimeSlotFragment_ViewBinding implements Unbinder {
  private DeleteTimeSlotFragment target;

  @UiThread
  public DeleteTimeSlotFragment_ViewBinding(DeleteTimeSlotFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DeleteTimeSlotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
