/*
 * Puts the tag container and the text view into a UserTypeViewHolder when the holder is built and
 * nulls both on unbind; a second unbind throws. No click is hooked here, because the adapter sets
 * one on each bind.
 */
package com.norbebex.africa2019.presentation.complete_profile.users_types.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

/**
 * Wires the holder's fields to the views of list_item_tag.
 */
public class UserTypesAdapter$UserTypeViewHolder_ViewBinding implements Unbinder {
  private UserTypesAdapter.UserTypeViewHolder target;

  public UserTypesAdapter$UserTypeViewHolder_ViewBinding(UserTypesAdapter.UserTypeViewHolder target,
      View source) {
    this.target = target;

    // Kept as a plain View, so no type is checked beyond the id lookup.
    target.tagContainer = Utils.findRequiredView(source, R.id.tag_container, "field 'tagContainer'");
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserTypesAdapter.UserTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagContainer = null;
    target.tagTv = null;
  }
}
