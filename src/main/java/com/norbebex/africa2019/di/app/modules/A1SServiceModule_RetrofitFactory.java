/*
 * Dagger's factory for the Retrofit binding. Each get() pulls a client from okHttpClientProvider
 * and calls the module's retrofit method, so nothing is cached here and every call builds a new
 * Retrofit. create and the constructor only store their arguments, and proxyRetrofit makes the
 * same module call with a client the caller already holds.
 */
package com.norbebex.africa2019.di.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds Retrofit over the OkHttpClient that okHttpClientProvider returns.
 */
public final class A1SServiceModule_RetrofitFactory implements Factory<Retrofit> {
  private final A1SServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public A1SServiceModule_RetrofitFactory(
      A1SServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.retrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static A1SServiceModule_RetrofitFactory create(
      A1SServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new A1SServiceModule_RetrofitFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link A1SServiceModule#retrofit(OkHttpClient)}. */
  public static Retrofit proxyRetrofit(A1SServiceModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.retrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
