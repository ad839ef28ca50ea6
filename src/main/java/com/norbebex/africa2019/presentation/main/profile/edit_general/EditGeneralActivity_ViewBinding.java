/*
 * Wires EditGeneralActivity's views through ButterKnife. The constructor looks up the four fields
 * and puts a click listener on the back, change photo and save views that forwards to
 * onViewClicked. unbind undoes this and may be called only once, since the cleared target marks it
 * as done.
 */
package com.norbebex.africa2019.presentation.main.profile.edit_general;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditGeneralActivity_ViewBinding implements Unbinder {
  private EditGeneralActivity target;

  private View backView;

  private View changePhotoView;

  private View saveView;

  /**
   * Uses the activity's decor view as the root to search, so it works only once setContentView has
   * run.
   */
  @UiThread
  public EditGeneralActivity_ViewBinding(EditGeneralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGeneralActivity_ViewBinding(final EditGeneralActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEditText'", MaterialEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEditText'", MaterialEditText.class);
    target.countryAutoComplete = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryAutoComplete'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores taps that come right after another before it re-enables, so
    // save is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_photo, "method 'onViewClicked'");
    changePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGeneralActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.nameEditText = null;
    target.emailEditText = null;
    target.countryAutoComplete = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    changePhotoView.setOnClickListener(null);
    changePhotoView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
