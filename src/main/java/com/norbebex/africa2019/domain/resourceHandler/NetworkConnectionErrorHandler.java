/*
 * Shows a long snackbar saying there is no connection, with a retry action that calls back into
 * the listener given at construction. The snackbar is built on the first show and then kept, so
 * its view and listener stay fixed after that.
 */
package com.norbebex.africa2019.domain.resourceHandler;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.norbebex.africa2019.R;

public class NetworkConnectionErrorHandler {
    private View view;
    private Snackbar snackbar;
    private OnRetryListener onRetryListener;

    public NetworkConnectionErrorHandler(View view, OnRetryListener onRetryListener) {
        this.view = view;
        this.onRetryListener = onRetryListener;
    }

    public void showConnectionError(){
        initSnackBar(view, onRetryListener);
        // The snackbar is only shown when it is not already visible, so repeated connection errors
        // do not show it again while it is on screen.
        if(!snackbar.isShown())
            snackbar.show();
    }

    private void initSnackBar(View view, OnRetryListener onRetryListener) {
        // The arguments are used only on this first build. Later calls reuse the existing snackbar
        // unchanged.
        if(snackbar == null){
            snackbar = Snackbar.make(view, view.getResources().getString(R.string.no_connection), Snackbar.LENGTH_LONG)
                    .setAction(view.getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRetryListener.onRetry();
                        }
                    })
                    .setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));

        }
    }

    /**
     * Invoked when the user taps the snackbar's retry action.
     */
    public interface OnRetryListener{
        void onRetry();
    }
}
