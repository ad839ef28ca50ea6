/*
 * Shows the user's incoming meeting requests grouped into date sections and lets them accept or
 * decline each one. After injection the fragment gets its view model, passes it the repository
 * from setRepo and observes the request list, adding one MeetingRequestSection per date to a
 * sectioned adapter. Accepting opens a dialog for the attendee count, and the dialog's listener
 * sends the approval. Declining sends at once. Each request is observed until success removes the
 * row or an error clears the loading state.
 */
package com.norbebex.africa2019.presentation.main.meetings.requested_meetings;

import android.app.Activity;
import android.app.FragmentManager;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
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
import com.norbebex.africa2019.data.meetings_request.MeetingRequestRepo;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.di.meetings_requests.DaggerMeetingsRequestsComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.MeetingRequest;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.dialog.attendeee.AttendeesNumberDialog;
import com.norbebex.africa2019.presentation.dialog.attendeee.AttendeesNumberListner;
import com.norbebex.africa2019.presentation.main.meetings.requested_meetings.adapter.MeetingRequestSection;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

public class MeetingRequestsFragment extends Fragment implements MeetingRequestSection.MeetingRequestResponder {

    private MeetingRequestsViewModel mViewModel;
    @Inject
    AppViewModelFactory appViewModelFactory;
    @Inject
    Picasso picasso;
    //ui
    Unbinder unbinder;
    @BindView(R.id.meetings_recycler)
    RecyclerView meetingsRecycler;
    //vars
    SectionedRecyclerViewAdapter adapter;
    /**
     * The request and section picked by the last acceptRequest call. The attendee-count listener
     * reads them when the dialog answers, and a second acceptRequest before that answer replaces
     * them.
     */
    private MeetingRequest meetingRequest;
    private MeetingRequestSection section;
    private int childPosition;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Framework manager taken from the host activity in onAttach and handed to the status handler;
     * the attendee dialog uses the support manager instead.
     */
    private FragmentManager fragmentManager;
    private MeetingRequestRepo meetingRequestRepo;
    private AttendeesNumberListner listner;
    private int attendesNumber;

    public static MeetingRequestsFragment newInstance() {
        return new MeetingRequestsFragment();
    }

