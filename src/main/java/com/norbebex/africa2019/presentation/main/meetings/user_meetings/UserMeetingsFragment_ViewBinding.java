/*
 * Links the fragment's meetingsRecycler field to the view with id meetings_recycler in the given
 * root, and undoes that link on unbind. The constructor fails if that view is missing or is not a
 * RecyclerView.
 */
package com.norbebex.africa2019.presentation.main.meetings.user_meetings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class UserMeetingsFragment_ViewBinding implements Unbinder {
  private UserMeetingsFragment target;

  @UiThread
  public UserMeetingsFragment_ViewBinding(UserMeetingsFragment target, View source) {
    this.target = target;

    target.meetingsRecycler = Utils.findRequiredViewAsType(source, R.id.meetings_recycler, "field 'meetingsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMeetingsFragment target = this.target;
    // Clearing target before nulling the field makes unbind a one-time call per binding; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingsRecycler = null;
  }
}
