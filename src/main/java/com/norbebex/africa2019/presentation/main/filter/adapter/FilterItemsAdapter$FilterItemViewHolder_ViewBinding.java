/*
 * Finds the check box of one filter row and stores it in the view holder; ButterKnife.bind in the
 * holder's constructor sets this up. unbind clears the field and throws if called a second time.
 * The lookup fails loudly when the row layout lacks the id or holds another view type.
 */
package com.norbebex.africa2019.presentation.main.filter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class FilterItemsAdapter$FilterItemViewHolder_ViewBinding implements Unbinder {
  private FilterItemsAdapter.FilterItemViewHolder target;

  @UiThread
  public FilterItemsAdapter$FilterItemViewHolder_ViewBinding(FilterItemsAdapter.FilterItemViewHolder target, View source) {
    this.target = target;

    target.filterCheck = Utils.findRequiredViewAsType(source, R.id.filter_check, "field 'filterCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterItemsAdapter.FilterItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterCheck = null;
  }
}
