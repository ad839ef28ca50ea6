/*
 * Supplies AppViewModelFactory instances for dependency injection. It holds one Provider for each
 * of the six constructor dependencies, and on each get() it asks every provider for its value and
 * passes the six values to the AppViewModelFactory constructor. The static create method only
 * wraps the constructor, so callers can build this supplier from a set of providers.
 */
package com.norbebex.africa2019.presentation;

import android.content.Context;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModelFactory_Factory implements Factory<AppViewModelFactory> {
    private final Provider<A1SApiInterface> a1SApiInterfaceProvider;

    private final Provider<Picasso> picassoProvider;

    private final Provider<Context> contextProvider;

    private final Provider<A1SSharedPreference> a1SSharedPreferenceProvider;

    private final Provider<A1SDatabase> a1SDatabaseProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is built until get()
     * runs.
     */
    public AppViewModelFactory_Factory(Provider<A1SApiInterface> a1SApiInterfaceProvider, Provider<Picasso> picassoProvider, Provider<Context> contextProvider, Provider<A1SSharedPreference> a1SSharedPreferenceProvider, Provider<A1SDatabase> a1SDatabaseProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.a1SApiInterfaceProvider = a1SApiInterfaceProvider;
        this.picassoProvider = picassoProvider;
        this.contextProvider = contextProvider;
        this.a1SSharedPreferenceProvider = a1SSharedPreferenceProvider;
        this.a1SDatabaseProvider = a1SDatabaseProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public AppViewModelFactory get() {
        // Each call builds a new AppViewModelFactory. Whether the six values are new or shared
        // depends on each provider's own scope. The argument order must match the
        // AppViewModelFactory constructor's parameter order.
        return new AppViewModelFactory(a1SApiInterfaceProvider.get(), picassoProvider.get(), contextProvider.get(), a1SSharedPreferenceProvider.get(), a1SDatabaseProvider.get(), appExecutorsProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same six providers in the same order.
     */
    public static AppViewModelFactory_Factory create(Provider<A1SApiInterface> a1SApiInterfaceProvider, Provider<Picasso> picassoProvider, Provider<Context> contextProvider, Provider<A1SSharedPreference> a1SSharedPreferenceProvider, Provider<A1SDatabase> a1SDatabaseProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new AppViewModelFactory_Factory(a1SApiInterfaceProvider, picassoProvider, contextProvider, a1SSharedPreferenceProvider, a1SDatabaseProvider, appExecutorsProvider);
    }
}
