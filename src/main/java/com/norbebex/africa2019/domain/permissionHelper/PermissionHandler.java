/*
 * Asks for runtime permissions and reacts to the answer. requestPermissionIfNotGranted checks
 * which permissions are missing and asks only for those, and the host must forward its
 * onRequestPermissionsResult call here. When all are granted, the listener gets the request code;
 * otherwise a dialog lists the denied ones and can ask again with the same code. Subclasses decide
 * whether an Activity or a Fragment issues the request.
 */
package com.norbebex.africa2019.domain.permissionHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

public abstract class PermissionHandler {

    PermissionsGrantedListener permissionsGrantedListener;
    Context context;

    abstract void requestPermissions(String[] permissions, int requestCode);

    public PermissionHandler(Context context) {
        this.context = context;
    }

    public boolean requestPermissionIfNotGranted(String[] permissions, int requestCode) {

        // Before Android 6.0, permissions are granted at install time, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;

        ArrayList<String> notGrantedPermissions = getNotGrantedPermissions(permissions);
        // True means the caller can go ahead now; false means it must wait for the result
        // callback.
        if (notGrantedPermissions.size() == 0)
            return true;
        else {
            requestPermissions(notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]), requestCode);
            return false;
        }
    }

    private ArrayList<String> getNotGrantedPermissions(String[] permissions) {
        ArrayList<String> noGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                noGranted.add(permission);
        }
        return noGranted;
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Empty arrays mean the request was cancelled: nothing was granted or denied.
        if (grantResults.length == 0)
            return;
        boolean allIsGranted = true;
        ArrayList<String> notGrantedPermission = new ArrayList<>();
        // Assumes grantResults is at least as long as permissions.
        for (int i = 0; i < permissions.length; i++) {
            int grantResult = grantResults[i];
            if (grantResult != PackageManager.PERMISSION_GRANTED){
                allIsGranted = false;
                notGrantedPermission.add(permissions[i]);
            }
        }

        // With a null listener, a fully granted result does nothing.
        if (allIsGranted){
            if (permissionsGrantedListener != null){
                permissionsGrantedListener.onPermissionGranted(requestCode);
            }
        }
        else showAlertDaialog(notGrantedPermission.toArray(new String[notGrantedPermission.size()]), requestCode);


    }


    /**
     * The message adds each denied permission name with a leading space, as in "
     * android.permission.CAMERA".
     */
    private void showAlertDaialog(final String[] notGrantedPermissions, final int requestCode) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String string: notGrantedPermissions) {
            stringBuilder.append(" ");
            stringBuilder.append(string);
        }
        String permissionsInMessageForm = stringBuilder.toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Message!");
        builder.setMessage("Sorry we can't start this page without your permission to" + permissionsInMessageForm);
        // Asks again for only the denied permissions under the original request code, so the
        // answer comes back through onRequestPermissionsResult again.
        builder.setPositiveButton("Grant Permission", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestPermissions(notGrantedPermissions, requestCode);
            }
        });
        // Cancel only closes the dialog; the listener is not called.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void setPermissionsGrantedListener(PermissionsGrantedListener permissionsGrantedListener) {
        this.permissionsGrantedListener = permissionsGrantedListener;
    }

    /**
     * Called only when every permission in a result was granted.
     */
    public interface PermissionsGrantedListener {
        void onPermissionGranted(int requestCode);
    }

}
