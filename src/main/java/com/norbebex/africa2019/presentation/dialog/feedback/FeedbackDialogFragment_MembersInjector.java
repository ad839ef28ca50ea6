/*
 * Sets FeedbackDialogFragment's appViewModelFactory field from a Provider; this is how the
 * feedback component's inject call fills it. injectMembers asks the provider for a value on every
 * call and assigns it through the static helper. The helper can also be called directly with an
 * existing instance and factory.
 */
package com.norbebex.africa2019.presentation.dialog.feedback;

import com.norbebex.africa2019.presentation.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackDialogFragment_MembersInjector
    implements MembersInjector<FeedbackDialogFragment> {
  /**
   * Queried once per injectMembers call; this class caches no value.
   */
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  public FeedbackDialogFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
  }

  public static MembersInjector<FeedbackDialogFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    return new FeedbackDialogFragment_MembersInjector(appViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FeedbackDialogFragment instance) {
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
  }

  public static void injectAppViewModelFactory(
      FeedbackDialogFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }
}
