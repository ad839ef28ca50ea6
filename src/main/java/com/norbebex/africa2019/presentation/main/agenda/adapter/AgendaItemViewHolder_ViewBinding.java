/*
 * Connects AgendaItemViewHolder's view fields to views in the item layout by id, and sends taps on
 * the calendar frame to onViewClicked. unbind undoes every assignment and the frame listener, and
 * a second call throws.
 */
package com.norbebex.africa2019.presentation.main.agenda.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class AgendaItemViewHolder_ViewBinding implements Unbinder {
  private AgendaItemViewHolder target;

  private View addToCalendarFrame;

  public AgendaItemViewHolder_ViewBinding(final AgendaItemViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDuration = Utils.findRequiredViewAsType(source, R.id.item_duration, "field 'itemDuration'", TextView.class);
    // hideableDivider and triangle are typed as plain View, so they need no class check.
    target.hideableDivider = Utils.findRequiredView(source, R.id.divider_hideable, "field 'hideableDivider'");
    target.triangle = Utils.findRequiredView(source, R.id.triangle, "field 'triangle'");
    target.addToCalendar = Utils.findRequiredViewAsType(source, R.id.add_to_calendar, "field 'addToCalendar'", TextView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_to_calendar_frame, "method 'onViewClicked'");
    addToCalendarFrame = view;
    // Debouncing drops a quick repeat tap, so one gesture sends only one calendar toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgendaItemViewHolder target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDuration = null;
    target.hideableDivider = null;
    target.triangle = null;
    target.addToCalendar = null;
    target.addIcon = null;

    // Clearing the listener releases the frame's reference to the holder.
    addToCalendarFrame.setOnClickListener(null);
    addToCalendarFrame = null;
  }
}
