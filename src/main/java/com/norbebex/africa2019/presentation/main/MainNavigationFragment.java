/*
 * Base class for fragments shown inside MainActivity. On attach it takes the host as its
 * MainNavigation and ToolbarHandelr; on every resume it pushes the subclass's title to the toolbar
 * and marks the subclass's menu item as selected. A subclass returns null from getTitle or
 * getMenuItem to skip either step.
 */
package com.norbebex.africa2019.presentation.main;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.navigation.MainNavigation;
import com.norbebex.africa2019.presentation.main.navigation.ToolbarHandelr;

public abstract class MainNavigationFragment extends Fragment {
    protected FragmentManager fragmentManager;
    protected MainNavigation mainNavigation;
    private ToolbarHandelr toolbarHandelr;

    public abstract String getTitle();
    public abstract Integer getMenuItem();

    @Override
    public void onAttach ( Context context ) {
        super.onAttach ( context );
        // Only a MainActivity host is accepted, and the casts below rely on it implementing
        // MainNavigation and ToolbarHandelr; any other host fails at once with the exception
        // below.
        if (context instanceof MainActivity) {
            mainNavigation = (MainNavigation) context;
            // This is the host's framework android.app FragmentManager, which subclasses hand to
            // their resource status handlers.
            fragmentManager = ((Activity) context).getFragmentManager ();
            toolbarHandelr = (ToolbarHandelr) context;
        } else {
            throw new IllegalStateException ( "Activity hosting fragment must implement MainNavigation interface" );
        }
    }

    @Override
    public void onResume () {
        super.onResume ();
        // Runs on each resume, so coming back to a fragment restores its title and its selected
        // navigation item.
        if (getTitle () != null) {
            String title = getTitle ();
            // investors screen is shown under the attendees title
            if(title.equals ( getContext().getResources ().getString ( R.string.investors ) ))
                title = getContext().getResources ().getString ( R.string.nav_attendees );
            toolbarHandelr.setTitle ( title );
        }
        if(getMenuItem() != null)
            mainNavigation.setNavItemSelected(getMenuItem());
    }

}
