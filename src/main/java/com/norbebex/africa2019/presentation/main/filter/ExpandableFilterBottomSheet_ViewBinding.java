/*
 * Wires ExpandableFilterBottomSheet to its inflated view: the title and the expandable list go
 * into the sheet's fields, and the apply button calls onApplyClicked. The sheet runs unbind from
 * onDestroyView, and it clears those fields and the click listener, so no view keeps the sheet
 * reachable after its view is gone.
 */
package com.norbebex.africa2019.presentation.main.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class ExpandableFilterBottomSheet_ViewBinding implements Unbinder {
  private ExpandableFilterBottomSheet target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View filterApplyView;

  @UiThread
  public ExpandableFilterBottomSheet_ViewBinding(final ExpandableFilterBottomSheet target, View source) {
    this.target = target;

    View view;
    target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitle'", TextView.class);
    target.filterExpandableList = Utils.findRequiredViewAsType(source, R.id.filter_expandable_list, "field 'filterExpandableList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.filter_apply, "method 'onApplyClicked'");
    filterApplyView = view;
    // The debouncing listener drops a second click that lands before the first is handled, so a
    // double tap does not apply and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableFilterBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTitle = null;
    target.filterExpandableList = null;

    filterApplyView.setOnClickListener(null);
    filterApplyView = null;
  }
}
