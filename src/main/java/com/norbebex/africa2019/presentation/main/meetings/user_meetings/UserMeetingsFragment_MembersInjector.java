/*
 * Fills the fragment's two injected fields, the view-model factory and the Picasso instance, from
 * providers held since construction. injectMembers asks each provider once per call and writes the
 * result through the static setters. Those setters can also be called on their own to set a single
 * field. Because the fields are written directly from this class, they cannot be private in the
 * fragment.
 */
package com.norbebex.africa2019.presentation.main.meetings.user_meetings;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMeetingsFragment_MembersInjector implements MembersInjector<UserMeetingsFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public UserMeetingsFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider, Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<UserMeetingsFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider, Provider<Picasso> picassoProvider) {
    return new UserMeetingsFragment_MembersInjector(appViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(UserMeetingsFragment instance) {
    // Factory first, then Picasso; each get() call decides whether a new or a shared instance is
    // returned.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(
      UserMeetingsFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(UserMeetingsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
