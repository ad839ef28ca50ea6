/*
 * Fills VoteFragment.startupsRecycler with the RecyclerView found under R.id.startups_recycler,
 * and Utils.findRequiredViewAsType fails if that view is missing or has another type. unbind nulls
 * the field and the held target, so a second unbind throws IllegalStateException.
 */
package com.norbebex.africa2019.presentation.main.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class VoteFragment_ViewBinding implements Unbinder {
  private VoteFragment target;

  @UiThread
  public VoteFragment_ViewBinding(VoteFragment target, View source) {
    this.target = target;

    target.startupsRecycler = Utils.findRequiredViewAsType(source, R.id.startups_recycler, "field 'startupsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupsRecycler = null;
  }
}
