/*
 * Fills twelve view fields of AttendeeDetailsActivity, from the collapsing toolbar and cover image
 * down to the meeting icon and its progress bar. It hooks message_btn and schedule_meeting_btn to
 * onViewClicked with the tapped view, so the activity tells the two apart by id. The two buttons
 * have no activity fields and are referenced only here until unbind. When the decor-view
 * constructor is used, it must run after setContentView. unbind works once.
 */
package com.norbebex.africa2019.presentation.main.attendee.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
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
 * Looks up the activity's views and wires the message and meeting buttons to onViewClicked.
 * unbind undoes both.
 */
public class AttendeeDetailsActivity_ViewBinding implements Unbinder {
  private AttendeeDetailsActivity target;

  /**
   * Held for unbind only; without these references the listeners could not be removed.
   */
  private View messageBtnView;

  private View scheduleMeetingBtnView;

  @UiThread
  public AttendeeDetailsActivity_ViewBinding(AttendeeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendeeDetailsActivity_ViewBinding(final AttendeeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", ProgressBar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.bioTv = Utils.findRequiredViewAsType(source, R.id.bioTv, "field 'bioTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sessions = Utils.findRequiredViewAsType(source, R.id.sessions, "field 'sessions'", TextView.class);
    // findRequiredView without a type returns a plain View, so bioTitleView can be any view class
    // in the layout.
    target.bioTitleView = Utils.findRequiredView(source, R.id.bio_title, "field 'bioTitleView'");
    target.scheduleMeetingIcon = Utils.findRequiredViewAsType(source, R.id.schedule_meeting_icon, "field 'scheduleMeetingIcon'", ImageView.class);
    // The field name meetingPb and the id schedule_meeting_pb differ; the layout id is what gets
    // looked up.
    target.meetingPb = Utils.findRequiredViewAsType(source, R.id.schedule_meeting_pb, "field 'meetingPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.message_btn, "method 'onViewClicked'");
    messageBtnView = view;
    // Debounced, so a quick double tap on either button reaches onViewClicked only once. The same
    // holds for a tap on one button right after a tap on the other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_meeting_btn, "method 'onViewClicked'");
    scheduleMeetingBtnView = view;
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
    AttendeeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second call throw at the check above instead of
    // failing on views that are already cleared.
    this.target = null;

    target.collapsingToolbar = null;
    target.toolbar = null;
    target.coverImage = null;
    target.progressCircular = null;
    target.nameTv = null;
    target.titleTv = null;
    target.bioTv = null;
    target.recyclerView = null;
    target.sessions = null;
    target.bioTitleView = null;
    target.scheduleMeetingIcon = null;
    target.meetingPb = null;

    // Removing the listeners drops their hold on the activity, which they captured as the final
    // target.
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    scheduleMeetingBtnView.setOnClickListener(null);
    scheduleMeetingBtnView = null;
  }
}
