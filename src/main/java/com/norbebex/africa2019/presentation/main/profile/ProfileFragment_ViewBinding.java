/*
 * Wires ProfileFragment's profile texts, image, two lists, containers and progress bars, and sends
 * clicks on four LinearLayouts to a single onViewClicked(View) method. The clicked view goes
 * through as the argument, so the fragment must tell the four apart by the view it receives.
 * unbind nulls every field, then removes the four click listeners, which is why those views are
 * also kept in fields of this class.
 */
package com.norbebex.africa2019.presentation.main.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Kept only so unbind can remove the listener after the target's own field has been nulled.
   */
  private View generalEditBtnView;

  private View industriesEditBtnView;

  private View timeslotsAddBtnView;

  private View timeslotsDeleteBtnView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views in turn.
    View view;
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.userEmailTv = Utils.findRequiredViewAsType(source, R.id.user_email_tv, "field 'userEmailTv'", TextView.class);
    target.userTypeTv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'userTypeTv'", TextView.class);
    target.userCountryTv = Utils.findRequiredViewAsType(source, R.id.user_country_tv, "field 'userCountryTv'", TextView.class);
    // findRequiredView and castView are split so the same view serves both the field and the
    // listener; for a missing id, the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.general_edit_btn, "field 'generalEditBtn' and method 'onViewClicked'");
    target.generalEditBtn = Utils.castView(view, R.id.general_edit_btn, "field 'generalEditBtn'", LinearLayout.class);
    generalEditBtnView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all debounced views.
    // After one click it ignores further clicks until the main thread runs once more, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by the listener, so the click reaches
        // the fragment this binding was created for.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industries_edit_btn, "field 'industriesEditBtn' and method 'onViewClicked'");
    target.industriesEditBtn = Utils.castView(view, R.id.industries_edit_btn, "field 'industriesEditBtn'", LinearLayout.class);
    industriesEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeslots_add_btn, "field 'timeslotsAddBtn' and method 'onViewClicked'");
    target.timeslotsAddBtn = Utils.castView(view, R.id.timeslots_add_btn, "field 'timeslotsAddBtn'", LinearLayout.class);
    timeslotsAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeslots_delete_btn, "field 'timeslotsDeleteBtn' and method 'onViewClicked'");
    target.timeslotsDeleteBtn = Utils.castView(view, R.id.timeslots_delete_btn, "field 'timeslotsDeleteBtn'", LinearLayout.class);
    timeslotsDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are plain views with no listeners.
    target.industryRecycler = Utils.findRequiredViewAsType(source, R.id.industry_recycler, "field 'industryRecycler'", RecyclerView.class);
    target.timeslotsRecycler = Utils.findRequiredViewAsType(source, R.id.timeslots_recycler, "field 'timeslotsRecycler'", RecyclerView.class);
    target.interestsContainer = Utils.findRequiredViewAsType(source, R.id.interests_container, "field 'interestsContainer'", LinearLayout.class);
    target.timeSlotsContainer = Utils.findRequiredViewAsType(source, R.id.time_slots_container, "field 'timeSlotsContainer'", LinearLayout.class);
    target.industriesProgressBar = Utils.findRequiredViewAsType(source, R.id.industries_pb, "field 'industriesProgressBar'", ProgressBar.class);
    target.timeSlotsProgressBar = Utils.findRequiredViewAsType(source, R.id.time_slots_pb, "field 'timeSlotsProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws above instead of touching the already
    // cleared fields below.
    this.target = null;

    target.userNameTv = null;
    target.userImage = null;
    target.userEmailTv = null;
    target.userTypeTv = null;
    target.userCountryTv = null;
    target.generalEditBtn = null;
    target.industriesEditBtn = null;
    target.timeslotsAddBtn = null;
    target.timeslotsDeleteBtn = null;
    target.industryRecycler = null;
    target.timeslotsRecycler = null;
    target.interestsContainer = null;
    target.timeSlotsContainer = null;
    target.industriesProgressBar = null;
    target.timeSlotsProgressBar = null;

    // Listeners are cleared after the fields. Each stored View is non-null here, because the
    // constructor would have thrown otherwise.
    generalEditBtnView.setOnClickListener(null);
    generalEditBtnView = null;
    industriesEditBtnView.setOnClickListener(null);
    industriesEditBtnView = null;
    timeslotsAddBtnView.setOnClickListener(null);
    timeslotsAddBtnView = null;
    timeslotsDeleteBtnView.setOnClickListener(null);
    timeslotsDeleteBtnView = null;
  }
}
