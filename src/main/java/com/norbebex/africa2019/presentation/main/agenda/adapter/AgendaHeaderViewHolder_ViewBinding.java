/*
 * Connects AgendaHeaderViewHolder's view fields to views in the header layout by id, and sends
 * taps on the calendar frame to onViewClicked. The constructor looks up each required view and
 * assigns it straight into the holder's package-visible fields. unbind clears those fields and the
 * frame's listener, and it may be called only once per binding.
 */
package com.norbebex.africa2019.presentation.main.agenda.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class AgendaHeaderViewHolder_ViewBinding implements Unbinder {
  private AgendaHeaderViewHolder target;

  private View addToCalendarFrame;

  public AgendaHeaderViewHolder_ViewBinding(final AgendaHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view is not of the
    // requested class, so a layout mismatch shows up at bind time.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDuration = Utils.findRequiredViewAsType(source, R.id.item_duration, "field 'itemDuration'", TextView.class);
    target.dividerHideable = Utils.findRequiredViewAsType(source, R.id.divider_hideable, "field 'dividerHideable'", ImageView.class);
    target.dayOfMonth = Utils.findRequiredViewAsType(source, R.id.day_date, "field 'dayOfMonth'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.day_month, "field 'month'", TextView.class);
    target.addToCalendar = Utils.findRequiredViewAsType(source, R.id.add_to_calendar, "field 'addToCalendar'", TextView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_to_calendar_frame, "method 'onViewClicked'");
    addToCalendarFrame = view;
    // The debouncing listener drops a repeat tap that comes before the previous one is handled, so
    // a double tap does not toggle the calendar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgendaHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDuration = null;
    target.dividerHideable = null;
    target.dayOfMonth = null;
    target.month = null;
    target.addToCalendar = null;
    target.addIcon = null;

    // Detaching the listener stops the frame from keeping a reference to the holder through the
    // anonymous class.
    addToCalendarFrame.setOnClickListener(null);
    addToCalendarFrame = null;
  }
}
