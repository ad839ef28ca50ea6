/*
 * Dagger component over ContextModule, NetworkModule and A1SServiceModule that exposes
 * A1SApiInterface and sets fields on DownloadFileWorker instances. It carries no scope annotation,
 * unlike AppComponent.
 */
package com.norbebex.africa2019.di.app;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.di.app.modules.A1SServiceModule;
import com.norbebex.africa2019.di.app.modules.ContextModule;
import com.norbebex.africa2019.di.app.modules.NetworkModule;
import com.norbebex.africa2019.domain.workers.DownloadFileWorker;

import dagger.Component;

/**
 * Used to group all dependencies related to the a1SApiService
 * Injects DownloadFileWorker
 */

@Component(modules = {ContextModule.class, NetworkModule.class, A1SServiceModule.class})
public interface A1SServiceComponent {
    // Sets the A1SApiInterface field of a worker created elsewhere, since Dagger does not
    // construct it.
    void inject (DownloadFileWorker downloadFileWorker);
    A1SApiInterface a1SApiInterface();
}
