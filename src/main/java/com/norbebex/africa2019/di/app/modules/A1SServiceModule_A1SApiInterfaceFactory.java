/*
 * Adapts A1SServiceModule's a1SApiInterface method to a Provider. get() pulls a Retrofit from the
 * injected provider, passes it to the module, and rejects a null result with a
 * NullPointerException carrying the message shown.
 */
package com.norbebex.africa2019.di.app.modules;

import com.norbebex.africa2019.data.network.A1SApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class A1SServiceModule_A1SApiInterfaceFactory
    implements Factory<A1SApiInterface> {
  private final A1SServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public A1SServiceModule_A1SApiInterfaceFactory(A1SServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching happens here; each call asks the module again. DaggerAppComponent wraps this
   * factory in DoubleCheck so that only one API interface is made.
   */
  @Override
  public A1SApiInterface get() {
    return Preconditions.checkNotNull(
        module.a1SApiInterface(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static A1SServiceModule_A1SApiInterfaceFactory create(A1SServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new A1SServiceModule_A1SApiInterfaceFactory(module, retrofitProvider);
  }

  /** Proxies {@link A1SServiceModule#a1SApiInterface(Retrofit)}. */
  public static A1SApiInterface proxyA1SApiInterface(A1SServiceModule instance, Retrofit retrofit) {
    // Runs the same null check as get(), but the Retrofit is supplied by the caller instead of
    // fetched from a provider.
    return Preconditions.checkNotNull(
        instance.a1SApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
