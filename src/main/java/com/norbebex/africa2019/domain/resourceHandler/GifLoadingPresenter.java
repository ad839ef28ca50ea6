/*
 * Shows and hides one loading dialog fragment that is created lazily. The same fragment instance
 * is reused across calls, so repeated show requests do not stack several dialogs.
 */
package com.norbebex.africa2019.domain.resourceHandler;

import android.app.FragmentManager;

import com.norbebex.africa2019.presentation.dialog.LoadingDialogFragment;

public class GifLoadingPresenter {
    private final String LOADING_TAG = "loadingTag";
    private LoadingDialogFragment loadingDialogFragment;

    public void showLoading(FragmentManager fragmentManager){
        initGifLoadingFragment();
        // isAdded guards against showing a fragment that is already attached, which would add it
        // to the manager a second time.
        if(!loadingDialogFragment.isAdded())
            loadingDialogFragment.show(fragmentManager, LOADING_TAG);
    }

    public void hideLoading(){
        // Before the first showLoading call the fragment is still null, so hiding does nothing.
        if(loadingDialogFragment != null)
            loadingDialogFragment.dismiss();
    }

    private void initGifLoadingFragment() {
        if(loadingDialogFragment == null)
            loadingDialogFragment = new LoadingDialogFragment();

    }

}
