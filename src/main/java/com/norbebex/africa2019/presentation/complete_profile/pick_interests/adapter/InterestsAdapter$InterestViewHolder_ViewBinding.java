/*
 * Puts the tag container and its text view into an InterestViewHolder when the holder is built,
 * and nulls both fields on unbind. No clicks are hooked here, because the adapter sets each row's
 * listener itself.
 */
package com.norbebex.africa2019.presentation.complete_profile.pick_interests.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

/**
 * Wires the holder's fields to the views of list_item_tag.
 */
public class InterestsAdapter$InterestViewHolder_ViewBinding implements Unbinder {
  private InterestsAdapter.InterestViewHolder target;

  public InterestsAdapter$InterestViewHolder_ViewBinding(InterestsAdapter.InterestViewHolder target,
      View source) {
    this.target = target;

    // The container is kept as a plain View, so no type check is made for it beyond the id lookup.
    target.tagContainer = Utils.findRequiredView(source, R.id.tag_container, "field 'tagContainer'");
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InterestsAdapter.InterestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagContainer = null;
    target.tagTv = null;
  }
}
