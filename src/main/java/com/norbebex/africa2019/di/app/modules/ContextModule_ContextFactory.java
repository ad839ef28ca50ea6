/*
 * Hands Dagger the Context held by a ContextModule. get() and proxyContext both read it through
 * the module's context method, so the same instance comes back each time.
 */
package com.norbebex.africa2019.di.app.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory has no dependencies. It hands out the Context the module was built with.
 */
public final class ContextModule_ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // If the module was built with a null Context, this throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.context(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextModule_ContextFactory create(ContextModule module) {
    return new ContextModule_ContextFactory(module);
  }

  /** Proxies {@link ContextModule#context()}. */
  public static Context proxyContext(ContextModule instance) {
    return Preconditions.checkNotNull(
        instance.context(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
