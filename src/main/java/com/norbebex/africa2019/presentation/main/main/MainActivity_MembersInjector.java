package com.norbebex.africa2019.presentation.main.main;

import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's appViewModelFactory, a1SSharedPreference and picasso fields from the
 * providers; they stay null until injectMembers runs.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<A1SSharedPreference> a1SSharedPreferenceProvider;

  private final Provider<Picasso> picassoProvider;

  public MainActivity_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<A1SSharedPreference> a1SSharedPreferenceProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.a1SSharedPreferenceProvider = a1SSharedPreferenceProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<A1SSharedPreference> a1SSharedPreferenceProvider,
      Provider<Picasso> picassoProvider) {
    return new MainActivity_MembersInjector(
        appViewModelFactoryProvider, a1SSharedPreferenceProvider, picassoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectA1SSharedPreference(instance, a1SSharedPreferenceProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(
      MainActivity instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectA1SSharedPreference(
      MainActivity instance, A1SSharedPreference a1SSharedPreference) {
    instance.a1SSharedPreference = a1SSharedPreference;
  }

  public static void injectPicasso(MainActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
