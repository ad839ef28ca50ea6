/*
 * Wires an AttendeesNumberDialog's views to its fields and sends clicks on its OK and cancel
 * buttons to the dialog's handler methods. The constructor looks up each view by id in the given
 * root view, and fails if a view is missing or has the wrong type. It keeps the two button views
 * so that unbind can later detach their listeners. unbind clears the dialog's view fields and the
 * listeners, and calling it a second time throws.
 */
package com.norbebex.africa2019.presentation.dialog.attendeee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class AttendeesNumberDialog_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, then null; unbind uses the null to detect a repeated call.
   */
  private AttendeesNumberDialog target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View okBtnView;

  private View cancelBtnView;

  @UiThread
  public AttendeesNumberDialog_ViewBinding(final AttendeesNumberDialog target, View source) {
    this.target = target;

    View view;
    target.howManyTxt = Utils.findRequiredViewAsType(source, R.id.how_many_txt, "field 'howManyTxt'", TextView.class);
    target.attendeesNumEdittxt = Utils.findRequiredViewAsType(source, R.id.attendees_num_edittxt, "field 'attendeesNumEdittxt'", EditText.class);
    // The description string is used in the error message if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onOkBtnClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    okBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread's next
    // loop pass, so a quick double tap calls onOkBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onCancelBtnClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendeesNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.howManyTxt = null;
    target.attendeesNumEdittxt = null;
    target.okBtn = null;
    target.cancelBtn = null;

    // Removing the listeners means the button views no longer reference the dialog after teardown.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