    //observers
    Observer<Resource<List<SectionedDate<MeetingRequest>>>> meetingsRequestedObserver = new Observer<Resource<List<SectionedDate<MeetingRequest>>>>() {
        SimpleResourceStatusHandler<List<SectionedDate<MeetingRequest>>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<SectionedDate<MeetingRequest>>>() {
            @Override
            public void onRetry() {
                mViewModel.getMeetingsRequests();
            }

            @Override
            public void onSuccess(List<SectionedDate<MeetingRequest>> data) {
                // Adds one section per date and announces its rows as inserted from position 0. A
                // date holding 3 requests gives notifyItemRangeInsertedInSection(tag, 0, 3), so
                // each row fades in. Sections are appended to whatever the adapter already holds.
                for (SectionedDate<MeetingRequest> sectionedDate : data) {

                    String tag = adapter.addSection(new MeetingRequestSection(sectionedDate, picasso, mViewModel.getUserImage(), MeetingRequestsFragment.this));
                    adapter.notifyItemRangeInsertedInSection(tag, 0, sectionedDate.getListData().size());
                }
            }
        };

        @Override
        public void onChanged(Resource<List<SectionedDate<MeetingRequest>>> sectionedDateResource) {
            simpleResourceStatusHandler.checkResource(sectionedDateResource, fragmentManager, getView());
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.fragmentManager = ((Activity) context).getFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.requested_meetings_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //di
        DaggerMeetingsRequestsComponent.builder().appComponent(A1SApp.get(getParentFragment().getActivity()).getComponent()).build().inject(this);

        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(MeetingRequestsViewModel.class);
        // meetingRequestRepo comes only from setRepo, which has to be called before this step;
        // otherwise the view model keeps a null repository and the next line fails.
        mViewModel.setRepo(meetingRequestRepo);
        mViewModel.getMeetingsRequests().observe(this, meetingsRequestedObserver);
        // The adapter is created after observe, yet it exists before any delivery, because
        // LiveData dispatches only once the fragment is at least started.
        adapter = new SectionedRecyclerViewAdapter();
        initRecycler();

        listner = new AttendeesNumberListner() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }

            // Relies on acceptRequest having stored meetingRequest and section. It marks the slot
            // as loading, redraws the list, then sends the approval with the count as text, so 4
            // becomes "4".
            @Override
            public void onSetAttendessNumber(int num) {
                attendesNumber = num;
                section.setAcceptLoading(true, meetingRequest.getSlotId());
                adapter.notifyDataSetChanged();
                acceptObserver(String.valueOf(num));

            }
        };
    }

    private void initRecycler() {
        meetingsRecycler.setAdapter(adapter);
        meetingsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        FadeInDownAnimator fadeInDownAnimator = new FadeInDownAnimator();
        fadeInDownAnimator.setAddDuration(400);
        meetingsRecycler.setItemAnimator(fadeInDownAnimator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound recycler reference; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void acceptRequest(MeetingRequest meetingRequest, MeetingRequestSection section, int childPosition) {
        // The dialog answers later, so the fields stored after showing it are ready before the
        // listener runs.
        showAttendeesNumberDialog();
        this.meetingRequest = meetingRequest;
        this.section = section;
        this.childPosition = childPosition;

    }

    private void acceptObserver(String attendeesNum) {
        LiveData<Resource<Object>> liveData = mViewModel.approveRequest(meetingRequest, section.getSectionDate(), attendeesNum);
        liveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                switch (objectResource.status) {
                    case SUCCESS:
                        // removeChild returns the row's index within the section, and the adapter
                        // uses it to animate the removal. Removing the observers after a final
                        // status ends this one-shot request; any status not listed keeps the
                        // observer attached.
                        int removedIndex = section.removeChild(meetingRequest);
                        adapter.notifyItemRemovedFromSection(section, removedIndex);
                        liveData.removeObservers(MeetingRequestsFragment.this);
                        break;

                    case ERROR:
                    case CONNECTION_ERROR:
                        section.setAcceptLoading(false, meetingRequest.getSlotId());
                        adapter.notifyDataSetChanged();
                        liveData.removeObservers(MeetingRequestsFragment.this);
                        break;
                }
            }
        });
    }

    @Override
    public void declineRequest(MeetingRequest meetingRequest, MeetingRequestSection section, int childPosition) {
        // The closure uses this method's parameters rather than the shared fields, so several
        // declines can run at once without mixing up rows. The attendee count is sent as "0".
        LiveData<Resource<Object>> liveData = mViewModel.declineRequest(meetingRequest.getSlotId(), "0");
        liveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                switch (objectResource.status) {
                    case SUCCESS:
                        int removedIndex = section.removeChild(meetingRequest);
                        adapter.notifyItemRemovedFromSection(section, removedIndex);
                        liveData.removeObservers(MeetingRequestsFragment.this);
                        break;

                    case ERROR:
                    case CONNECTION_ERROR:
                        section.setAcceptLoading(false, meetingRequest.getSlotId());
                        adapter.notifyDataSetChanged();
                        liveData.removeObservers(MeetingRequestsFragment.this);
                        break;
                }
            }
        });
    }


    public void setRepo(MeetingRequestRepo meetingRequestRepo) {
        this.meetingRequestRepo = meetingRequestRepo;
    }


    /**
     * Shows the dialog through the activity's support fragment manager, tagged with the dialog's
     * class name, and passes listner so the dialog can report the chosen count.
     */
    private void showAttendeesNumberDialog() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        AttendeesNumberDialog attendeesNumberDialog = AttendeesNumberDialog.newInstance(listner);
        attendeesNumberDialog.show(transaction, AttendeesNumberDialog.class.getSimpleName());

    }
}
