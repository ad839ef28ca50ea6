/*
 * The downloader provider feeds the Picasso provider. The Context comes from ContextModule and the
 * client from NetworkModule, so both must be in the graph.
 */
package com.norbebex.africa2019.di.app.modules;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Picasso loads images through the same OkHttpClient as the API.
 */
@Module(includes = {ContextModule.class, NetworkModule.class})
public class PicassoModule {

    @Provides
    Downloader downloader(OkHttpClient okHttpClient) {
        return new OkHttp3Downloader(okHttpClient);
    }

    @Provides
    Picasso picasso(Context context, Downloader downloader) {
        // Images fetched by this downloader pass through the client's interceptors, including the
        // host rewrite.
        return new Picasso.Builder(context)
                .downloader(downloader)
                .build();
    }
}
