/*
 * Lists the user's notifications and opens the matching screen when one is tapped. onCreate takes
 * the view-model factory from the app component, and onCreateView binds the recycler.
 * onActivityCreated builds the adapter before subscribing, so results always land in an existing
 * adapter. Loaded lists go through a SimpleResourceStatusHandler whose success branch passes them
 * to the adapter. Taps are routed through the inherited mainNavigation according to the
 * notification type.
 */
package com.norbebex.africa2019.presentation.main.notification;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.Notification;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.listeners.RecyclerClickListener;
import com.norbebex.africa2019.presentation.main.notification.adapter.NotificationAdapter;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class NotificationFragment extends MainNavigationFragment implements RecyclerClickListener<Notification> {

    private AppViewModelFactory appViewModelFactory;
    private NotificationViewModel mViewModel;
    private NotificationAdapter notificationAdapter;
    Unbinder unbinder;
    @BindView(R.id.notification_recycler)
    RecyclerView notificationRecycler;

    @Override
    public void onResume() {
        super.onResume();
    }

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here rather than injected, and it must exist before onActivityCreated builds the
        // ViewModel with it.
        appViewModelFactory = A1SApp.get(getActivity()).getComponent().appViewModelFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.notification_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs first so that notificationAdapter exists before any notification result is
        // delivered.
        initRecyclerView();
        // Scoped to this fragment, so a recreated view gets the same ViewModel and therefore the
        // same NotificationRepo.
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(NotificationViewModel.class);
        observeNotifications();
    }

    private void observeNotifications() {
        // Bound to the view's lifecycle, so the subscription ends when the view is destroyed and a
        // new view subscribes afresh.
        mViewModel.getNotifications().observe(getViewLifecycleOwner(), new Observer<Resource<List<Notification>>>() {
            SimpleResourceStatusHandler<List<Notification>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<Notification>>() {
                @Override
                public void onRetry() {
                    // Each call gives a new request, so the retry is observed like the first one.
                    observeNotifications();
                }

                @Override
                public void onSuccess(List<Notification> data) {
                    notificationAdapter.add(data);
                }
            };

            @Override
            public void onChanged(Resource<List<Notification>> listResource) {
                // getView() is the root inflated in onCreateView; this observer is tied to that
                // view's lifecycle, so it only runs while the root exists.
                simpleResourceStatusHandler.checkResource(listResource, fragmentManager, getView());
            }
        });
    }

    private void initRecyclerView() {
        // One adapter per view, so the list a recreated view loads is not added to the old rows.
        notificationAdapter = new NotificationAdapter(A1SApp.get(getActivity()).getComponent().picasso(), this);
        notificationRecycler.setAdapter(notificationAdapter);
        notificationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        SlideInLeftAnimator slideInLeftAnimator = new SlideInLeftAnimator();
        // Newly added rows slide in from the left over 400 ms.
        slideInLeftAnimator.setAddDuration(400);
        notificationRecycler.setItemAnimator(slideInLeftAnimator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears notificationRecycler; onCreateView binds it again for the next view.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public String getTitle() {
        return getString(R.string.notifications);
    }

    @Nullable
    @Override
    public Integer getMenuItem() {
        return 0;
    }

    @Override
    public void onClick(Notification item, ImageView imageView) {
        // Only the chat, meeting and calender types navigate, calling addInbox, addMeetings and
        // addCalender respectively; any other type does nothing.
        switch (item.getType()) {
            case chat:
                mainNavigation.addInbox();
                break;
            case meeting:
                mainNavigation.addMeetings();
                break;
            case calender:
                mainNavigation.addCalender();
                break;
        }
    }
}
