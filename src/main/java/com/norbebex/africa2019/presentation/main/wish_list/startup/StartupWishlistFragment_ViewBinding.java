/*
 * Finds the fragment's recycler view in the inflated layout and stores it in the fragment's field.
 * The binding keeps the fragment until unbind, which nulls both its own reference and that field.
 * Calling unbind a second time throws.
 */
package com.norbebex.africa2019.presentation.main.wish_list.startup;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class StartupWishlistFragment_ViewBinding implements Unbinder {
  private StartupWishlistFragment target;

  @UiThread
  public StartupWishlistFragment_ViewBinding(StartupWishlistFragment target, View source) {
    this.target = target;

    target.startupsRecycler = Utils.findRequiredViewAsType(source, R.id.startups_recycler, "field 'startupsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StartupWishlistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupsRecycler = null;
  }
}
