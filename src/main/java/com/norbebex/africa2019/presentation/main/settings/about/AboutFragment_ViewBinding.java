/*
 * Binds AboutFragment's six tappable views to its handlers without storing any view in the
 * fragment. Call us and the logo call no-argument methods, onViewClicked and onIcClick, while the
 * four social buttons pass the tapped view to onViewClicked. unbind removes all six listeners and
 * can run only once.
 */
package com.norbebex.africa2019.presentation.main.settings.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View callUsView;

  private View icLogoView;

  private View facebookBtnView;

  private View twitterBtnView;

  private View instgramBtnView;

  private View youtubeBtnView;

  /**
   * Only a constructor with an explicit source exists, so the fragment passes its own root view.
   */
  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // This handler is the no-argument onViewClicked, unlike the view-taking one used by the social
    // buttons.
    view = Utils.findRequiredView(source, R.id.call_us, "method 'onViewClicked'");
    callUsView = view;
    // Debounced: a tap that comes right after another, before the listener re-enables, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The logo goes to its own method rather than to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ic_logo, "method 'onIcClick'");
    icLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIcClick();
      }
    });
    // The four social buttons share onViewClicked(View) and differ only in the view passed.
    view = Utils.findRequiredView(source, R.id.facebook_btn, "method 'onViewClicked'");
    facebookBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_btn, "method 'onViewClicked'");
    twitterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instgram_btn, "method 'onViewClicked'");
    instgramBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube_btn, "method 'onViewClicked'");
    youtubeBtnView = view;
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
    // With no fragment fields to clear, unbind only drops the target and the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    callUsView.setOnClickListener(null);
    callUsView = null;
    icLogoView.setOnClickListener(null);
    icLogoView = null;
    facebookBtnView.setOnClickListener(null);
    facebookBtnView = null;
    twitterBtnView.setOnClickListener(null);
    twitterBtnView = null;
    instgramBtnView.setOnClickListener(null);
    instgramBtnView = null;
    youtubeBtnView.setOnClickListener(null);
    youtubeBtnView = null;
  }
}
