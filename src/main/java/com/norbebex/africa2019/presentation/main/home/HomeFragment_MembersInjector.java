/*
 * Supplies a HomeFragment with its shared-preference dependency. The constructor or create stores
 * a Provider. Each injectMembers call then asks that provider for an instance and hands it to
 * injectSharedPreference, which assigns it straight to the fragment's sharedPreference field.
 */
package com.norbebex.africa2019.presentation.main.home;

import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<A1SSharedPreference> sharedPreferenceProvider;

  public HomeFragment_MembersInjector(Provider<A1SSharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<A1SSharedPreference> sharedPreferenceProvider) {
    return new HomeFragment_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // get() is called on every injection, so whether two fragments share one preference object
    // depends on the provider's scope, not on this class.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(HomeFragment instance,
      A1SSharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
