/*
 * Finds the calendar RecyclerView in the fragment's inflated layout and stores it on the fragment,
 * then sets it to null on unbind. A second unbind throws because the target was already cleared.
 */
package com.norbebex.africa2019.presentation.main.calender;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class CalenderFragment_ViewBinding implements Unbinder {
  private CalenderFragment target;

  public CalenderFragment_ViewBinding(CalenderFragment target, View source) {
    this.target = target;

    // Throws if calender_recycler is missing from the layout or is not a RecyclerView.
    target.calenderRecycler = Utils.findRequiredViewAsType(source, R.id.calender_recycler, "field 'calenderRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calenderRecycler = null;
  }
}
