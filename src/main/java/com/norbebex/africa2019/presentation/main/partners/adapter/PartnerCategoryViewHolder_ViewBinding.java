/*
 * Fills and clears the header holder's partnerCategoryText field. The constructor looks up the
 * required view by id and casts it to TextView. unbind nulls both the stored target and the field.
 */
package com.norbebex.africa2019.presentation.main.partners.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class PartnerCategoryViewHolder_ViewBinding implements Unbinder {
  private PartnerCategoryViewHolder target;

  @UiThread
  public PartnerCategoryViewHolder_ViewBinding(PartnerCategoryViewHolder target, View source) {
    this.target = target;

    target.partnerCategoryText = Utils.findRequiredViewAsType(source, R.id.partner_category, "field 'partnerCategoryText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerCategoryViewHolder target = this.target;
    // Once target is cleared, a second unbind lands here and throws, so each binding can be
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerCategoryText = null;
  }
}
