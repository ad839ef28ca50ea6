/*
 * Connects a LoginFragment to its layout, searching from the root view passed in. The email and
 * password fields are looked up and cast. loginButton and signUpText are stored on the fragment as
 * well as given listeners, while the other two clickable views get listeners only. unbind nulls
 * the four fragment fields first, then detaches all four listeners through the references kept
 * here.
 */
package com.norbebex.africa2019.presentation.registration.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds the fields of login_fragment and routes taps on forgot_password, login_button,
 * show_password and sign_up_text to onViewClicked.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The clickable views, kept so unbind can remove their listeners, including those for views the
   * fragment has no field for.
   */
  private View forgotPasswordView;
  private View loginButtonView;
  private View showPasswordView;
  private View signUpTextView;

  /**
   * Takes the fragment's view as root. A missing id or a view of the wrong type raises
   * IllegalStateException naming the field.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Both edit fields are only looked up; they get no click route.
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", MaterialEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_text, "field 'signUpText' and method 'onViewClicked'");
    target.signUpText = Utils.castView(view, R.id.sign_up_text, "field 'signUpText'", TextView.class);
    signUpTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is set for this view, so the fragment reaches it only through the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onViewClicked'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_password, "method 'onViewClicked'");
    showPasswordView = view;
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
    LoginFragment target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.signUpText = null;

    // The removal order differs from the setup order, which has no effect on the outcome.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    signUpTextView.setOnClickListener(null);
    signUpTextView = null;
  }
}
