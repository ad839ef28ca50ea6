/*
 * Dagger's factory for the SharedPreferences binding. get() takes a Context from contextProvider,
 * passes it to the module's provideSharedPreference method and checks the result for null. create
 * and the constructor only store the module and provider, and proxyProvideSharedPreference makes
 * the same call with a Context the caller already holds.
 */
package com.norbebex.africa2019.di.app.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the default SharedPreferences of the Context from contextProvider.
 */
public final class SharedPreferenceModule_ProvideSharedPreferenceFactory
    implements Factory<SharedPreferences> {
  private final SharedPreferenceModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferenceModule_ProvideSharedPreferenceFactory(
      SharedPreferenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here: every get() asks contextProvider again and re-runs the module
    // method.
    return Preconditions.checkNotNull(
        module.provideSharedPreference(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferenceModule_ProvideSharedPreferenceFactory create(
      SharedPreferenceModule module, Provider<Context> contextProvider) {
    return new SharedPreferenceModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  /** Proxies {@link SharedPreferenceModule#provideSharedPreference(Context)}. */
  public static SharedPreferences proxyProvideSharedPreference(
      SharedPreferenceModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreference(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
