package com.norbebex.africa2019.presentation.main.information.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class InformationDetailsFragment_ViewBinding implements Unbinder {
  private InformationDetailsFragment target;

  @UiThread
  public InformationDetailsFragment_ViewBinding(InformationDetailsFragment target, View source) {
    this.target = target;

    target.informationImage = Utils.findRequiredViewAsType(source, R.id.information_image, "field 'informationImage'", ImageView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    target.informationTitle = Utils.findRequiredViewAsType(source, R.id.information_title, "field 'informationTitle'", TextView.class);
    target.informationDescription = Utils.findRequiredViewAsType(source, R.id.information_description, "field 'informationDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationImage = null;
    target.imagePb = null;
    target.informationTitle = null;
    target.informationDescription = null;
  }
}
