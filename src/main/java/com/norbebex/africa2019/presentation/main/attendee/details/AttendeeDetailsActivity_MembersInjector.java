/*
 * Assigns AttendeeDetailsActivity's two injected fields from Dagger providers. create wraps the
 * providers, and injectMembers calls each provider's get once per call and writes the value
 * straight into its field, so those fields must stay non-private for the assignment to compile.
 * The static inject methods let a component set a single field without building an injector
 * instance.
 */
package com.norbebex.africa2019.presentation.main.attendee.details;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeDetailsActivity_MembersInjector implements MembersInjector<AttendeeDetailsActivity> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public AttendeeDetailsActivity_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<AttendeeDetailsActivity> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new AttendeeDetailsActivity_MembersInjector(appViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(AttendeeDetailsActivity instance) {
    // Fields are filled in declaration order, the view model factory first and then Picasso.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(AttendeeDetailsActivity instance,
      AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(AttendeeDetailsActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
