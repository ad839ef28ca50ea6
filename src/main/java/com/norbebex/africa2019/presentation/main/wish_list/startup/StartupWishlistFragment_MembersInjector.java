/*
 * Sets the fragment's two injected fields, the view-model factory and the image loader, from the
 * providers it holds. The constructor or create stores the providers. Each call to injectMembers
 * fetches one value from each provider and assigns it through the static setters. Injection must
 * finish before the fragment builds its adapter and view model, which read these fields.
 */
package com.norbebex.africa2019.presentation.main.wish_list.startup;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupWishlistFragment_MembersInjector implements MembersInjector<StartupWishlistFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public StartupWishlistFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<StartupWishlistFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new StartupWishlistFragment_MembersInjector(appViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(StartupWishlistFragment instance) {
    // A fresh get on each injection, so whether instances are shared depends on each provider's
    // scope.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(
      StartupWishlistFragment instance, AppViewModelFactory appViewModelFactory) {
    // The fields are written directly, which works because they are package-visible and this class
    // shares the fragment's package.
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(StartupWishlistFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
