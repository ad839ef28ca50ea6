/*
 * Fills LoginFragment's injected field. injectMembers takes one AppViewModelFactory from the
 * provider on each call and assigns it through the static helper, which writes the package-private
 * field directly.
 */
package com.norbebex.africa2019.presentation.registration.login;

import com.norbebex.africa2019.presentation.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  public LoginFragment_MembersInjector(Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    return new LoginFragment_MembersInjector(appViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Calls get on each injection, so whether fragments share a factory depends on how the
    // provider is scoped.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
  }

  public static void injectAppViewModelFactory(
      LoginFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }
}
