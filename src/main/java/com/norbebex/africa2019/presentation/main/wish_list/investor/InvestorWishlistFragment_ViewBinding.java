/*
 * Finds the required recycler view in the inflated layout and assigns it to the fragment's field.
 * unbind clears the field and refuses a second call.
 */
package com.norbebex.africa2019.presentation.main.wish_list.investor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class InvestorWishlistFragment_ViewBinding implements Unbinder {
  private InvestorWishlistFragment target;

  @UiThread
  public InvestorWishlistFragment_ViewBinding(InvestorWishlistFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view is of
    // another type.
    target.investorsRecycler = Utils.findRequiredViewAsType(source, R.id.investors_recycler, "field 'investorsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestorWishlistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investorsRecycler = null;
  }
}
