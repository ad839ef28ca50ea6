/*
 * Displays one remote image, the master plan, in a zoomable BigImageView and fits into the main
 * navigation through its title and menu item. ButterKnife binds the view in onCreateView, the
 * image is requested once that view exists, and the binding is released in onDestroyView, so these
 * steps repeat once per view lifetime.
 */
package com.norbebex.africa2019.presentation.main.master_plan;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.piasy.biv.view.BigImageView;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;

/**
 * Shows the venue's master plan image from the server in a zoomable view.
 */
public class MasterPlanFragment extends MainNavigationFragment {

    @BindView(R.id.mBigImage)
    BigImageView mBigImage;
    Unbinder unbinder;

    public static MasterPlanFragment newInstance() {
        return new MasterPlanFragment();
    }

    public MasterPlanFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.master_plan_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so coming back from the back stack loads the image again
        // into the new view.
        mBigImage.showImage(Uri.parse(A1SApiInterface.MASTER_PLAN_URL));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mBigImage so the fragment keeps no reference to the destroyed view; unbinding
        // twice without a new bind throws.
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_master_plan);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_master_plan;
    }
}
