/*
 * Assigns a wish-list row's five views to the view holder's fields by id. The remove button is
 * bound as a plain View, and investorTvPosition is bound to the investor_tv_company view. unbind
 * clears all five fields and throws IllegalStateException if it is called a second time.
 */
package com.norbebex.africa2019.presentation.main.wish_list.investor.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WishlistInvestorAdapter$InvestorsViewHolder_ViewBinding implements Unbinder {
  private WishlistInvestorAdapter.InvestorsViewHolder target;

  @UiThread
  public WishlistInvestorAdapter$InvestorsViewHolder_ViewBinding(
      WishlistInvestorAdapter.InvestorsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the row layout or is of the wrong type.
    target.investorImage = Utils.findRequiredViewAsType(source, R.id.investor_image, "field 'investorImage'", CircleImageView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    target.investorTvName = Utils.findRequiredViewAsType(source, R.id.investor_tv_name, "field 'investorTvName'", TextView.class);
    // The adapter fills this field with the investor's title.
    target.investorTvPosition = Utils.findRequiredViewAsType(source, R.id.investor_tv_company, "field 'investorTvPosition'", TextView.class);
    target.removeBtn = Utils.findRequiredView(source, R.id.remove_btn, "field 'removeBtn'");
  }

  @Override
  public void unbind() {
    WishlistInvestorAdapter.InvestorsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investorImage = null;
    target.imagePb = null;
    target.investorTvName = null;
    target.investorTvPosition = null;
    target.removeBtn = null;
  }
}
