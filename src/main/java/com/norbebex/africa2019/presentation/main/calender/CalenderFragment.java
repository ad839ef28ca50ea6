package com.norbebex.africa2019.presentation.main.calender;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.di.calender.DaggerCalenderComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.calender.adapter.CalenderSection;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

/**
 * Shows the user's calendar as a sectioned list, one section per SectionedDate group. onCreateView
 * inflates and binds the layout. onActivityCreated then injects dependencies, gets the view model,
 * sets up the recycler and observes the calendar LiveData; this order matters because the bound
 * recycler and the injected factory must exist before they are used. Each Resource update goes to
 * a SimpleResourceStatusHandler, whose onSuccess turns every group into a CalenderSection with the
 * user image and Picasso.
 */
public class CalenderFragment extends MainNavigationFragment {

    @Inject
    AppViewModelFactory appViewModelFactory;
    private CalenderViewModel mViewModel;
    /**
     * Set by the view binding in onCreateView and set back to null by unbind in onDestroyView.
     */
    RecyclerView calenderRecycler;
    @Inject
    Picasso picasso;


    Unbinder unbinder;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public static CalenderFragment newInstance() {
        return new CalenderFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calender_fragment, container, false);
        // The Unbinder is kept so onDestroyView can release the bound recycler.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come first, since the ViewModelProviders call needs appViewModelFactory
        // and the sections need picasso.
        DaggerCalenderComponent
                .builder()
                .appComponent(A1SApp.get(getActivity()).getComponent())
                .build()
                .inject(this);

        // The view model is scoped to this fragment, so the same instance is returned after a
        // configuration change.
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(CalenderViewModel.class);
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();

        initRecycler();

        // The fragment is the lifecycle owner, so updates are delivered only while it is at least
        // started.
        mViewModel.getCalender().observe(this, calenderObserver);
    }

    private void initRecycler() {
        calenderRecycler.setAdapter(sectionedRecyclerViewAdapter);
        calenderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        FadeInDownAnimator fadeInDownAnimator = new FadeInDownAnimator();
        // New rows fade in from above over 500 milliseconds when a section reports an inserted
        // range.
        fadeInDownAnimator.setAddDuration(500);
        calenderRecycler.setItemAnimator(fadeInDownAnimator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Created as a field initializer, so it already exists when onActivityCreated registers it.
     */
    Observer<Resource<List<SectionedDate<CalenderItem>>>> calenderObserver = new Observer<Resource<List<SectionedDate<CalenderItem>>>>() {
        @Override
        public void onChanged(Resource<List<SectionedDate<CalenderItem>>> listResource) {

            simpleResourceStatusHandler.checkResource(listResource, fragmentManager, getView());
        }

        SimpleResourceStatusHandler<List<SectionedDate<CalenderItem>>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<SectionedDate<CalenderItem>>>() {
            @Override
            public void onSuccess(List<SectionedDate<CalenderItem>> data) {
                // Each success appends one section per group and leaves any existing sections in
                // place.
                for (SectionedDate<CalenderItem> sectionedDate :
                        data) {
                    String tag = sectionedRecyclerViewAdapter.addSection(new CalenderSection(sectionedDate, mViewModel.getUserImage(), picasso));
                    // Reports the whole new section as inserted, so a group of 3 items gives start
                    // 0 and count 3, which drives the fade-in animation.
                    sectionedRecyclerViewAdapter.notifyItemRangeInsertedInSection(tag, 0, sectionedDate.getListData().size());
                }
            }

            @Override
            public void onRetry() {
                mViewModel.getCalender();
            }
        };
    };

    @Override
    public String getTitle() {
        return getString(R.string.nav_my_calender);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_my_calender;
    }
}
