package com.norbebex.africa2019.presentation.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

/**
 * Binds the drawer, toolbar and badges of activity_main and routes the inbox and notification
 * toolbar icons to onToolbarIconClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View inboxView;
  private View notificationView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.inboxBadge = Utils.findRequiredViewAsType(source, R.id.inbox_badge, "field 'inboxBadge'", TextView.class);
    target.notificationBadge = Utils.findRequiredViewAsType(source, R.id.notification_badge, "field 'notificationBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inbox_btn, "method 'onToolbarIconClicked'");
    inboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarIconClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_btn, "method 'onToolbarIconClicked'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarIconClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.navView = null;
    target.inboxBadge = null;
    target.notificationBadge = null;

    inboxView.setOnClickListener(null);
    inboxView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
  }
}
