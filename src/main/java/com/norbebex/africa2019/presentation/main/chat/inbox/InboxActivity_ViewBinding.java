/*
 * Binds InboxActivity's dialog list and toolbar to views of its window and clears both fields
 * again on unbind. The one-argument constructor searches the whole decor view, so the activity's
 * content view must be set before it runs. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.norbebex.africa2019.presentation.main.chat.inbox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import com.stfalcon.chatkit.dialogs.DialogsList;

public class InboxActivity_ViewBinding implements Unbinder {
  private InboxActivity target;

  @UiThread
  public InboxActivity_ViewBinding(InboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    this.target = target;

    target.dialogsList = Utils.findRequiredViewAsType(source, R.id.dialogs_list, "field 'dialogsList'", DialogsList.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogsList = null;
    target.toolbar = null;
  }
}
