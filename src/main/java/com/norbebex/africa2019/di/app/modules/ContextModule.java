package com.norbebex.africa2019.di.app.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the Context handed in at build time. It has no default, so a component that needs it
 * must be given one.
 */
@Module
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    Context context() {
        return context;
    }
}
