/*
 * Binds a partner row's image and progress bar to PartnerViewHolder and clears both on unbind. The
 * field partnerImage reads view id R.id.image and pb reads R.id.pb. A missing or mistyped view
 * throws during construction, and unbinding twice throws IllegalStateException.
 */
package com.norbebex.africa2019.presentation.main.partners.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class PartnerViewHolder_ViewBinding implements Unbinder {
  private PartnerViewHolder target;

  @UiThread
  public PartnerViewHolder_ViewBinding(PartnerViewHolder target, View source) {
    this.target = target;

    target.partnerImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'partnerImage'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerViewHolder target = this.target;
    // Clearing target first makes this a one-time release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerImage = null;
    target.pb = null;
  }
}
