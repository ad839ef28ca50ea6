/*
 * Connects a SignUpFragment to the views inflated from its layout. Eight views are looked up by
 * id, cast and written into the fragment's fields. Three of them also get debounced listeners that
 * hand the tapped view to onViewClicked(View). Those three views are kept here so that unbind can
 * detach their listeners after nulling the fragment's fields. The fragment calls unbind from
 * onDestroyView, and a repeated unbind throws.
 */
package com.norbebex.africa2019.presentation.registration.sign_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the fields of fragment_sign_up and routes profile_image, sign_up_button and login_text
 * to onViewClicked.
 */
public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as spent.
   */
  private SignUpFragment target;

  /**
   * These view references exist only for listener removal.
   */
  private View profileImageView;
  private View signUpButtonView;
  private View loginTextView;

  /**
   * Requires the fragment's inflated view. Each missing id or wrong view type raises
   * IllegalStateException naming the field.
   */
  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // profileImage also starts the photo pick, so it is both stored and given a click route.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageView = view;
    // A further tap on any debounced view is ignored until the main thread re-enables clicks,
    // which damps rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields are only looked up; SignUpFragment reads them when sending.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'nameEditText'", MaterialEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", MaterialEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", MaterialEditText.class);
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.title_edit_text, "field 'titleEditText'", MaterialEditText.class);
    target.countryAutoComplete = Utils.findRequiredViewAsType(source, R.id.country_auto_complete, "field 'countryAutoComplete'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'signUpButton' and method 'onViewClicked'");
    target.signUpButton = Utils.castView(view, R.id.sign_up_button, "field 'signUpButton'", Button.class);
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text, "field 'loginText' and method 'onViewClicked'");
    target.loginText = Utils.castView(view, R.id.login_text, "field 'loginText'", TextView.class);
    loginTextView = view;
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
    SignUpFragment target = this.target;
    // Throws on a second call, before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields read null until the view is bound again.
    target.profileImage = null;
    target.nameEditText = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.titleEditText = null;
    target.countryAutoComplete = null;
    target.signUpButton = null;
    target.loginText = null;

    // Detached through the kept references, because the fragment's fields were just nulled.
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
  }
}
