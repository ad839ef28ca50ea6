/*
 * Fills one information row's view holder with its image, loading spinner and title views, taken
 * from the row view that ButterKnife.bind in the holder's constructor passes in. Each lookup
 * throws if the row layout lacks the id or the view has another type. unbind nulls the three
 * fields and refuses to run twice.
 */
package com.norbebex.africa2019.presentation.main.information.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class InformationAdapter$InformationViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.InformationViewHolder target;

  @UiThread
  public InformationAdapter$InformationViewHolder_ViewBinding(InformationAdapter.InformationViewHolder target, View source) {
    this.target = target;

    target.informationImage = Utils.findRequiredViewAsType(source, R.id.information_image, "field 'informationImage'", ImageView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    target.informationTitle = Utils.findRequiredViewAsType(source, R.id.information_title, "field 'informationTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.InformationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationImage = null;
    target.imagePb = null;
    target.informationTitle = null;
  }
}
