/*
 * Dagger's factory for the OkHttpClient binding. Each get() asks httpLoggingInterceptorProvider
 * for an interceptor and passes it to the module's okHttpClient method, which adds the
 * server-rewrite interceptor ahead of it. Nothing is cached, so every call yields a new client,
 * and proxyOkHttpClient makes the same module call with an interceptor the caller already holds.
 */
package com.norbebex.africa2019.di.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttpClient around the interceptor from httpLoggingInterceptorProvider.
 */
public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_OkHttpClientFactory(
      NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider runs before the module method, so a failure there surfaces before any client is
    // built; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.okHttpClient(httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_OkHttpClientFactory create(
      NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_OkHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  /** Proxies {@link NetworkModule#okHttpClient(HttpLoggingInterceptor)}. */
  public static OkHttpClient proxyOkHttpClient(
      NetworkModule instance, HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(
        instance.okHttpClient(httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
