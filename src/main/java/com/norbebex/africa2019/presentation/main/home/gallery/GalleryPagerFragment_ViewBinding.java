/*
 * Looks up GalleryPagerFragment's image view and progress bar in the inflated page and stores them
 * in the fragment's fields. unbind, which the fragment calls from onDestroyView, nulls them again.
 * A missing id or a wrong view type makes the lookup throw, and unbinding twice throws.
 */
package com.norbebex.africa2019.presentation.main.home.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class GalleryPagerFragment_ViewBinding implements Unbinder {
  private GalleryPagerFragment target;

  @UiThread
  public GalleryPagerFragment_ViewBinding(GalleryPagerFragment target, View source) {
    this.target = target;

    target.galleryImage = Utils.findRequiredViewAsType(source, R.id.gallery_image, "field 'galleryImage'", ImageView.class);
    target.galleryImagePb = Utils.findRequiredViewAsType(source, R.id.gallery_image_pb, "field 'galleryImagePb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryImage = null;
    target.galleryImagePb = null;
  }
}
