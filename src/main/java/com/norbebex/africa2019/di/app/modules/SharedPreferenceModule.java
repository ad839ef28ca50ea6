/*
 * Dagger module that supplies the default SharedPreferences for the Context coming from the
 * included ContextModule, and exposes A1SSharedPreferenceImpl under its A1SSharedPreference
 * interface.
 */
package com.norbebex.africa2019.di.app.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

import dagger.Module;
import dagger.Provides;

@Module(includes = {ContextModule.class})
public class SharedPreferenceModule {
    @Provides
    SharedPreferences provideSharedPreference(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Passes the Dagger-built implementation through unchanged, so code that asks for the
    // interface receives A1SSharedPreferenceImpl.
    @Provides
    A1SSharedPreference provideA1SSharedPreference(A1SSharedPreferenceImpl a1SSharedPreference){
        return a1SSharedPreference;
    }

}
