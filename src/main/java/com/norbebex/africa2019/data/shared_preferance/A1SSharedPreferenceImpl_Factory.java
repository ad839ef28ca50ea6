/*
 * Dagger factory that builds a new A1SSharedPreferenceImpl on each get(), asking the provider for
 * SharedPreferences at that moment rather than when the factory is built. create() is a static
 * shortcut to the constructor.
 */
package com.norbebex.africa2019.data.shared_preferance;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class A1SSharedPreferenceImpl_Factory implements Factory<A1SSharedPreferenceImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public A1SSharedPreferenceImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public A1SSharedPreferenceImpl get() {
    return new A1SSharedPreferenceImpl(sharedPreferencesProvider.get());
  }

  public static A1SSharedPreferenceImpl_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new A1SSharedPreferenceImpl_Factory(sharedPreferencesProvider);
  }
}
