package com.norbebex.africa2019.presentation.main.investors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class InvestorsFragment_ViewBinding implements Unbinder {
  private InvestorsFragment target;

  private View filterIconView;

  @UiThread
  public InvestorsFragment_ViewBinding(final InvestorsFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the filterIcon field and its click listener.
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIcon' and method 'onViewClicked'");
    target.filterIcon = Utils.castView(view, R.id.filter_icon, "field 'filterIcon'", ImageView.class);
    filterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchEdittxt = Utils.findRequiredViewAsType(source, R.id.search_edittxt, "field 'searchEdittxt'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.investorsRecycler = Utils.findRequiredViewAsType(source, R.id.investors_recycler, "field 'investorsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterIcon = null;
    target.searchEdittxt = null;
    target.container = null;
    target.investorsRecycler = null;

    filterIconView.setOnClickListener(null);
    filterIconView = null;
  }
}
