/*
 * Sets the fragment's two @Inject fields, the view-model factory and the Picasso instance, from
 * the providers it holds. injectMembers calls get on each provider once per fragment and assigns
 * the result straight to the package-visible field. The static inject methods set a single field
 * from a value that is already at hand.
 */
package com.norbebex.africa2019.presentation.main.wish_list.investor;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestorWishlistFragment_MembersInjector implements MembersInjector<InvestorWishlistFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public InvestorWishlistFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<InvestorWishlistFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new InvestorWishlistFragment_MembersInjector(
        appViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(InvestorWishlistFragment instance) {
    // Whether each get returns a new object or a shared one depends on how the provider is scoped.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(
      InvestorWishlistFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(InvestorWishlistFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
