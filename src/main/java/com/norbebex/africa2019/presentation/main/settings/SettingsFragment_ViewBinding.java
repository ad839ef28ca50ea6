/*
 * Binds SettingsFragment's views. Change language, notification toggle, change password and about
 * are each stored in a field and get a debounced listener that passes the tapped view to
 * onViewClicked, while notifications is only stored. There is no single-argument constructor, so
 * the caller must pass the inflated fragment view as the source. unbind clears the five fields and
 * four listeners and throws if run twice.
 */
package com.norbebex.africa2019.presentation.main.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.norbebex.africa2019.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View changeLanguageView;

  private View notificationToggleView;

  private View changePasswordView;

  private View aboutView;

  /**
   * source must contain every id below; a missing one throws at construction.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks the type and throws
    // if the view is not a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.change_language, "field 'changeLanguage' and method 'onViewClicked'");
    target.changeLanguage = Utils.castView(view, R.id.change_language, "field 'changeLanguage'", ConstraintLayout.class);
    changeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_toggle, "field 'notificationToggle' and method 'onViewClicked'");
    // The toggle's click also goes to onViewClicked, with the toggle itself as the argument.
    target.notificationToggle = Utils.castView(view, R.id.notification_toggle, "field 'notificationToggle'", SwitchButton.class);
    notificationToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onViewClicked'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", ConstraintLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", ConstraintLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so notifications has no stored view to reset in unbind.
    target.notifications = Utils.findRequiredViewAsType(source, R.id.notifications, "field 'notifications'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.changeLanguage = null;
    target.notificationToggle = null;
    target.changePassword = null;
    target.about = null;
    target.notifications = null;

    // Only the four views that got listeners are reset here.
    changeLanguageView.setOnClickListener(null);
    changeLanguageView = null;
    notificationToggleView.setOnClickListener(null);
    notificationToggleView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
