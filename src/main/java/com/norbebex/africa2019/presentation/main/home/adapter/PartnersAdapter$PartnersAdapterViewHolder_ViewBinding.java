/*
 * Connects a PartnersAdapter.PartnersAdapterViewHolder to the views of one partner row. The
 * constructor finds the image, name, category and progress views by id and stores them in the
 * holder's fields, and unbind clears them. The constructor runs from ButterKnife.bind in the
 * holder's constructor, so the fields are filled before bindData reads them.
 */
package com.norbebex.africa2019.presentation.main.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class PartnersAdapter$PartnersAdapterViewHolder_ViewBinding implements Unbinder {
  private PartnersAdapter.PartnersAdapterViewHolder target;

  @UiThread
  public PartnersAdapter$PartnersAdapterViewHolder_ViewBinding(
      PartnersAdapter.PartnersAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view has another class, so the
    // row layout must contain all four views.
    target.partnerImageView = Utils.findRequiredViewAsType(source, R.id.partner_image, "field 'partnerImageView'", ImageView.class);
    target.partnerNameTv = Utils.findRequiredViewAsType(source, R.id.partner_name_tv, "field 'partnerNameTv'", TextView.class);
    target.partnerCategoryTv = Utils.findRequiredViewAsType(source, R.id.partner_category_tv, "field 'partnerCategoryTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersAdapter.PartnersAdapterViewHolder target = this.target;
    // unbind works once per binding: the first call nulls target, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerImageView = null;
    target.partnerNameTv = null;
    target.partnerCategoryTv = null;
    target.progressBar = null;
  }
}
