/*
 * Assigns the six views of a calendar row, including both avatars as CircleImageView, to
 * CalenderItemViewHolder's fields. A row layout missing any of them fails when the holder is
 * created. unbind nulls the six fields once; target is cleared first, so a second call throws.
 */
package com.norbebex.africa2019.presentation.main.calender.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CalenderItemViewHolder_ViewBinding implements Unbinder {
  private CalenderItemViewHolder target;

  @UiThread
  public CalenderItemViewHolder_ViewBinding(CalenderItemViewHolder target, View source) {
    this.target = target;

    // The quoted text appears only in the exception message, naming the field that could not be
    // bound.
    target.senderImage = Utils.findRequiredViewAsType(source, R.id.sender_image, "field 'senderImage'", CircleImageView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as used before any field is touched, so a repeat call stops at the check
    // above.
    this.target = null;

    target.senderImage = null;
    target.imagePb = null;
    target.userImage = null;
    target.itemTitle = null;
    target.companyTv = null;
    target.timeTv = null;
  }
}
