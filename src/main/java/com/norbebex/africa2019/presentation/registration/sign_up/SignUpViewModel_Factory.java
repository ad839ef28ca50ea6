/*
 * Builds a SignUpViewModel on demand by taking one value from each of five providers: API
 * interface, context, shared preference, database and executors. create only passes the providers
 * through to the constructor, and none of them is read until get is called. Each call of get asks
 * every provider again, so whether two view models share a dependency is decided by the providers
 * and not by this factory.
 */
package com.norbebex.africa2019.presentation.registration.sign_up;

import android.content.Context;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<A1SApiInterface> a1SApiInterfaceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<A1SSharedPreference> a1SSharedPreferenceProvider;

  private final Provider<A1SDatabase> a1SDatabaseProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public SignUpViewModel_Factory(
      Provider<A1SApiInterface> a1SApiInterfaceProvider,
      Provider<Context> contextProvider,
      Provider<A1SSharedPreference> a1SSharedPreferenceProvider,
      Provider<A1SDatabase> a1SDatabaseProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.a1SApiInterfaceProvider = a1SApiInterfaceProvider;
    this.contextProvider = contextProvider;
    this.a1SSharedPreferenceProvider = a1SSharedPreferenceProvider;
    this.a1SDatabaseProvider = a1SDatabaseProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public SignUpViewModel get() {
    // A new SignUpViewModel is built on every call and nothing is cached here, so the arguments
    // must follow the order of the view model's constructor.
    return new SignUpViewModel(
        a1SApiInterfaceProvider.get(),
        contextProvider.get(),
        a1SSharedPreferenceProvider.get(),
        a1SDatabaseProvider.get(),
        appExecutorsProvider.get());
  }

  /**
   * Static shortcut that only wraps the constructor; it neither reads nor checks the providers.
   */
  public static SignUpViewModel_Factory create(
      Provider<A1SApiInterface> a1SApiInterfaceProvider,
      Provider<Context> contextProvider,
      Provider<A1SSharedPreference> a1SSharedPreferenceProvider,
      Provider<A1SDatabase> a1SDatabaseProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new SignUpViewModel_Factory(
        a1SApiInterfaceProvider,
        contextProvider,
        a1SSharedPreferenceProvider,
        a1SDatabaseProvider,
        appExecutorsProvider);
  }
}
