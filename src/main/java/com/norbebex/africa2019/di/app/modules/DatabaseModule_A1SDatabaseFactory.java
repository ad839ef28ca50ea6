/*
 * Adapts DatabaseModule.a1SDatabase to a Provider. get() fetches a Context, has the module build
 * the Room database, and throws NullPointerException if the module returns null.
 */
package com.norbebex.africa2019.di.app.modules;

import android.content.Context;

import com.norbebex.africa2019.data.db.A1SDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_A1SDatabaseFactory implements Factory<A1SDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_A1SDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call runs Room's builder again and opens a new database instance. DaggerAppComponent
   * wraps this factory in DoubleCheck so the database is built only once.
   */
  @Override
  public A1SDatabase get() {
    return Preconditions.checkNotNull(
        module.a1SDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_A1SDatabaseFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_A1SDatabaseFactory(module, contextProvider);
  }

  public static A1SDatabase proxyA1SDatabase(DatabaseModule instance, Context context) {
    // Builds from a caller-supplied Context without touching the provider, with the same null
    // check. Each call opens another database instance.
    return Preconditions.checkNotNull(
        instance.a1SDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
