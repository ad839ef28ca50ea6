/*
 * Wraps DatabaseModule.eventDatesDao as a Provider of EventDatesDao. Each get() resolves the
 * database through its provider, asks the module for the DAO, and throws NullPointerException with
 * the message shown if the module gives back null.
 */
package com.norbebex.africa2019.di.app.modules;

import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.db.daos.EventDatesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_EventDatesDaoFactory implements Factory<EventDatesDao> {
  private final DatabaseModule module;

  private final Provider<A1SDatabase> a1SDatabaseProvider;

  public DatabaseModule_EventDatesDaoFactory(
      DatabaseModule module, Provider<A1SDatabase> a1SDatabaseProvider) {
    this.module = module;
    this.a1SDatabaseProvider = a1SDatabaseProvider;
  }

  /**
   * No result is stored, so the database provider decides whether repeated calls see the same
   * database.
   */
  @Override
  public EventDatesDao get() {
    return Preconditions.checkNotNull(
        module.eventDatesDao(a1SDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_EventDatesDaoFactory create(
      DatabaseModule module, Provider<A1SDatabase> a1SDatabaseProvider) {
    return new DatabaseModule_EventDatesDaoFactory(module, a1SDatabaseProvider);
  }

  /** Proxies {@link DatabaseModule#eventDatesDao(A1SDatabase)}. */
  public static EventDatesDao proxyEventDatesDao(DatabaseModule instance, A1SDatabase a1SDatabase) {
    // Skips the provider: the caller passes the database directly, and the result gets the same
    // null check as get().
    return Preconditions.checkNotNull(
        instance.eventDatesDao(a1SDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
