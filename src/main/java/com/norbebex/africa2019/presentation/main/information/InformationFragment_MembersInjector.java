/*
 * Fills the fragment's two injected fields, the view model factory and Picasso, from providers.
 * injectMembers asks each provider for a value at call time, so whether instances are shared
 * depends on the providers. The static inject methods let a caller set one field alone.
 */
package com.norbebex.africa2019.presentation.main.information;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public InformationFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new InformationFragment_MembersInjector(appViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    // Both fields are package-visible, which is why this class sits in the fragment's package and
    // assigns them directly.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(
      InformationFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(InformationFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
