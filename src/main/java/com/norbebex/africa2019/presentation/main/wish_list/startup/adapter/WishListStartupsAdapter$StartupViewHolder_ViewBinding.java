/*
 * Looks up each view of a wish-list row by id and assigns it to the row holder's package-visible
 * fields, then releases them all on unbind. The holder binds itself in its constructor, so these
 * lookups run once per created row, not on every bind. Unbind nulls the holder reference first, so
 * a second call throws.
 */
package com.norbebex.africa2019.presentation.main.wish_list.startup.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class WishListStartupsAdapter$StartupViewHolder_ViewBinding implements Unbinder {
  private WishListStartupsAdapter.StartupViewHolder target;

  @UiThread
  public WishListStartupsAdapter$StartupViewHolder_ViewBinding(
      WishListStartupsAdapter.StartupViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required, so a row layout missing any of these ids fails when the row
    // is created rather than later at bind time.
    target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startupImage'", ImageView.class);
    target.startupImagePb = Utils.findRequiredViewAsType(source, R.id.startup_image_pb, "field 'startupImagePb'", ProgressBar.class);
    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.industry_card, "field 'cardView'", CardView.class);
    // The remove button is typed as a plain View, so any kind of view with that id works in the
    // layout.
    target.removeBtn = Utils.findRequiredView(source, R.id.remove_btn, "field 'removeBtn'");
  }

  @Override
  public void unbind() {
    WishListStartupsAdapter.StartupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupImage = null;
    target.startupImagePb = null;
    target.startupName = null;
    target.industryTv = null;
    target.cardView = null;
    target.removeBtn = null;
  }
}
