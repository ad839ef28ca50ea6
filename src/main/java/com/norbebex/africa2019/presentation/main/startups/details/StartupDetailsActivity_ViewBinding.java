/*
 * Connects a StartupDetailsActivity to the views of its layout. The constructor finds each view by
 * id, casts it and writes it into the activity's package-visible fields. Seven of those views also
 * get a debounced click listener that calls back into the activity. A reference to each clickable
 * view is kept here so that unbind can detach its listener after the activity's fields have been
 * nulled. The constructor must run once the layout is in place, and a binding can be unbound only
 * once.
 */
package com.norbebex.africa2019.presentation.main.startups.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

/**
 * Looks up every bound view of the activity. The link, meeting, wish-list and message views go to
 * onViewClicked(View); the rate button goes to onViewClicked(). unbind undoes both.
 */
public class StartupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private StartupDetailsActivity target;

  /**
   * Held only so unbind can detach the click listener. The six view fields below follow the same
   * pattern.
   */
  private View fbView;

  private View twitterView;

  private View linkView;

  private View meetingBtnView;

  private View wishlistBtnView;

  private View messageBtnView;

  private View rateView;

  /**
   * Searches the whole window from its decor view, so the content view must be set before this
   * runs, or the first required lookup throws.
   */
  @UiThread
  public StartupDetailsActivity_ViewBinding(StartupDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains these ids. A missing id, or a view of the wrong
   * type, raises IllegalStateException naming the field.
   */
  @UiThread
  public StartupDetailsActivity_ViewBinding(final StartupDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast for the field, stored for unbind and then
    // given its listener.
    View view;
    // The quoted text is used only in the error message when the lookup fails.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_img, "field 'startupImage'", ImageView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.profile_img_pb, "field 'imagePb'", ProgressBar.class);
    target.wishIcon = Utils.findRequiredViewAsType(source, R.id.wishIcon, "field 'wishIcon'", ImageView.class);
    target.meetingIcon = Utils.findRequiredViewAsType(source, R.id.meeting_icon, "field 'meetingIcon'", ImageView.class);
    target.meetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'meetingPb'", ProgressBar.class);
    target.wishlistPb = Utils.findRequiredViewAsType(source, R.id.wishlist_pb, "field 'wishlistPb'", ProgressBar.class);
    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    target.bio = Utils.findRequiredViewAsType(source, R.id.bio, "field 'bio'", TextView.class);
    target.inTouch = Utils.findRequiredViewAsType(source, R.id.inTouch, "field 'inTouch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb, "field 'fb' and method 'onViewClicked'");
    target.fb = Utils.castView(view, R.id.fb, "field 'fb'", ImageView.class);
    fbView = view;
    // Debounced, so a further tap on any debounced view is ignored until the main thread
    // re-enables clicks. The tapped view is passed on so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onViewClicked'");
    target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", ImageView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", ImageView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_btn, "field 'meetingBtn' and method 'onViewClicked'");
    target.meetingBtn = Utils.castView(view, R.id.meeting_btn, "field 'meetingBtn'", ConstraintLayout.class);
    meetingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wishlist_btn, "field 'wishlistBtn' and method 'onViewClicked'");
    target.wishlistBtn = Utils.castView(view, R.id.wishlist_btn, "field 'wishlistBtn'", ConstraintLayout.class);
    wishlistBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only looked up, with no click route; taps are handled through send_message_btn, which is
    // bound next.
    target.sendMessageIcon = Utils.findRequiredViewAsType(source, R.id.send_message_icon, "field 'sendMessageIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.send_message_btn, "field 'messageBtn' and method 'onViewClicked'");
    // Kept as a plain View, so no cast is made and send_message_btn may be any view type.
    target.messageBtn = view;
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rate button has its own no-argument handler.
    view = Utils.findRequiredView(source, R.id.rate, "field 'rate' and method 'onViewClicked'");
    target.rate = Utils.castView(view, R.id.rate, "field 'rate'", Button.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three texts are bound without any click handling.
    target.addToFavoriteDemoText = Utils.findRequiredViewAsType(source, R.id.add_to_favorite_demo_text, "field 'addToFavoriteDemoText'", TextView.class);
    target.requestMeetingDemoText = Utils.findRequiredViewAsType(source, R.id.request_meeting_demo_text, "field 'requestMeetingDemoText'", TextView.class);
    target.sendMessageDemoText = Utils.findRequiredViewAsType(source, R.id.send_message_demo_text, "field 'sendMessageDemoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartupDetailsActivity target = this.target;
    // A second unbind fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding is spent even if a later step throws.
    this.target = null;

    // After this, every bound field on the activity reads null, so activity code that runs after
    // unbind must not use them.
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.startupImage = null;
    target.imagePb = null;
    target.wishIcon = null;
    target.meetingIcon = null;
    target.meetingPb = null;
    target.wishlistPb = null;
    target.startupName = null;
    target.about = null;
    target.bio = null;
    target.inTouch = null;
    target.fb = null;
    target.twitter = null;
    target.link = null;
    target.meetingBtn = null;
    target.wishlistBtn = null;
    target.sendMessageIcon = null;
    target.messageBtn = null;
    target.rate = null;
    target.addToFavoriteDemoText = null;
    target.requestMeetingDemoText = null;
    target.sendMessageDemoText = null;

    // Listeners are removed through the references kept here, because the activity's fields are
    // already null. Once removed, taps no longer reach the activity.
    fbView.setOnClickListener(null);
    fbView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    meetingBtnView.setOnClickListener(null);
    meetingBtnView = null;
    wishlistBtnView.setOnClickListener(null);
    wishlistBtnView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    rateView.setOnClickListener(null);
    rateView = null;
  }
}
