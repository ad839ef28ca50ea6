package com.norbebex.africa2019.presentation.main.investors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class PaginationInvestorsFragment_ViewBinding implements Unbinder {
  private PaginationInvestorsFragment target;

  private View filterIconView;

  @UiThread
  public PaginationInvestorsFragment_ViewBinding(final PaginationInvestorsFragment target, View source) {
    this.target = target;

    View view;
    target.investorsRecycler = Utils.findRequiredViewAsType(source, R.id.investors_recycler, "field 'investorsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIcon' and method 'onViewClicked'");
    target.filterIcon = Utils.castView(view, R.id.filter_icon, "field 'filterIcon'", ImageView.class);
    filterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.moreProgress = Utils.findRequiredViewAsType(source, R.id.progress_more, "field 'moreProgress'", ProgressBar.class);
    target.searchEdittxt = Utils.findRequiredViewAsType(source, R.id.search_edittxt, "field 'searchEdittxt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaginationInvestorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investorsRecycler = null;
    target.filterIcon = null;
    target.progress = null;
    target.moreProgress = null;
    target.searchEdittxt = null;

    filterIconView.setOnClickListener(null);
    filterIconView = null;
  }
}
