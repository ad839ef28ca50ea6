/*
 * Dagger implementation of A1SServiceComponent. A Builder collects NetworkModule and
 * A1SServiceModule and creates defaults for any not supplied. Initialization wires a provider
 * chain from the logging interceptor through OkHttpClient and Retrofit to A1SApiInterface. Each
 * provider is wrapped in DoubleCheck, so each object is built once per component and reused, and
 * both a1SApiInterface() and inject hand out the same API instance.
 */
package com.norbebex.africa2019.di.app;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.di.app.modules.A1SServiceModule;
import com.norbebex.africa2019.di.app.modules.A1SServiceModule_A1SApiInterfaceFactory;
import com.norbebex.africa2019.di.app.modules.A1SServiceModule_RetrofitFactory;
import com.norbebex.africa2019.di.app.modules.ContextModule;
import com.norbebex.africa2019.di.app.modules.NetworkModule;
import com.norbebex.africa2019.di.app.modules.NetworkModule_HttpLoggingInterceptorFactory;
import com.norbebex.africa2019.di.app.modules.NetworkModule_OkHttpClientFactory;
import com.norbebex.africa2019.domain.workers.DownloadFileWorker;
import com.norbebex.africa2019.domain.workers.DownloadFileWorker_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerA1SServiceComponent implements A1SServiceComponent {
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<A1SApiInterface> a1SApiInterfaceProvider;

  private DaggerA1SServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /** Creates a new instance of {@link A1SServiceComponent} with all modules using their default constructor. */
  public static A1SServiceComponent create() {
    return builder().build();
  }

  /**
   * Order matters: each provider is built from the ones created before it, so the interceptor
   * provider must exist before the client provider, and so on down to the API provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes the provider lazy and memoizing: the module method runs on the first
    // get(), and later calls return the cached instance using thread-safe double-checked locking.
    this.httpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_HttpLoggingInterceptorFactory.create(builder.networkModule));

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
  }

  @Override
  public void inject(DownloadFileWorker downloadFileWorker) {
    injectDownloadFileWorker(downloadFileWorker);
  }

  @Override
  public A1SApiInterface a1SApiInterface() {
    // Returns the same instance on every call to this component; a separate component from
    // create() builds its own client, Retrofit and API.
    return a1SApiInterfaceProvider.get();
  }

  /**
   * Sets the worker's A1SApiInterface field through its members injector and returns the same
   * worker, so the field is filled before the worker uses it.
   */
  private DownloadFileWorker injectDownloadFileWorker(DownloadFileWorker instance) {
    DownloadFileWorker_MembersInjector.injectA1SApiInterface(instance, a1SApiInterfaceProvider.get());
    return instance;
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private A1SServiceModule a1SServiceModule;

    private Builder() {}

    /**
     * Missing modules default to new instances, so build() does not fail on unset modules;
     * create() relies on this.
     */
    public A1SServiceComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (a1SServiceModule == null) {
        this.a1SServiceModule = new A1SServiceModule();
      }
      return new DaggerA1SServiceComponent(this);
    }

    @Deprecated
    public Builder contextModule(ContextModule contextModule) {
      // A null argument throws NullPointerException; otherwise the builder is returned unchanged.
      Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // checkNotNull throws on null, so a null module fails here rather than inside build().
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder a1SServiceModule(A1SServiceModule a1SServiceModule) {
      this.a1SServiceModule = Preconditions.checkNotNull(a1SServiceModule);
      return this;
    }
  }
}
