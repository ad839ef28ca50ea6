/*
 * Fills the two @Inject fields of an InvestorsFragment, appViewModelFactory and picasso, from the
 * providers given when it is created. injectMembers calls get() on each provider once per call and
 * hands the value to a static setter that assigns the field directly, which relies on the fields
 * being package-visible, as they are.
 */
package com.norbebex.africa2019.presentation.main.investors;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestorsFragment_MembersInjector implements MembersInjector<InvestorsFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public InvestorsFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<InvestorsFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new InvestorsFragment_MembersInjector(appViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(InvestorsFragment instance) {
    // Both fields are set here, during the inject call at the start of InvestorsFragment.onCreate,
    // before the view model and adapter are built from them.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(
      InvestorsFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(InvestorsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
