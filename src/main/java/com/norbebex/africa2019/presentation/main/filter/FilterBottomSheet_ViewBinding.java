/*
 * Wires FilterBottomSheet to its inflated view: the title and the recycler go into the sheet's
 * fields, and a tap on the apply button runs onApplyClicked. The sheet calls unbind from
 * onDestroyView, and it clears the fields and the button's listener; a second call throws.
 */
package com.norbebex.africa2019.presentation.main.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class FilterBottomSheet_ViewBinding implements Unbinder {
  private FilterBottomSheet target;

  private View filterApplyView;

  @UiThread
  public FilterBottomSheet_ViewBinding(final FilterBottomSheet target, View source) {
    this.target = target;

    View view;
    target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitle'", TextView.class);
    // Throws if the layout lacks this id or holds something other than a RecyclerView, and the
    // message names the field.
    target.filterRecycler = Utils.findRequiredViewAsType(source, R.id.filter_recycler, "field 'filterRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_apply, "method 'onApplyClicked'");
    filterApplyView = view;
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
    FilterBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTitle = null;
    target.filterRecycler = null;

    // Removing the listener breaks the button's reference back to the sheet.
    filterApplyView.setOnClickListener(null);
    filterApplyView = null;
  }
}
