/*
 * Sets SignUpFragment's view model factory, either through injectMembers with a provider or
 * through the static helper with a ready factory. Both paths write the field directly, so that
 * field must stay visible within this package.
 */
package com.norbebex.africa2019.presentation.registration.sign_up;

import com.norbebex.africa2019.presentation.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  /**
   * Supplies the factory; it is queried once per injectMembers call.
   */
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  public SignUpFragment_MembersInjector(Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    return new SignUpFragment_MembersInjector(appViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // A new factory is taken from the provider on every injection, once per fragment instance.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
  }

  /**
   * Lets a caller that already holds a factory inject it without a provider.
   */
  public static void injectAppViewModelFactory(
      SignUpFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }
}
