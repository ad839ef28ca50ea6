/*
 * Binds the fragment's recycler, filter icon and search field to views found in source, and routes
 * the filter icon's clicks to onFilterClicked. The constructor must run on the UI thread before
 * the fragment uses those fields. unbind undoes every field assignment and removes the click
 * listener, and it may be called only once.
 */
package com.norbebex.africa2019.presentation.main.attendee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class AttendeeFragment_ViewBinding implements Unbinder {
  private AttendeeFragment target;

  private View filterIconView;

  @UiThread
  public AttendeeFragment_ViewBinding(final AttendeeFragment target, View source) {
    this.target = target;

    View view;
    target.attendeeRecycler = Utils.findRequiredViewAsType(source, R.id.attendee_recycler, "field 'attendeeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIcon' and method 'onFilterClicked'");
    target.filterIcon = Utils.castView(view, R.id.filter_icon, "field 'filterIcon'", ImageView.class);
    // Kept here so unbind can still remove the click listener after the fragment's own filterIcon
    // field has been set to null.
    filterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    target.searchEdittxt = Utils.findRequiredViewAsType(source, R.id.search_edittxt, "field 'searchEdittxt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendeeFragment target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendeeRecycler = null;
    target.filterIcon = null;
    target.searchEdittxt = null;

    filterIconView.setOnClickListener(null);
    filterIconView = null;
  }
}
