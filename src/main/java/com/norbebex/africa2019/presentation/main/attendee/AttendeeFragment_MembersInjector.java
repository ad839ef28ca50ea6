/*
 * Sets the fragment's appViewModelFactory and picasso fields from two providers. injectMembers
 * calls get on each provider once per call, the factory first and then Picasso, and hands the
 * results to the two static setters. Those setters can also be called directly to set a single
 * field.
 */
package com.norbebex.africa2019.presentation.main.attendee;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeFragment_MembersInjector implements MembersInjector<AttendeeFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public AttendeeFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<AttendeeFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new AttendeeFragment_MembersInjector(appViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(AttendeeFragment instance) {
    // A new get call is made on every injectMembers call; whether it returns the same object each
    // time is up to the provider.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(
      AttendeeFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(AttendeeFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
