/*
 * Looks up the seven views of a vote row by id and assigns them to the ViewHolder's fields, and
 * any missing or mistyped view fails the lookup. unbind nulls every field and the held target, so
 * calling it twice throws IllegalStateException.
 */
package com.norbebex.africa2019.presentation.main.vote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class StartupVoteAdapter$StartupVoteViewHolder_ViewBinding implements Unbinder {
  private StartupVoteAdapter.StartupVoteViewHolder target;

  @UiThread
  public StartupVoteAdapter$StartupVoteViewHolder_ViewBinding(
      StartupVoteAdapter.StartupVoteViewHolder target, View source) {
    this.target = target;

    target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startupImage'", ImageView.class);
    target.startupImagePb = Utils.findRequiredViewAsType(source, R.id.startup_image_pb, "field 'startupImagePb'", ProgressBar.class);
    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.voteFrame = Utils.findRequiredViewAsType(source, R.id.vote_frame, "field 'voteFrame'", FrameLayout.class);
    // These two ids (R.id.vote, R.id.votePb) differ from the field names, so renaming either the
    // layout ids or the fields means changing these lines to match.
    target.voteText = Utils.findRequiredViewAsType(source, R.id.vote, "field 'voteText'", TextView.class);
    target.voteProgressBar = Utils.findRequiredViewAsType(source, R.id.votePb, "field 'voteProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartupVoteAdapter.StartupVoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupImage = null;
    target.startupImagePb = null;
    target.startupName = null;
    target.industryTv = null;
    target.voteFrame = null;
    target.voteText = null;
    target.voteProgressBar = null;
  }
}
