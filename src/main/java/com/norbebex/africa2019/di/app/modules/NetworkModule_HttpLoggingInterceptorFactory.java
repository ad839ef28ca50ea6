/*
 * Adapts NetworkModule.httpLoggingInterceptor to a Provider. It has no inputs of its own, and
 * get() only calls the module and rejects a null result with a NullPointerException.
 */
package com.norbebex.africa2019.di.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_HttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_HttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Not cached here. DaggerAppComponent wraps this factory in DoubleCheck so the OkHttpClient
   * factory receives one interceptor.
   */
  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.httpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_HttpLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_HttpLoggingInterceptorFactory(module);
  }

  /** Proxies {@link NetworkModule#httpLoggingInterceptor()}. */
  public static HttpLoggingInterceptor proxyHttpLoggingInterceptor(NetworkModule instance) {
    // Calls the module on a caller-given instance, with the same null check as get().
    return Preconditions.checkNotNull(
        instance.httpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
