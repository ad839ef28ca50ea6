/*
 * Sets a fragment's view-model factory and image loader fields from two providers. create and the
 * constructor only keep the providers. injectMembers asks each provider for a value at injection
 * time and passes it to the matching static setter, which writes the field directly, so those
 * fields must be reachable from this package.
 */
package com.norbebex.africa2019.presentation.main.investors;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaginationInvestorsFragment_MembersInjector implements MembersInjector<PaginationInvestorsFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public PaginationInvestorsFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<PaginationInvestorsFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new PaginationInvestorsFragment_MembersInjector(
        appViewModelFactoryProvider, picassoProvider);
  }

  /**
   * The factory is set before the image loader. Every call takes a fresh get() from both
   * providers, so whether the same instances come back depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(PaginationInvestorsFragment instance) {
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(
      PaginationInvestorsFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(
      PaginationInvestorsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
