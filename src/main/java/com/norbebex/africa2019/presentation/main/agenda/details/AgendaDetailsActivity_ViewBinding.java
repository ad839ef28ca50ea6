/*
 * Assigns eight view fields of AgendaDetailsActivity from the layout: the toolbar, the speaker
 * list, the progress bar, the calendar toggle's text and icon, and the session's title, time range
 * and date. Only add_to_calender_view gets a listener. Unlike the other bindings, it calls
 * onViewClicked with no argument, so the handler is never told which view fired. unbind can run
 * once; it nulls all eight fields and detaches that listener.
 */
package com.norbebex.africa2019.presentation.main.agenda.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

/**
 * Looks up the activity's views and wires the calendar toggle to onViewClicked. unbind undoes
 * both.
 */
public class AgendaDetailsActivity_ViewBinding implements Unbinder {
  private AgendaDetailsActivity target;

  /**
   * Kept so unbind can remove the listener; the activity has no field for this view.
   */
  private View addToCalenderView;

  @UiThread
  public AgendaDetailsActivity_ViewBinding(AgendaDetailsActivity target) {
    // Without an explicit source, views are looked up from the window's decor view, so
    // setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgendaDetailsActivity_ViewBinding(final AgendaDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.speakerRecycler = Utils.findRequiredViewAsType(source, R.id.speaker_recycler, "field 'speakerRecycler'", RecyclerView.class);
    // Each lookup throws on a missing id or a wrong class, so a layout lacking any of these eight
    // views fails at bind time rather than at first use.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.addToCalendarText = Utils.findRequiredViewAsType(source, R.id.add_to_calendar_text, "field 'addToCalendarText'", TextView.class);
    target.addToCalenderIcon = Utils.findRequiredViewAsType(source, R.id.add_to_calender_icon, "field 'addToCalenderIcon'", ImageView.class);
    target.agendaTitle = Utils.findRequiredViewAsType(source, R.id.agenda_title, "field 'agendaTitle'", TextView.class);
    target.agendaFromTo = Utils.findRequiredViewAsType(source, R.id.agenda_from_to, "field 'agendaFromTo'", TextView.class);
    target.agendaDate = Utils.findRequiredViewAsType(source, R.id.agenda_date, "field 'agendaDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_to_calender_view, "method 'onViewClicked'");
    addToCalenderView = view;
    // Debounced: a tap that arrives before the previously posted re-enable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.speakerRecycler = null;
    target.pb = null;
    target.addToCalendarText = null;
    target.addToCalenderIcon = null;
    target.agendaTitle = null;
    target.agendaFromTo = null;
    target.agendaDate = null;

    addToCalenderView.setOnClickListener(null);
    addToCalenderView = null;
  }
}
