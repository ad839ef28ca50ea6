/*
 * Binds PartnersFragment's recycler view from the inflated layout and sets it back to null when
 * unbound.
 */
package com.norbebex.africa2019.presentation.main.partners;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class PartnersFragment_ViewBinding implements Unbinder {
  private PartnersFragment target;

  @UiThread
  public PartnersFragment_ViewBinding(PartnersFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.partnersRecycler = Utils.findRequiredViewAsType(source, R.id.partners_recycler, "field 'partnersRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnersRecycler = null;
  }
}
