package com.norbebex.africa2019.domain.workers;

import com.norbebex.africa2019.data.network.A1SApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link DownloadFileWorker}
 *
 */
public final class DownloadFileWorker_MembersInjector implements MembersInjector<DownloadFileWorker> {
private final Provider<A1SApiInterface> a1SApiInterfaceProvider;

  public DownloadFileWorker_MembersInjector(Provider<A1SApiInterface> a1SApiInterfaceProvider) {
    this.a1SApiInterfaceProvider = a1SApiInterfaceProvider;
  }

  public static MembersInjector<DownloadFileWorker> create(
      Provider<A1SApiInterface> a1SApiInterfaceProvider) {
    return new DownloadFileWorker_MembersInjector(a1SApiInterfaceProvider);
  }

  @Override
  public void injectMembers(DownloadFileWorker instance) {
    injectA1SApiInterface(instance, a1SApiInterfaceProvider.get());
  }

  /**
   * Injects the {@code a1SApiInterface} field of the annotated member or method with the specified
   * service interface {@code a1SApiInterface}.
   */
  public static void injectA1SApiInterface(
      DownloadFileWorker instance, A1SApiInterface a1SApiInterface) {
    instance.a1SApiInterface = a1SApiInterface;
  }
}
