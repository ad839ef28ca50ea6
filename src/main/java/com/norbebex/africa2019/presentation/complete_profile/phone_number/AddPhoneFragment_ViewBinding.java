/*
 * Connects an AddPhoneFragment to its inflated view. The constructor puts the picker and the phone
 * field into the fragment and hooks both buttons, and unbind reverses all of it. The button views
 * are kept here only so that unbind can detach their listeners.
 */
package com.norbebex.africa2019.presentation.complete_profile.phone_number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rilixtech.CountryCodePicker;

/**
 * Binds the picker and the number field of fragment_add_phone and routes next_btn and not_now to
 * onViewClicked.
 */
public class AddPhoneFragment_ViewBinding implements Unbinder {
  private AddPhoneFragment target;

  private View nextView;
  private View notNowView;

  @UiThread
  public AddPhoneFragment_ViewBinding(final AddPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.phoneNumberEd = Utils.findRequiredViewAsType(source, R.id.phoneNumberEd, "field 'phoneNumberEd'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    nextView = view;
    // Ignores taps until the main thread has processed the current one, so a quick double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the one handler receives which of the two buttons was
        // pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_now, "method 'onViewClicked'");
    notNowView = view;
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
    AddPhoneFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodePicker = null;
    target.phoneNumberEd = null;

    nextView.setOnClickListener(null);
    nextView = null;
    notNowView.setOnClickListener(null);
    notNowView = null;
  }
}
