/*
 * Fills the two @Inject fields of ProfileFragment from providers. injectMembers takes one
 * AppViewModelFactory and one Picasso from their providers and assigns each through a static
 * setter. The fields are package-visible, so setters in the same package can write them directly.
 * The fragment must be injected before it uses either field, which is why its onCreate injects
 * first.
 */
package com.norbebex.africa2019.presentation.main.profile;

import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public ProfileFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new ProfileFragment_MembersInjector(appViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAppViewModelFactory(
      ProfileFragment instance, AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectPicasso(ProfileFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
