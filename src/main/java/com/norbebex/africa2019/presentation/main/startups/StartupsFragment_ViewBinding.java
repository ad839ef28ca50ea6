/*
 * Binds the fragment's filter icon, search field and recycler from the inflated layout and routes
 * filter icon clicks to onFilterClicked. unbind undoes all of this by clearing the fields and
 * removing the click listener.
 */
package com.norbebex.africa2019.presentation.main.startups;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class StartupsFragment_ViewBinding implements Unbinder {
  private StartupsFragment target;

  private View filterIconView;

  public StartupsFragment_ViewBinding(final StartupsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIcon' and method 'onFilterClicked'");
    target.filterIcon = Utils.castView(view, R.id.filter_icon, "field 'filterIcon'", ImageView.class);
    filterIconView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a quick
    // double tap calls onFilterClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    target.searchEdittxt = Utils.findRequiredViewAsType(source, R.id.search_edittxt, "field 'searchEdittxt'", EditText.class);
    target.startupsRecycler = Utils.findRequiredViewAsType(source, R.id.startups_recycler, "field 'startupsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StartupsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterIcon = null;
    target.searchEdittxt = null;
    target.startupsRecycler = null;

    filterIconView.setOnClickListener(null);
    filterIconView = null;
  }
}
