/*
 * Fills MeetingRequestsFragment's injected fields from two providers, one for the
 * AppViewModelFactory and one for Picasso. injectMembers asks each provider for a value and writes
 * it into the fragment's package-visible field through the matching static inject method, factory
 * first and Picasso second. create returns the same object the constructor builds.
 */
package com.norbebex.africa2019.presentation.main.meetings.requested_meetings;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingRequestsFragment_MembersInjector implements MembersInjector<MeetingRequestsFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public MeetingRequestsFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MeetingRequestsFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new MeetingRequestsFragment_MembersInjector(appViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(MeetingRequestsFragment instance) {
    // Both fields are set here, before onActivityCreated reads them to build the view model and
    // the sections.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(MeetingRequestsFragment instance,
      AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(MeetingRequestsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
