/*
 * Adapts PicassoModule.downloader to a Provider. get() takes an OkHttpClient from its provider,
 * hands it to the module, and throws NullPointerException if no Downloader comes back.
 */
package com.norbebex.africa2019.di.app.modules;

import com.squareup.picasso.Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_DownloaderFactory implements Factory<Downloader> {
  private final PicassoModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PicassoModule_DownloaderFactory(PicassoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * In DaggerAppComponent the OkHttpClient provider is the same cached one that Retrofit uses, so
   * the downloader is built on that shared client.
   */
  @Override
  public Downloader get() {
    return Preconditions.checkNotNull(
        module.downloader(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicassoModule_DownloaderFactory create(
      PicassoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_DownloaderFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link PicassoModule#downloader(OkHttpClient)}. */
  public static Downloader proxyDownloader(PicassoModule instance, OkHttpClient okHttpClient) {
    // Uses the OkHttpClient passed by the caller instead of the provider, with the same null
    // check.
    return Preconditions.checkNotNull(
        instance.downloader(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
