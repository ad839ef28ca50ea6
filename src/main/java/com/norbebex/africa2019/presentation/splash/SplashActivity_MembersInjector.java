/*
 * Fills SplashActivity's one injected field, a1SSharedPreference. injectMembers takes one value
 * from the provider per call and passes it to the static injectA1SSharedPreference, which assigns
 * the field directly. That direct assignment from this class requires the field to be visible
 * within the package.
 */
package com.norbebex.africa2019.presentation.splash;

import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<A1SSharedPreference> a1SSharedPreferenceProvider;

  public SplashActivity_MembersInjector(
      Provider<A1SSharedPreference> a1SSharedPreferenceProvider) {
    this.a1SSharedPreferenceProvider = a1SSharedPreferenceProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<A1SSharedPreference> a1SSharedPreferenceProvider) {
    return new SplashActivity_MembersInjector(a1SSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectA1SSharedPreference(instance, a1SSharedPreferenceProvider.get());
  }

  public static void injectA1SSharedPreference(
      SplashActivity instance, A1SSharedPreference a1SSharedPreference) {
    instance.a1SSharedPreference = a1SSharedPreference;
  }
}
