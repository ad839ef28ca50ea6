/*
 * Connects the views in InvestorDetailsActivity's layout to its fields and sends clicks on three
 * buttons to onViewClicked; unbind undoes all of it. The constructor looks up each id under a
 * source view and casts it to the field's type. A missing or mismatched view fails with an error
 * naming the field. The three button views are also kept in fields of their own, so unbind can
 * remove their listeners after clearing the activity's references. target doubles as the bound
 * marker: it is null after unbind, so a second unbind throws.
 */
package com.norbebex.africa2019.presentation.main.investors.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvestorDetailsActivity_ViewBinding implements Unbinder {
  private InvestorDetailsActivity target;

  private View meetingBtnView;

  private View wishlistBtnView;

  private View messageBtnView;

  @UiThread
  public InvestorDetailsActivity_ViewBinding(InvestorDetailsActivity target) {
    // Searches the whole window's decor view, so any id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestorDetailsActivity_ViewBinding(final InvestorDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.investorImage = Utils.findRequiredViewAsType(source, R.id.investor_image, "field 'investorImage'", CircleImageView.class);
    target.investorTvName = Utils.findRequiredViewAsType(source, R.id.investor_tv_name, "field 'investorTvName'", TextView.class);
    target.investorTvCompany = Utils.findRequiredViewAsType(source, R.id.investor_tv_company, "field 'investorTvCompany'", TextView.class);
    target.bioText = Utils.findRequiredViewAsType(source, R.id.bio_text, "field 'bioText'", TextView.class);
    target.interestsRecycler = Utils.findRequiredViewAsType(source, R.id.interests_recycler, "field 'interestsRecycler'", RecyclerView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    target.wishlistPb = Utils.findRequiredViewAsType(source, R.id.wishlist_pb, "field 'wishlistPb'", ProgressBar.class);
    target.meetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'meetingPb'", ProgressBar.class);
    target.meetingIcon = Utils.findRequiredViewAsType(source, R.id.meeting_icon, "field 'meetingIcon'", ImageView.class);
    target.wishIcon = Utils.findRequiredViewAsType(source, R.id.wish_icon, "field 'wishIcon'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up once and then cast, so the same instance serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.schedule_meeting_btn, "field 'meetingBtn' and method 'onViewClicked'");
    target.meetingBtn = Utils.castView(view, R.id.schedule_meeting_btn, "field 'meetingBtn'", ConstraintLayout.class);
    meetingBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two
    // wishlist or meeting requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wishlist_btn, "field 'wishlistBtn' and method 'onViewClicked'");
    target.wishlistBtn = Utils.castView(view, R.id.wishlist_btn, "field 'wishlistBtn'", ConstraintLayout.class);
    wishlistBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_btn, "field 'messageBtn' and method 'onViewClicked'");
    // messageBtn is declared as a plain View, so no cast is needed.
    target.messageBtn = view;
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bioTitleTxt = Utils.findRequiredViewAsType(source, R.id.bio_title_txt, "field 'bioTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestorDetailsActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investorImage = null;
    target.investorTvName = null;
    target.investorTvCompany = null;
    target.bioText = null;
    target.interestsRecycler = null;
    target.imagePb = null;
    target.wishlistPb = null;
    target.meetingPb = null;
    target.meetingIcon = null;
    target.wishIcon = null;
    target.toolbar = null;
    target.meetingBtn = null;
    target.wishlistBtn = null;
    target.messageBtn = null;
    target.bioTitleTxt = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    meetingBtnView.setOnClickListener(null);
    meetingBtnView = null;
    wishlistBtnView.setOnClickListener(null);
    wishlistBtnView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
  }
}
