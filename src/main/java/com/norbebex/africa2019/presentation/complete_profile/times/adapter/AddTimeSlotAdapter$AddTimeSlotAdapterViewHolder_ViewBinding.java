/*
 * Connects a time-slot row holder to its views. The constructor looks up five views in the row by
 * id and stores them on the holder, and unbind nulls them again. The two must run in that order,
 * and unbind works only once.
 */
package com.norbebex.africa2019.presentation.complete_profile.times.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class AddTimeSlotAdapter$AddTimeSlotAdapterViewHolder_ViewBinding implements Unbinder {
  private AddTimeSlotAdapter.AddTimeSlotAdapterViewHolder target;

  public AddTimeSlotAdapter$AddTimeSlotAdapterViewHolder_ViewBinding(
      AddTimeSlotAdapter.AddTimeSlotAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id, and the quoted field name appears
    // in the message, so a layout change shows up here rather than as a null later.
    target.fromView = Utils.findRequiredView(source, R.id.from_view, "field 'fromView'");
    target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_time_tv, "field 'fromTv'", TextView.class);
    target.toView = Utils.findRequiredView(source, R.id.to_view, "field 'toView'");
    target.toTv = Utils.findRequiredViewAsType(source, R.id.to_time_tv, "field 'toTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'");
  }

  @Override
  public void unbind() {
    AddTimeSlotAdapter.AddTimeSlotAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromView = null;
    target.fromTv = null;
    target.toView = null;
    target.toTv = null;
    target.deleteBtn = null;
  }
}
