/*
 * Sets CalenderHeaderViewHolder's dateTv from the header view, throwing if date_tv is missing or
 * is not a TextView, and clears it on unbind. unbind nulls target first, so a second call throws
 * instead of clearing the field again.
 */
package com.norbebex.africa2019.presentation.main.calender.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class CalenderHeaderViewHolder_ViewBinding implements Unbinder {
  private CalenderHeaderViewHolder target;

  @UiThread
  public CalenderHeaderViewHolder_ViewBinding(CalenderHeaderViewHolder target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
  }
}
