/*
 * Turns the OkHttpClient into a Retrofit that decodes JSON with Gson, then turns that Retrofit
 * into an implementation of A1SApiInterface.
 */
package com.norbebex.africa2019.di.app.modules;

import com.norbebex.africa2019.data.network.A1SApiInterface;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit API over the OkHttpClient from NetworkModule.
 */
@Module(includes = NetworkModule.class)
public class A1SServiceModule {

    @Provides
    Retrofit retrofit(OkHttpClient okHttpClient) {
        // Endpoint paths in A1SApiInterface resolve against BASE_URL, and baseUrl throws if that
        // URL's path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(A1SApiInterface.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    A1SApiInterface a1SApiInterface(Retrofit retrofit) {
        return retrofit.create(A1SApiInterface.class);
    }
}
