/*
 * Connects a row holder's view fields to the child views of its row layout, and later lets them
 * go. The constructor looks up each child of the row by resource id and stores it in the holder.
 * unbind nulls the same fields, so the holder no longer keeps those views alive.
 */
package com.norbebex.africa2019.presentation.main.investors.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvestorsAdapter$InvestorsViewHolder_ViewBinding implements Unbinder {
  private InvestorsAdapter.InvestorsViewHolder target;

  /**
   * Each lookup throws if the id is not under source or, for the typed lookups, if the view is of
   * another class; the quoted field name is used in that error. The schedule button uses the
   * untyped lookup because its field is a plain View.
   */
  public InvestorsAdapter$InvestorsViewHolder_ViewBinding(InvestorsAdapter.InvestorsViewHolder target,
      View source) {
    this.target = target;

    target.investorImage = Utils.findRequiredViewAsType(source, R.id.investor_image, "field 'investorImage'", CircleImageView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    target.investorTvName = Utils.findRequiredViewAsType(source, R.id.investor_tv_name, "field 'investorTvName'", TextView.class);
    target.investorTvCompany = Utils.findRequiredViewAsType(source, R.id.investor_tv_company, "field 'investorTvCompany'", TextView.class);
    target.wishlistPb = Utils.findRequiredViewAsType(source, R.id.wishlist_pb, "field 'wishlistPb'", ProgressBar.class);
    target.wishlistBtn = Utils.findRequiredViewAsType(source, R.id.wishlist_btn, "field 'wishlistBtn'", ImageView.class);
    target.meetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'meetingPb'", ProgressBar.class);
    target.scheduleMeetingBtn = Utils.findRequiredView(source, R.id.schedule_meeting_btn, "field 'scheduleMeetingBtn'");
    target.msgBtn = Utils.findRequiredViewAsType(source, R.id.msg_btn, "field 'msgBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvestorsAdapter.InvestorsViewHolder target = this.target;
    // unbind works only once: the target is cleared before the fields, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investorImage = null;
    target.imagePb = null;
    target.investorTvName = null;
    target.investorTvCompany = null;
    target.wishlistPb = null;
    target.wishlistBtn = null;
    target.meetingPb = null;
    target.scheduleMeetingBtn = null;
    target.msgBtn = null;
  }
}
