/*
 * Loads images from paths relative to the API's IMAGE_URL into image views with Picasso,
 * optionally showing a progress bar while the request is running. The two loadImageWithProgress
 * overloads differ only in whether a placeholder resource is shown in the meantime.
 * loadImageWithoutProgress starts the load and reports nothing back.
 */
package com.norbebex.africa2019.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageLoaderUtil {

    public static void loadImageWithProgress(Picasso picasso, final ImageView imageView, final ProgressBar progressBar, String url, int demoRes){
        // The progress bar is optional: every use of it is null-checked, so callers may pass null.
        if(progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        picasso.load(A1SApiInterface.IMAGE_URL + url)
                .placeholder(demoRes)
                .into(imageView, new Callback() {


            @Override
            public void onSuccess() {
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                // The bar is hidden on failure as well as on success, so a failed load does not
                // leave it spinning.
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

            }
        });
    }

    public static void loadImageWithProgress(Picasso picasso, final ImageView imageView, final ProgressBar progressBar, String url){
        if(progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        picasso.load(A1SApiInterface.IMAGE_URL + url)
                .into(imageView, new Callback() {

            @Override
            public void onSuccess() {
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Exception e) {
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

            }
        });
    }

    public static void loadImageWithoutProgress(Picasso picasso, final ImageView imageView, String url){
        // No callback is given, so the caller is not told when the load finishes or fails.
        picasso.load(A1SApiInterface.IMAGE_URL + url)
                .into(imageView);
    }
}
