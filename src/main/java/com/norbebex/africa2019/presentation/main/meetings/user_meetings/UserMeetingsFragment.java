/*
 * Shows the user's meetings as a list split into date sections and adds newly accepted meetings to
 * that list as they arrive. After view binding, onActivityCreated injects dependencies, gets the
 * UserMeetingsViewModel, hands it the repo set through setRepo, builds the sectioned adapter and
 * then observes two streams. The meetings stream fills one MeetingSection per loaded date through
 * a SimpleResourceStatusHandler. The accepted-meeting stream appends each meeting to the section
 * keyed by its date, or opens a new section. The adapter field is shared by both observers and by
 * initRecycler.
 */
package com.norbebex.africa2019.presentation.main.meetings.user_meetings;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.meetings.MeetingsRepo;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.di.user_meetings.DaggerUserMeetingsComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.AcceptedMeeting;
import com.norbebex.africa2019.entities.Meeting;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.meetings.user_meetings.adapter.MeetingSection;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

public class UserMeetingsFragment extends MainNavigationFragment {
    @Inject
    AppViewModelFactory appViewModelFactory;

    private UserMeetingsViewModel mViewModel;
    /**
     * Set only through setRepo, and it must be non-null by onActivityCreated, because
     * setMeetingsRepo subscribes to the repo straight away.
     */
    private MeetingsRepo meetingsRepo;
    @Inject
    Picasso picasso;
    SectionedRecyclerViewAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.meetings_recycler)
    RecyclerView meetingsRecycler;

    public static UserMeetingsFragment newInstance() {
        return new UserMeetingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_meetings_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Runs before the ViewModel lookup because that lookup needs the injected
        // appViewModelFactory. The app component is reached through the parent fragment's
        // activity, so this fragment must be nested inside another fragment.
        DaggerUserMeetingsComponent.builder()
                .appComponent(A1SApp.get(getParentFragment().getActivity()).getComponent())
                .build().inject(this);

        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(UserMeetingsViewModel.class);

        // Must come before getMeetings below, which reads the repo from the ViewModel.
        mViewModel.setMeetingsRepo(meetingsRepo);

        // Created before initRecycler and before either observer is attached, since both observers
        // write into it.
        adapter = new SectionedRecyclerViewAdapter();
        initRecycler();

        mViewModel.getMeetings().observe(this, meetingsObserver);
        mViewModel.getAcceptedMeeting().observe(getViewLifecycleOwner(), new Observer<AcceptedMeeting>() {
            @Override
            public void onChanged(AcceptedMeeting acceptedMeeting) {
                // An accepted meeting joins a loaded section only when its getDate() string equals
                // that section's key, which the meetings observer takes from getDateString().
                Section section = adapter.getSection(acceptedMeeting.getDate());
                if (section != null) {
                    MeetingSection meetingSection = (MeetingSection) section;
                    meetingSection.addItem(acceptedMeeting);
                    adapter.notifyDataSetChanged();
                } else {
                    List<Meeting> meetings = new ArrayList<>();
                    meetings.add(acceptedMeeting);
                    // The first argument is a random integer turned into a string. The adapter
                    // still keys the new section by the meeting's date, so a later meeting on the
                    // same date finds this section.
                    SectionedDate<Meeting> meetingSectionedDate = new SectionedDate<>(String.valueOf(new Random().nextInt()), acceptedMeeting.getDate(), meetings);
                    adapter.addSection(acceptedMeeting.getDate(), new MeetingSection(meetingSectionedDate, picasso, mViewModel.getUserImage()));
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * The handler is created once per observer, so every emitted Resource is checked by the same
     * instance, together with the inherited fragmentManager and the root view.
     */
    Observer<Resource<List<SectionedDate<Meeting>>>> meetingsObserver
            = new Observer<Resource<List<SectionedDate<Meeting>>>>() {
        SimpleResourceStatusHandler<List<SectionedDate<Meeting>>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<SectionedDate<Meeting>>>() {
            @Override
            public void onRetry() {
                mViewModel.getMeetings();
            }

            @Override
            public void onSuccess(List<SectionedDate<Meeting>> data) {
                // Each date becomes one section keyed by its date string, and its rows are
                // announced as inserted from position 0. For example, two dates with 3 and 1
                // meetings give two sections, with insertions of 3 and 1 rows.
                for (int i = 0; i < data.size(); i++) {
                    SectionedDate<Meeting> meetingSectionedDate = data.get(i);
                    List<Meeting> listData = meetingSectionedDate.getListData();
                    MeetingSection meetingSection = new MeetingSection(meetingSectionedDate, picasso, mViewModel.getUserImage());
                    adapter.addSection(meetingSectionedDate.getDateString(), meetingSection);
                    adapter.notifyItemRangeInsertedInSection(meetingSection, 0, listData.size());
                }
            }
        };

        @Override
        public void onChanged(Resource<List<SectionedDate<Meeting>>> sectionedDateResource) {
            simpleResourceStatusHandler.checkResource(sectionedDateResource, fragmentManager, getView());
        }
    };

    /**
     * Needs meetingsRecycler, which the binding in onCreateView sets; added rows fade in downward
     * over 400 ms.
     */
    private void initRecycler() {
        meetingsRecycler.setAdapter(adapter);
        meetingsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        FadeInDownAnimator animator = new FadeInDownAnimator();
        animator.setAddDuration(400);
        meetingsRecycler.setItemAnimator(animator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears meetingsRecycler; the next onCreateView binds it again.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Nullable
    @Override
    public Integer getMenuItem() {
        return null;
    }

    /**
     * Must be called before onActivityCreated for the value to reach the ViewModel.
     */
    public void setRepo(MeetingsRepo meetingsRepo) {
        this.meetingsRepo = meetingsRepo;
    }
}
