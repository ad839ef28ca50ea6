/*
 * Shows the receiver's available time slots as one tab per day and passes picks on. The receiver
 * id arrives through the arguments. In onActivityCreated the fragment gets PickTimeSlotViewModel
 * from the app's factory, builds the tab pager, then observes the slot list, and a successful
 * result is loaded into the pager adapter. Day pages report picks to this fragment as their
 * parent. It tells every day page which slot was picked and forwards the pick to the hosting
 * activity, which must implement the same listener or onAttach throws.
 */
package com.norbebex.africa2019.presentation.pick_time_slot;

import android.app.FragmentManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment.TimeSlotFragmentPagerAdapter;
import com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment.TimeSlotsDayFragment;

import java.util.List;

public class PickTimeSlotFragment extends Fragment implements TimeSlotsDayFragment.OnTimeSlotPickedListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String receiverIdKey = "receiverIdKey";
    Unbinder unbinder;
    AppViewModelFactory appViewModelFactory;
    /**
     * The activity's framework fragment manager, not the support one; it is handed to the resource
     * handler with each result.
     */
    FragmentManager fragmentManager;
    private PickTimeSlotViewModel mViewModel;
    private String receiverId;
    private TimeSlotFragmentPagerAdapter adapter;
    /**
     * The hosting activity, cast in onAttach; it is the final receiver of every pick.
     */
    private TimeSlotsDayFragment.OnTimeSlotPickedListener onTimeSlotPickedListener;


    public static PickTimeSlotFragment newInstance(String receiverId) {

        Bundle args = new Bundle();
        args.putString(receiverIdKey, receiverId);
        PickTimeSlotFragment fragment = new PickTimeSlotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave receiverId null, and that null is passed on to the view model
        // unchanged.
        receiverId = getArguments() != null ? getArguments().getString(receiverIdKey) : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onActivityCreated, so fragmentManager is set before the observer
        // can use it.
        fragmentManager = getActivity().getFragmentManager();
        checkIfParentFragmentImplementsInteractionInterface(context);
    }


    private void checkIfParentFragmentImplementsInteractionInterface(Context context) {
        // The check is made on the context, which is the hosting activity; a host without the
        // listener fails here with a ClassCastException.
        if (!(context instanceof TimeSlotsDayFragment.OnTimeSlotPickedListener)) {
            throw new ClassCastException(context.toString()
                    + " must implement OnTimeSlotDeleteListener");
        }else {
            onTimeSlotPickedListener = (TimeSlotsDayFragment.OnTimeSlotPickedListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pick_time_slot_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes of the fragment.
        appViewModelFactory = A1SApp.get(getActivity()).getComponent().appViewModelFactory();
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(PickTimeSlotViewModel.class);
        // The pager is built before observing because onSuccess writes into the adapter, which
        // must already exist.
        initPager();
        mViewModel.getTimeSlots(receiverId).observe(this, new Observer<Resource<List<SectionedDate<TimeSlot>>>>() {
            // Each LiveData update goes through checkResource, which decides from the resource
            // which callback runs; onSuccess receives the day-grouped list.
            SimpleResourceStatusHandler<List<SectionedDate<TimeSlot>>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<SectionedDate<TimeSlot>>>() {
                @Override
                public void onRetry() {
                    mViewModel.getTimeSlots(receiverId);
                }

                @Override
                public void onSuccess(List<SectionedDate<TimeSlot>> sectionedDates) {
                    // New days are put into the adapter's list and the pager is redrawn; getCount
                    // then equals the number of days, with one tab each.
                    adapter.setSectionedDates(sectionedDates);
                    adapter.notifyDataSetChanged();
                }
            };

            @Override
            public void onChanged(@Nullable Resource<List<SectionedDate<TimeSlot>>> listResource) {
                simpleResourceStatusHandler.checkResource(listResource, fragmentManager, getView());
            }
        });

    }

    private void initPager() {
        // Tabs take their titles from the adapter's getPageTitle, that is, from each day's date
        // string.
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager makes the day pages nested fragments whose getParentFragment
        // is this fragment, which they need in order to report picks.
        adapter = new TimeSlotFragmentPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }


    @Override
    public void onPicked(String timeSlotId, String dayId) {
        // Every day page is told first so a highlight on another day can be cleared, then the
        // activity records the pick.
        adapter.notifyTimeSlotPicked(timeSlotId);
        onTimeSlotPickedListener.onPicked(timeSlotId, dayId);
    }
}
