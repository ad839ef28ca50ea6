/*
 * Fills the fragment's two injected fields, picasso and appViewModelFactory, from providers.
 * injectMembers takes one value from each provider per call and assigns it. The static inject
 * methods write a single field directly, so a component can use them without an instance of this
 * class. The fields are package-private, which requires this class to share the fragment's
 * package.
 */
package com.norbebex.africa2019.presentation.main.calender;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalenderFragment_MembersInjector implements MembersInjector<CalenderFragment> {
  /**
   * Called once per injectMembers call, so each injection gets whatever the provider returns at
   * that moment.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  public CalenderFragment_MembersInjector(
      Provider<Picasso> picassoProvider, Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    this.picassoProvider = picassoProvider;
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
  }

  public static MembersInjector<CalenderFragment> create(
      Provider<Picasso> picassoProvider, Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    return new CalenderFragment_MembersInjector(picassoProvider, appViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CalenderFragment instance) {
    // Picasso is assigned before the factory; neither assignment reads the other field.
    injectPicasso(instance, picassoProvider.get());
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
  }

  public static void injectPicasso(CalenderFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectAppViewModelFactory(
      CalenderFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }
}
