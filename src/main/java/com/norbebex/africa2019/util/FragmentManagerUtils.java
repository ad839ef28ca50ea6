/*
 * Helpers for swapping fragments in a container with slide animations and for removing every
 * fragment a manager holds. addFragment tags each fragment with its class's simple name and uses
 * that tag to skip the swap when a fragment of the same class is already visible.
 */
package com.norbebex.africa2019.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norbebex.africa2019.R;

import java.util.List;

public class FragmentManagerUtils {

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean addToBackStack, boolean clearBackStack){
        String fragmentTag = fragment.getClass().getSimpleName();
        // Only a visible fragment with this tag stops the call; a hidden one with the same tag is
        // replaced anyway.
        if(isFragmentOnScreen(fragmentTag, fragmentManager)){
            return;
        }
        if(clearBackStack){
            // Pops every back-stack entry at once, before the new transaction starts, so the
            // incoming fragment is not stacked on older entries.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction =  fragmentManager.beginTransaction();
        if(addToBackStack){
            transaction.addToBackStack(null);
        }
        // The first two animations play for this change, and the last two play when Back pops it.
        transaction.setCustomAnimations(R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_right_exit);
        transaction.replace(containerId, fragment, fragmentTag);
        transaction.commit();
    }

    public static void removeAllFragments(FragmentManager supportFragmentManager) {
        List<Fragment> fragments = supportFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            // Each fragment gets its own transaction; commit is asynchronous, so the fragments may
            // still be attached when this method returns.
            supportFragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    private static boolean isFragmentOnScreen(String fragmentTag, FragmentManager fragmentManager){
        Fragment myFragment = fragmentManager.findFragmentByTag(fragmentTag);
        return myFragment != null && myFragment.isVisible();
    }
}
