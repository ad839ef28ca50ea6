/*
 * Implements the resource callbacks with a shared loading dialog and snackbars. The loading state
 * shows the dialog, and every other outcome hides it first, then passes on the data, shows the
 * error message or shows the connection error with a retry action. The presenter and the
 * connection handler are created lazily and kept, so the same instances serve every later
 * resource.
 */
package com.norbebex.africa2019.domain.resourceHandler;

import android.app.FragmentManager;
import android.support.design.widget.Snackbar;
import android.view.View;

public abstract class SimpleResourceStatusHandler<T> extends ResourceStatusHandler<T> {
    private GifLoadingPresenter gifLoadingPresenter;
    private NetworkConnectionErrorHandler networkConnectionErrorHandler;

    @Override
    protected void error(String msg, FragmentManager fragmentManager, View view) {
        // The loading dialog is hidden first so that a failed request does not leave it on screen.
        getLoadingPresenter(fragmentManager).hideLoading();
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void loading(FragmentManager fragmentManager) {
        getLoadingPresenter(fragmentManager).showLoading(fragmentManager);
    }

    @Override
    protected void success(T data, FragmentManager fragmentManager) {
        getLoadingPresenter(fragmentManager).hideLoading();
        onSuccess(data);
    }

    @Override
    protected void connectionError(FragmentManager fragmentManager, View view) {
        getLoadingPresenter(fragmentManager).hideLoading();
        getNetworkConnectionErrorHandler(view).showConnectionError();
    }

    /**
     * Forwards the snackbar's retry tap to this handler's abstract onRetry. It is held in a field,
     * so one listener instance is shared.
     */
    private NetworkConnectionErrorHandler.OnRetryListener onRetryListener = new NetworkConnectionErrorHandler.OnRetryListener() {
        @Override
        public void onRetry() {
            SimpleResourceStatusHandler.this.onRetry();
        }
    };

    /**
     * Created on first use and reused afterwards, so showLoading and hideLoading act on the same
     * dialog.
     */
    private GifLoadingPresenter getLoadingPresenter(FragmentManager fragmentManager) {
        if (gifLoadingPresenter == null)
            gifLoadingPresenter = new GifLoadingPresenter();
        return gifLoadingPresenter;
    }

    private NetworkConnectionErrorHandler getNetworkConnectionErrorHandler(View view) {
        // Only the first view passed here is kept. Later calls with another view still return the
        // handler bound to that first view.
        if (networkConnectionErrorHandler == null)
            networkConnectionErrorHandler = new NetworkConnectionErrorHandler(view, onRetryListener);
        return networkConnectionErrorHandler;
    }

    /**
     * Receives the resource's data after the loading dialog has been hidden.
     */
    public abstract void onSuccess(T data);

    public abstract void onRetry();


}
