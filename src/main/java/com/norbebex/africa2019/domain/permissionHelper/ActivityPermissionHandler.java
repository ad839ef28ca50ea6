/*
 * This permission handler is bound to an Activity. The activity is the context for checks and
 * dialogs and also issues the system permission request.
 */
package com.norbebex.africa2019.domain.permissionHelper;

import android.app.Activity;

public class ActivityPermissionHandler extends PermissionHandler {

    private Activity activity;

    public ActivityPermissionHandler(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    void requestPermissions(String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
