/*
 * Binds AgendaFragment's agendaRv, trackFrame and text fields from the fragment's inflated view.
 * Taps on track_frame and download_fab go to onViewClicked with the tapped view. track_frame is
 * both a field and a click target. download_fab is only a click target, so it is kept only in
 * downloadFabView. There is no decor-view constructor, so the fragment must pass the view it
 * inflated.
 */
package com.norbebex.africa2019.presentation.main.agenda;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class AgendaFragment_ViewBinding implements Unbinder {
  private AgendaFragment target;

  private View trackFrameView;

  private View downloadFabView;

  @UiThread
  public AgendaFragment_ViewBinding(final AgendaFragment target, View source) {
    this.target = target;

    View view;
    target.agendaRv = Utils.findRequiredViewAsType(source, R.id.agenda_rv, "field 'agendaRv'", RecyclerView.class);
    // One lookup serves both the trackFrame field and the click listener.
    view = Utils.findRequiredView(source, R.id.track_frame, "field 'trackFrame' and method 'onViewClicked'");
    // castView checks the class of the view already found and throws, naming the field, if it is
    // not a FrameLayout.
    target.trackFrame = Utils.castView(view, R.id.track_frame, "field 'trackFrame'", FrameLayout.class);
    trackFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_fab, "method 'onViewClicked'");
    downloadFabView = view;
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
    AgendaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // cleared.
    this.target = null;

    target.agendaRv = null;
    target.trackFrame = null;
    target.text = null;

    trackFrameView.setOnClickListener(null);
    trackFrameView = null;
    downloadFabView.setOnClickListener(null);
    downloadFabView = null;
  }
}
