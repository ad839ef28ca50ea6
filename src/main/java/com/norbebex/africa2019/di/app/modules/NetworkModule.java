package com.norbebex.africa2019.di.app.modules;

import java.io.IOException;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the one OkHttpClient behind Retrofit and Picasso.
 */
@Module
public class NetworkModule {
    /**
     * When this system property holds a base address (e.g. "http://127.0.0.1:8080/"), requests to
     * the fixed 203.0.113.x hosts go to that scheme, host and port instead, path kept.
     */
    static final String SERVER_PROPERTY = "a1s.server";

    @Provides
    HttpLoggingInterceptor httpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Provides
    OkHttpClient okHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(serverInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    // The property is read on every request, so setting or clearing it takes effect at once.
    private Interceptor serverInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String server = System.getProperty(SERVER_PROPERTY);
                HttpUrl target = server == null ? null : HttpUrl.parse(server);
                if (target != null && request.url().host().startsWith("203.0.113.")) {
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            }
        };
    }
}
