/*
 * Fills in the action callbacks with short snackbar feedback. Subclasses supply only onSuccess and
 * a doUsual step that runs after every outcome.
 */
package com.norbebex.africa2019.domain.resourceHandler;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.norbebex.africa2019.R;

public abstract class SimpleActionStatusHandler extends ActionStatusHandler<Object> {

    @Override
    protected void error(String msg, View view) {
        // Shows the message carried by the Resource as it is, with no fallback text.
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
        doUsual();
    }

    @Override
    protected void success(Object data) {
        onSuccess();
        // doUsual runs last in all three outcomes: after onSuccess here and after the snackbar in
        // the error paths.
        doUsual();
    }

    @Override
    protected void connectionError(View view) {
        Snackbar.make(view, view.getResources().getString(R.string.no_connection), Snackbar.LENGTH_SHORT).show();
        doUsual();
    }

    public abstract void onSuccess();

    public abstract void doUsual();

}
