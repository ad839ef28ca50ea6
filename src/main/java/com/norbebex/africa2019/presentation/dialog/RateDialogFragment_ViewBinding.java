/*
 * Looks up the rating dialog's views by id in the inflated layout, assigns them to the fragment's
 * fields and routes clicks on submit_button and close_rate to onViewClicked. The two clickable
 * views are kept so unbind can remove their listeners. Unbind also nulls every assigned field and
 * refuses to run twice.
 */
package com.norbebex.africa2019.presentation.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateDialogFragment_ViewBinding implements Unbinder {
  private RateDialogFragment target;

  private View rateButtonView;

  private View closeRateView;

  public RateDialogFragment_ViewBinding(final RateDialogFragment target, View source) {
    this.target = target;

    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startupImage'", ImageView.class);
    target.shortDesc = Utils.findRequiredViewAsType(source, R.id.short_desc, "field 'shortDesc'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
    View view;
    // submit_button is both the rateButton field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'rateButton' and method 'onViewClicked'");
    target.rateButton = Utils.castView(view, R.id.submit_button, "field 'rateButton'", Button.class);
    rateButtonView = view;
    // DebouncingOnClickListener drops a second click that arrives in the same frame, so a quick
    // double tap on submit reports one rating.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    // close_rate has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.close_rate, "method 'onViewClicked'");
    closeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupName = null;
    target.startupImage = null;
    target.shortDesc = null;
    target.industryTv = null;
    target.ratingBar = null;
    target.rateButton = null;
    target.imagePb = null;

    // Listeners are removed so these views no longer hold the fragment after its view is
    // destroyed.
    rateButtonView.setOnClickListener(null);
    rateButtonView = null;
    closeRateView.setOnClickListener(null);
    closeRateView = null;
  }
}
