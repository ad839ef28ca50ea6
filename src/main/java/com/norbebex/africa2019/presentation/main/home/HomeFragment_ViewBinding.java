/*
 * Looks up every view the home screen needs in an inflated layout and stores each one on a
 * HomeFragment field, then clears those fields again in unbind. All lookups happen at once in the
 * constructor, so the fragment's view fields are usable only after this object is built and until
 * unbind runs. Each lookup is a required one: if the layout lacks an id, binding fails
 * immediately. That error names the field through the quoted description string, instead of
 * surfacing later as a null field. The target field is both the link to the fragment and the
 * marker of whether unbind has already happened.
 */
package com.norbebex.africa2019.presentation.main.home;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind checks and clears it so the fields
   * are released exactly once.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The source view must be the inflated home layout. Each id below has to exist in it with a
    // view that can be cast to the given class, or construction throws.
    target.galleryViewPager = Utils.findRequiredViewAsType(source, R.id.galleryViewPager, "field 'galleryViewPager'", ViewPager.class);
    target.screenTypeTv = Utils.findRequiredViewAsType(source, R.id.screen_type_tv, "field 'screenTypeTv'", TextView.class);
    target.relevantRecyclerView = Utils.findRequiredViewAsType(source, R.id.relevantRecyclerView, "field 'relevantRecyclerView'", RecyclerView.class);
    target.happeningNowItemName = Utils.findRequiredViewAsType(source, R.id.happening_now_item_name, "field 'happeningNowItemName'", TextView.class);
    target.happeningNowItemDuration = Utils.findRequiredViewAsType(source, R.id.happening_now_item_duration, "field 'happeningNowItemDuration'", TextView.class);
    // The field name and the layout id differ here. This field holds the happening-now
    // add-to-calendar frame, typed as a ConstraintLayout, so a layout change must keep that id on
    // a ConstraintLayout.
    target.viewAgendaBtn = Utils.findRequiredViewAsType(source, R.id.happening_now_add_to_calendar_frame, "field 'viewAgendaBtn'", ConstraintLayout.class);
    target.calenderFromTv = Utils.findRequiredViewAsType(source, R.id.calender_from_tv, "field 'calenderFromTv'", TextView.class);
    target.calenderToTv = Utils.findRequiredViewAsType(source, R.id.calender_to_tv, "field 'calenderToTv'", TextView.class);
    target.calenderTitle = Utils.findRequiredViewAsType(source, R.id.calender_title, "field 'calenderTitle'", TextView.class);
    target.calenderMyImageIv = Utils.findRequiredViewAsType(source, R.id.calender_my_image_iv, "field 'calenderMyImageIv'", CircleImageView.class);
    target.calenderSenderImageIv = Utils.findRequiredViewAsType(source, R.id.calender_sender_image_iv, "field 'calenderSenderImageIv'", CircleImageView.class);
    target.galleryProgress = Utils.findRequiredViewAsType(source, R.id.gallery_progress, "field 'galleryProgress'", ProgressBar.class);
    target.relevantProgress = Utils.findRequiredViewAsType(source, R.id.relevant_progress, "field 'relevantProgress'", ProgressBar.class);
    target.happeningNowProgress = Utils.findRequiredViewAsType(source, R.id.happening_now_progress, "field 'happeningNowProgress'", ProgressBar.class);
    target.nextOnCalenderView = Utils.findRequiredViewAsType(source, R.id.nextOnCalenderView, "field 'nextOnCalenderView'", CardView.class);
    target.nextOnCalenderProgress = Utils.findRequiredViewAsType(source, R.id.nextOnCalenderProgress, "field 'nextOnCalenderProgress'", ProgressBar.class);
    // These lookups pass no class, so the fields receive plain View instances and any view type in
    // the layout is accepted.
    target.happeningNowView = Utils.findRequiredView(source, R.id.happening_now_view, "field 'happeningNowView'");
    target.retryViewHappeningNow = Utils.findRequiredView(source, R.id.retry_happening_now, "field 'retryViewHappeningNow'");
    target.retryViewNextOnCalender = Utils.findRequiredView(source, R.id.retry_next_on_calender, "field 'retryViewNextOnCalender'");
    target.retryViewHRelevant = Utils.findRequiredView(source, R.id.retry_relevant, "field 'retryViewHRelevant'");
    target.speakersRecycler = Utils.findRequiredViewAsType(source, R.id.speakers_recycler, "field 'speakersRecycler'", RecyclerView.class);
    target.speakersProgress = Utils.findRequiredViewAsType(source, R.id.speakers_progress, "field 'speakersProgress'", ProgressBar.class);
    target.partnersRecycler = Utils.findRequiredViewAsType(source, R.id.partners_recycler, "field 'partnersRecycler'", RecyclerView.class);
    target.partnersProgress = Utils.findRequiredViewAsType(source, R.id.partners_progress, "field 'partnersProgress'", ProgressBar.class);
    // The two container fields are bound like the section views above; unbind clears them along
    // with every other field.
    target.happeningNowContainer = Utils.findRequiredView(source, R.id.happening_now_container, "field 'happeningNowContainer'");
    target.nextOnCalenderContainer = Utils.findRequiredView(source, R.id.next_on_calendar_container, "field 'nextOnCalenderContainer'");
  }

  @Override
  public void unbind() {
    // Copies target to a local first so the fields can still be cleared after the instance field
    // is set to null.
    HomeFragment target = this.target;
    // A second unbind call reaches this line with target already null and throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view tree. The fragment
    // object can then outlive its views without holding them in memory.
    target.galleryViewPager = null;
    target.screenTypeTv = null;
    target.relevantRecyclerView = null;
    target.happeningNowItemName = null;
    target.happeningNowItemDuration = null;
    target.viewAgendaBtn = null;
    target.calenderFromTv = null;
    target.calenderToTv = null;
    target.calenderTitle = null;
    target.calenderMyImageIv = null;
    target.calenderSenderImageIv = null;
    target.galleryProgress = null;
    target.relevantProgress = null;
    target.happeningNowProgress = null;
    target.nextOnCalenderView = null;
    target.nextOnCalenderProgress = null;
    target.happeningNowView = null;
    target.retryViewHappeningNow = null;
    target.retryViewNextOnCalender = null;
    target.retryViewHRelevant = null;
    target.speakersRecycler = null;
    target.speakersProgress = null;
    target.partnersRecycler = null;
    target.partnersProgress = null;
    target.happeningNowContainer = null;
    target.nextOnCalenderContainer = null;
  }
}
