/*
 * Adapts PicassoModule.picasso to a Provider that needs two inputs, a Context and a Downloader.
 * get() resolves both, passes them to the module in that order, and throws NullPointerException if
 * the module returns null.
 */
package com.norbebex.africa2019.di.app.modules;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Downloader> downloaderProvider;

  public PicassoModule_PicassoFactory(
      PicassoModule module,
      Provider<Context> contextProvider,
      Provider<Downloader> downloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloaderProvider = downloaderProvider;
  }

  /**
   * In the component's wiring, resolving downloaderProvider on first use also resolves the
   * OkHttpClient and the logging interceptor, so the first get() can create several objects. The
   * component caches the resulting Picasso with DoubleCheck.
   */
  @Override
  public Picasso get() {
    return Preconditions.checkNotNull(
        module.picasso(contextProvider.get(), downloaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicassoModule_PicassoFactory create(
      PicassoModule module,
      Provider<Context> contextProvider,
      Provider<Downloader> downloaderProvider) {
    return new PicassoModule_PicassoFactory(module, contextProvider, downloaderProvider);
  }

  /** Proxies {@link PicassoModule#picasso(Context, Downloader)}. */
  public static Picasso proxyPicasso(
      PicassoModule instance, Context context, Downloader downloader) {
    // Uses the Context and Downloader given by the caller directly, with no provider lookups, and
    // the same null check.
    return Preconditions.checkNotNull(
        instance.picasso(context, downloader),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
