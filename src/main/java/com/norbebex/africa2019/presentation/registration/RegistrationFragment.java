/*
 * Base for fragments in the registration flow. In onAttach it checks that the host implements
 * RegistrationNavigation and is an Activity, and throws IllegalStateException if either check
 * fails. It then keeps the navigation callback and the activity's platform (android.app)
 * FragmentManager for subclasses.
 */
package com.norbebex.africa2019.presentation.registration;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.norbebex.africa2019.presentation.registration.navigation.RegistrationNavigation;

public class RegistrationFragment extends Fragment {
    protected RegistrationNavigation registrationNavigation;
    protected FragmentManager fragmentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any host without the navigation interface fails immediately instead of at
        // the first navigation call.
        if (context instanceof RegistrationNavigation) {
            registrationNavigation = (RegistrationNavigation) context;
        } else {
            throw new IllegalStateException("Activity hosting fragment must implement Registration interface");
        }
        if (context instanceof Activity) {
            fragmentManager = ((Activity) context).getFragmentManager();
        } else {
            throw new IllegalStateException("no activity");
        }
    }
}
