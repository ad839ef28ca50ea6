/*
 * Fills the two @Inject fields of InvestorDetailsActivity from providers. injectMembers takes one
 * value from each provider and writes it straight into the activity's package-visible field
 * through the static helpers. Each call asks both providers again, so whether instances are shared
 * depends on how the providers are scoped.
 */
package com.norbebex.africa2019.presentation.main.investors.details;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestorDetailsActivity_MembersInjector implements MembersInjector<InvestorDetailsActivity> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public InvestorDetailsActivity_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<InvestorDetailsActivity> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new InvestorDetailsActivity_MembersInjector(
        appViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(InvestorDetailsActivity instance) {
    // Neither value depends on the other, so the order of these two assignments does not matter.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(
      InvestorDetailsActivity instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(
      InvestorDetailsActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
