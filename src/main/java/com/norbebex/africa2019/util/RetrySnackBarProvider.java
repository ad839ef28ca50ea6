/*
 * Builds, but does not show, an indefinite "no connection" snackbar with a retry action in the
 * primary colour that runs the given listener. The caller must call show on it.
 */
package com.norbebex.africa2019.util;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.norbebex.africa2019.R;

public class RetrySnackBarProvider {
    public static Snackbar newSnackBar(View view, View.OnClickListener onClickListener){
        return Snackbar.make(view, view.getContext().getString(R.string.no_connection), Snackbar.LENGTH_INDEFINITE)
                .setAction(view.getContext().getString(R.string.retry), onClickListener)
                .setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
    }
}
