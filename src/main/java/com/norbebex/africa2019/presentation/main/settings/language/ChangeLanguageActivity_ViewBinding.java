/*
 * Binds ChangeLanguageActivity's views. The english and arabic views are stored as checkmarkEn and
 * checkmarkAr and, like confirm and back, forward clicks to onViewClicked with the tapped view.
 * unbind clears the two fields and four listeners and throws if called again.
 */
package com.norbebex.africa2019.presentation.main.settings.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class ChangeLanguageActivity_ViewBinding implements Unbinder {
  private ChangeLanguageActivity target;

  private View englishView;

  private View arabicView;

  private View confirmView;

  private View backView;

  /**
   * Searches the activity's decor view, so setContentView must have run first.
   */
  @UiThread
  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLanguageActivity_ViewBinding(final ChangeLanguageActivity target, View source) {
    this.target = target;

    View view;
    // The tappable english view is itself the checkmark image, so one lookup fills the field and
    // gets the listener; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.english, "field 'checkmarkEn' and method 'onViewClicked'");
    target.checkmarkEn = Utils.castView(view, R.id.english, "field 'checkmarkEn'", ImageView.class);
    englishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arabic, "field 'checkmarkAr' and method 'onViewClicked'");
    target.checkmarkAr = Utils.castView(view, R.id.arabic, "field 'checkmarkAr'", ImageView.class);
    arabicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // confirm and back are not stored in fields; only their views are kept here, so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    ChangeLanguageActivity target = this.target;
    // A cleared target shows that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkmarkEn = null;
    target.checkmarkAr = null;

    // Removing each listener stops the views from keeping a reference to the activity.
    englishView.setOnClickListener(null);
    englishView = null;
    arabicView.setOnClickListener(null);
    arabicView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
