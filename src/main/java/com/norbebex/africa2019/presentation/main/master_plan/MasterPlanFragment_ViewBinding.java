/*
 * Connects MasterPlanFragment's mBigImage field to the BigImageView with id mBigImage in the given
 * view tree, and nulls that field again on unbind so the fragment stops holding the view.
 */
package com.norbebex.africa2019.presentation.main.master_plan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.piasy.biv.view.BigImageView;
import com.norbebex.africa2019.R;

public class MasterPlanFragment_ViewBinding implements Unbinder {
  private MasterPlanFragment target;

  public MasterPlanFragment_ViewBinding(MasterPlanFragment target, View source) {
    this.target = target;

    target.mBigImage = Utils.findRequiredViewAsType(source, R.id.mBigImage, "field 'mBigImage'", BigImageView.class);
  }

  @Override
  public void unbind() {
    MasterPlanFragment target = this.target;
    // unbind may run only once; a second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBigImage = null;
  }
}
