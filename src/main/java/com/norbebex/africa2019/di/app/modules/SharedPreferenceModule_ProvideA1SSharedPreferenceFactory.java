/*
 * Dagger factory for the A1SSharedPreference binding: get() asks the provider for an
 * A1SSharedPreferenceImpl, hands it to the module's provide method and rejects a null result. The
 * static create method builds a factory from a module and a provider. The static proxy method
 * calls the same provide method with a ready-made instance and needs no provider.
 */
package com.norbebex.africa2019.di.app.modules;

import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferenceModule_ProvideA1SSharedPreferenceFactory implements Factory<A1SSharedPreference> {
  private final SharedPreferenceModule module;

  private final Provider<A1SSharedPreferenceImpl> a1SSharedPreferenceProvider;

  public SharedPreferenceModule_ProvideA1SSharedPreferenceFactory(
      SharedPreferenceModule module, Provider<A1SSharedPreferenceImpl> a1SSharedPreferenceProvider) {
    this.module = module;
    this.a1SSharedPreferenceProvider = a1SSharedPreferenceProvider;
  }

  /**
   * Each call asks the provider again, so whether repeated calls return the same implementation
   * object depends on how that provider is scoped.
   */
  @Override
  public A1SSharedPreference get() {
    return Preconditions.checkNotNull(
        module.provideA1SSharedPreference(a1SSharedPreferenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferenceModule_ProvideA1SSharedPreferenceFactory create(
      SharedPreferenceModule module, Provider<A1SSharedPreferenceImpl> a1SSharedPreferenceProvider) {
    return new SharedPreferenceModule_ProvideA1SSharedPreferenceFactory(module, a1SSharedPreferenceProvider);
  }

  public static A1SSharedPreference proxyProvideA1SSharedPreference(
      SharedPreferenceModule instance, A1SSharedPreferenceImpl a1SSharedPreference) {
    return Preconditions.checkNotNull(
        instance.provideA1SSharedPreference(a1SSharedPreference),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
