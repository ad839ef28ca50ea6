/*
 * Binds AddTimeSlotFragment's views and click handlers from an inflated layout and undoes that on
 * unbind. The constructor looks up five required views by id and stores them in the fragment's
 * package-private fields, then attaches debouncing click listeners to four more views that forward
 * to onViewClicked or onViewclick. unbind nulls those fields, detaches the listeners and clears
 * its own target, so it can run once per binding.
 */
package com.norbebex.africa2019.presentation.complete_profile.times;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class AddTimeSlotFragment_ViewBinding implements Unbinder {
  private AddTimeSlotFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View backView;
  private View confirmView;
  private View nextView;
  private View doneView;

  @UiThread
  public AddTimeSlotFragment_ViewBinding(final AddTimeSlotFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the description string, when the id is
    // missing or the view has another type, so the layout must contain each of these ids.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.timeShowCase = Utils.findRequiredViewAsType(source, R.id.time_show_case, "field 'timeShowCase'", FrameLayout.class);
    target.dateShowCase = Utils.findRequiredViewAsType(source, R.id.date_show_case, "field 'dateShowCase'", FrameLayout.class);
    target.showCaseContainer = Utils.findRequiredViewAsType(source, R.id.show_case_container, "field 'showCaseContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_interests, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewclick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewclick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimeSlotFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.timeShowCase = null;
    target.dateShowCase = null;
    target.showCaseContainer = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
