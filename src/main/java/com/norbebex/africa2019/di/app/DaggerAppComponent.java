/*
 * Wires the app's object graph. The Builder collects module instances, initialize chains module
 * factories into providers that feed one another, and the AppComponent accessors hand out the
 * results. The logging interceptor feeds the OkHttpClient, which feeds both the Retrofit instance
 * behind the API interface and Picasso's downloader, while the Context provider feeds Picasso,
 * SharedPreferences and the Room database. Every stored provider except the shared-preference
 * implementation factory is wrapped in DoubleCheck, so its object is created on the first get()
 * and reused for the life of this component. Nothing is built until an accessor is called.
 */
package com.norbebex.africa2019.di.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl_Factory;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.di.app.modules.A1SServiceModule;
import com.norbebex.africa2019.di.app.modules.A1SServiceModule_A1SApiInterfaceFactory;
import com.norbebex.africa2019.di.app.modules.A1SServiceModule_RetrofitFactory;
import com.norbebex.africa2019.di.app.modules.ContextModule;
import com.norbebex.africa2019.di.app.modules.ContextModule_ContextFactory;
import com.norbebex.africa2019.di.app.modules.DatabaseModule;
import com.norbebex.africa2019.di.app.modules.DatabaseModule_A1SDatabaseFactory;
import com.norbebex.africa2019.di.app.modules.NetworkModule;
import com.norbebex.africa2019.di.app.modules.NetworkModule_HttpLoggingInterceptorFactory;
import com.norbebex.africa2019.di.app.modules.NetworkModule_OkHttpClientFactory;
import com.norbebex.africa2019.di.app.modules.PicassoModule;
import com.norbebex.africa2019.di.app.modules.PicassoModule_DownloaderFactory;
import com.norbebex.africa2019.di.app.modules.PicassoModule_PicassoFactory;
import com.norbebex.africa2019.di.app.modules.SharedPreferenceModule;
import com.norbebex.africa2019.di.app.modules.SharedPreferenceModule_ProvideA1SSharedPreferenceFactory;
import com.norbebex.africa2019.di.app.modules.SharedPreferenceModule_ProvideSharedPreferenceFactory;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned exactly once, in initialize, and is then only read by the
   * accessors or by providers built after it.
   */
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<A1SApiInterface> a1SApiInterfaceProvider;

  private Provider<Context> contextProvider;

  private Provider<Downloader> downloaderProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<SharedPreferences> provideSharedPreferenceProvider;

  /**
   * Unlike its neighbours this factory is stored without DoubleCheck, so each get() on it would
   * build a new implementation. Here it is only read through provideA1SSharedPreferenceProvider,
   * whose DoubleCheck keeps the single result.
   */
  private A1SSharedPreferenceImpl_Factory a1SSharedPreferenceImplProvider;

  private Provider<A1SSharedPreference> provideA1SSharedPreferenceProvider;

  private Provider<A1SDatabase> a1SDatabaseProvider;

  /**
   * Private, so a component is only reached through Builder.build, which has already filled every
   * module field by the time initialize runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures, at create time, the provider fields it depends
   * on. A field must be assigned before a later line passes it along; moving okHttpClientProvider
   * below retrofitProvider, for example, would hand the Retrofit factory a null provider that
   * fails on its first get(). No get() is called here, so no object is constructed yet.
   */
  private void initialize(final Builder builder) {
    this.httpLoggingInterceptorProvider =
        DoubleCheck.provider(NetworkModule_HttpLoggingInterceptorFactory.create(builder.networkModule));
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_OkHttpClientFactory.create(
                builder.networkModule, httpLoggingInterceptorProvider));
    this.retrofitProvider =
        DoubleCheck.provider(
            A1SServiceModule_RetrofitFactory.create(builder.a1SServiceModule, okHttpClientProvider));
    this.a1SApiInterfaceProvider =
        DoubleCheck.provider(
            A1SServiceModule_A1SApiInterfaceFactory.create(builder.a1SServiceModule, retrofitProvider));
    this.contextProvider =
        DoubleCheck.provider(ContextModule_ContextFactory.create(builder.contextModule));
    // The downloader receives the same cached OkHttpClient provider as Retrofit, so image
    // downloads and API calls share one client instance.
    this.downloaderProvider =
        DoubleCheck.provider(
            PicassoModule_DownloaderFactory.create(builder.picassoModule, okHttpClientProvider));
    this.picassoProvider =
        DoubleCheck.provider(
            PicassoModule_PicassoFactory.create(
                builder.picassoModule, contextProvider, downloaderProvider));
    this.provideSharedPreferenceProvider =
        DoubleCheck.provider(
            SharedPreferenceModule_ProvideSharedPreferenceFactory.create(
                builder.sharedPreferenceModule, contextProvider));
    this.a1SSharedPreferenceImplProvider =
        A1SSharedPreferenceImpl_Factory.create(provideSharedPreferenceProvider);
    this.provideA1SSharedPreferenceProvider =
        DoubleCheck.provider(
            SharedPreferenceModule_ProvideA1SSharedPreferenceFactory.create(
                builder.sharedPreferenceModule, a1SSharedPreferenceImplProvider));
    // The database needs only the Context; Room opens it on the first get(), not here.
    this.a1SDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_A1SDatabaseFactory.create(builder.databaseModule, contextProvider));
  }

  /**
   * Builds a new AppViewModelFactory on every call, with a fresh AppExecutors each time. The other
   * five arguments come from cached providers and are the same instances across calls. The first
   * call creates the whole chain: interceptor, HTTP client, Retrofit, API interface, downloader,
   * Picasso, preferences and the database.
   */
  @Override
  public AppViewModelFactory appViewModelFactory() {
    return new AppViewModelFactory(
        a1SApiInterfaceProvider.get(),
        picassoProvider.get(),
        contextProvider.get(),
        provideA1SSharedPreferenceProvider.get(),
        a1SDatabaseProvider.get(),
        new AppExecutors());
  }

  /**
   * Returns one Picasso instance for every call, because picassoProvider is wrapped in
   * DoubleCheck.
   */
  @Override
  public Picasso picasso() {
    return picassoProvider.get();
  }

  /**
   * Same database instance on every call; the first call is the one that makes Room build it.
   */
  @Override
  public A1SDatabase a1sDatabase() {
    return a1SDatabaseProvider.get();
  }

  /**
   * Returns the cached preference wrapper, created on first call from the cached
   * SharedPreferences.
   */
  @Override
  public A1SSharedPreference a1SSharedPreference() {
    return provideA1SSharedPreferenceProvider.get();
  }

  /**
   * Same API interface on every call; the first call also creates Retrofit and the OkHttpClient
   * behind it.
   */
  @Override
  public A1SApiInterface a1SApiInterface() {
    return a1SApiInterfaceProvider.get();
  }

  /**
   * A setter may be called more than once, in which case the last value wins. Passing null throws
   * NullPointerException from Preconditions.checkNotNull.
   */
  public static final class Builder {
    private A1SServiceModule a1SServiceModule;

    private NetworkModule networkModule;

    private PicassoModule picassoModule;

    private ContextModule contextModule;

    private SharedPreferenceModule sharedPreferenceModule;

    private DatabaseModule databaseModule;

    private Builder() {}

    /**
     * ContextModule has no default and must be supplied; without it this throws
     * IllegalStateException naming the class. Each other missing module is created with its
     * no-argument constructor. The builder passes itself to the new component, so calling build()
     * twice gives two components that share the same module objects but keep separate caches.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (a1SServiceModule == null) {
        this.a1SServiceModule = new A1SServiceModule();
      }
      if (contextModule == null) {
        throw new IllegalStateException(
            ContextModule.class.getCanonicalName() + " must be set");
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      if (sharedPreferenceModule == null) {
        this.sharedPreferenceModule = new SharedPreferenceModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder a1SServiceModule(A1SServiceModule a1SServiceModule) {
      this.a1SServiceModule = Preconditions.checkNotNull(a1SServiceModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder sharedPreferenceModule(SharedPreferenceModule sharedPreferenceModule) {
      this.sharedPreferenceModule = Preconditions.checkNotNull(sharedPreferenceModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
