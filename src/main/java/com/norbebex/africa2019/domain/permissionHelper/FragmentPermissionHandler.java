/*
 * This permission handler is bound to a support Fragment, so the result arrives at the fragment's
 * onRequestPermissionsResult.
 */
package com.norbebex.africa2019.domain.permissionHelper;

import android.support.v4.app.Fragment;

public class FragmentPermissionHandler extends PermissionHandler {
    private Fragment fragment;

    public FragmentPermissionHandler(Fragment fragment) {
        // The context is read once here, so the fragment should already be attached when the
        // handler is built.
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    void requestPermissions(String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
