/*
 * Attaches a PickInterestsFragment to its view. The constructor puts the recycler into the
 * fragment and hooks the two buttons, and unbind clears the field and both listeners. Views are
 * looked up with required-view calls, which throw when the layout lacks an id.
 */
package com.norbebex.africa2019.presentation.complete_profile.pick_interests;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

/**
 * Binds the interests list of pick_interests_fragment and routes back and confirm_interests to
 * onViewClicked.
 */
public class PickInterestsFragment_ViewBinding implements Unbinder {
  private PickInterestsFragment target;

  private View backView;
  private View confirmView;

  @UiThread
  public PickInterestsFragment_ViewBinding(final PickInterestsFragment target, View source) {
    this.target = target;

    View view;
    target.interestsRecycler = Utils.findRequiredViewAsType(source, R.id.interests_recycler, "field 'interestsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Both buttons share onViewClicked and pass the tapped view, so the handler receives which one
    // was pressed.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PickInterestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching views that are gone.
    this.target = null;

    target.interestsRecycler = null;

    // The listeners are removed as well, because each one holds a reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
