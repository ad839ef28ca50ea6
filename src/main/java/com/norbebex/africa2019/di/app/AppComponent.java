/*
 * App-wide Dagger component that exposes the API interface, Picasso, shared preferences, the
 * view-model factory and the database. Each accessor resolves its object from the listed modules.
 */
package com.norbebex.africa2019.di.app;

import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.di.app.modules.A1SServiceModule;
import com.norbebex.africa2019.di.app.modules.ContextModule;
import com.norbebex.africa2019.di.app.modules.DatabaseModule;
import com.norbebex.africa2019.di.app.modules.PicassoModule;
import com.norbebex.africa2019.di.app.modules.SharedPreferenceModule;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.Component;

/**
 * Bindings marked AppScope are created once per component instance, so holding a single
 * AppComponent yields one shared instance of each.
 */
@AppScope
@Component(modules = {
        A1SServiceModule.class,
        PicassoModule.class,
        ContextModule.class,
        SharedPreferenceModule.class,
        DatabaseModule.class
})
public interface AppComponent {
    A1SApiInterface a1SApiInterface();
    Picasso picasso();
    A1SSharedPreference a1SSharedPreference();
    // Callers get the factory here; Dagger supplies its dependencies from these modules.
    AppViewModelFactory appViewModelFactory();
    A1SDatabase a1sDatabase();
}
