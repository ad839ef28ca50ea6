/*
 * Binds the user-types fragment to its layout. The constructor finds five views by id, stores them
 * in the fragment's fields and sends clicks on back and confirm to the fragment's handlers, and
 * unbind reverses all of it. It must be built after the layout is inflated and unbound at most
 * once.
 */
package com.norbebex.africa2019.presentation.complete_profile.users_types;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class UserTypesFragment_ViewBinding implements Unbinder {
  private UserTypesFragment target;

  /**
   * The clicked views are kept here as well, so unbind can detach their listeners after the
   * fragment's own fields are nulled.
   */
  private View backView;
  private View confirmTypesView;

  public UserTypesFragment_ViewBinding(final UserTypesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second tap that lands before the first has been handled, so
    // a double tap runs onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_types, "field 'confirmTypes' and method 'onConfirmTypesClicked'");
    target.confirmTypes = Utils.castView(view, R.id.confirm_types, "field 'confirmTypes'", ImageView.class);
    confirmTypesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmTypesClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.typesRecycler = Utils.findRequiredViewAsType(source, R.id.types_recycler, "field 'typesRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserTypesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.confirmTypes = null;
    target.toolbar = null;
    target.text = null;
    target.typesRecycler = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    confirmTypesView.setOnClickListener(null);
    confirmTypesView = null;
  }
}
