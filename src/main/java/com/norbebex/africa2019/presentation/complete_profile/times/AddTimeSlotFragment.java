/*
 * Lets the user pick time ranges on event dates shown as tabbed pages, and passes the chosen dates
 * to an OnNextListener once they pass two checks. onCreate builds the pager adapter on the child
 * fragment manager; onActivityCreated, which runs after onCreateView has bound the views, gets
 * AddTimeSlotsVM, observes the event dates so each successful result replaces the pager's data,
 * wires the pager to the tabs and hides the show case overlay. On confirm, the selection must hold
 * at least one time range and every range must validate, otherwise a Snackbar names the check that
 * failed.
 */
package com.norbebex.africa2019.presentation.complete_profile.times;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.AvailableDate;
import com.norbebex.africa2019.entities.EventDate;
import com.norbebex.africa2019.entities.TimeRange;
import com.norbebex.africa2019.presentation.complete_profile.Listeners.OnNextListener;
import com.norbebex.africa2019.presentation.complete_profile.times.adapter.AddTimeSlotsPagerAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AddTimeSlotFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    Unbinder unbinder;

    FrameLayout timeShowCase;
    FrameLayout dateShowCase;
    FrameLayout showCaseContainer;
    AddTimeSlotsPagerAdapter pagerAdapter;
    private OnNextListener<ArrayList<AvailableDate>> onNextListener;
    AddTimeSlotsVM mViewModel;

    public AddTimeSlotFragment() {
    }

    public static AddTimeSlotFragment newInstance(OnNextListener<ArrayList<AvailableDate>> onNextListener) {
        AddTimeSlotFragment addTimeSlotFragment = new AddTimeSlotFragment();
        addTimeSlotFragment.onNextListener = onNextListener;
        return addTimeSlotFragment;
    }

    /**
     * The listener is not kept in the arguments, so the host sets it again on a recreated fragment.
     */
    public void setOnNextListener(OnNextListener<ArrayList<AvailableDate>> onNextListener) {
        this.onNextListener = onNextListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the child fragment manager, so any fragments the pager creates belong to this
        // fragment.
        pagerAdapter = new AddTimeSlotsPagerAdapter(getChildFragmentManager());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The steps below touch viewPager, tabLayout and showCaseContainer, which exist only after
        // onCreateView has bound them, so they cannot move into onCreate.
        mViewModel = ViewModelProviders.of(AddTimeSlotFragment.this, A1SApp.get(getActivity()).getComponent().appViewModelFactory()).get(AddTimeSlotsVM.class);
        getEventDates();
        initViewPager();
        showCaseContainer.setVisibility(View.GONE);
    }

    private void getEventDates() {
        // Lifecycle-bound observer; a retry calls getEventDates again and registers another
        // observer on the LiveData the view model returns then.
        mViewModel.getEventDates().observe(AddTimeSlotFragment.this, new Observer<Resource<List<EventDate>>>() {
            SimpleResourceStatusHandler<List<EventDate>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<EventDate>>() {
                @Override
                public void onRetry() {
                    getEventDates();
                }

                @Override
                public void onSuccess(List<EventDate> data) {
                    pagerAdapter.replaceData(data);
                }
            };

            @Override
            public void onChanged(Resource<List<EventDate>> listResource) {
                simpleResourceStatusHandler.checkResource(listResource, getActivity().getFragmentManager(), getView());

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_add_time_slot, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void initViewPager() {
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per pager page and takes the tab titles from the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.confirm_interests:
                // Example: three dates with 0, 2 and 0 ranges pass the emptiness check; if one of
                // those two ranges fails isValid the invalid-ranges Snackbar shows, otherwise all
                // three dates go to the listener.
                final ArrayList<AvailableDate> selectedTimeSlots = pagerAdapter.getSelectedTimeSlots();
                if (!isEmpty(selectedTimeSlots)) {
                    if (isValid(selectedTimeSlots))
                        onNextListener.onNext(selectedTimeSlots);
                    else Snackbar.make(getView(), R.string.time_ranges_not_valid, Snackbar.LENGTH_SHORT).show();

                } else {
                    Snackbar.make(getView(), getString(R.string.at_least_one_time_range), Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * True when no date holds a time range, including an empty list; a single range on any date
     * makes it false.
     */
    private boolean isEmpty(ArrayList<AvailableDate> availableDates) {
        for (AvailableDate availableDate : availableDates) {
            if (availableDate.getTimeRanges().size() > 0)
                return false;
        }
        return true;
    }

    /**
     * False as soon as one range reports invalid or cannot be parsed, so a ParseException counts
     * as invalid instead of escaping the click. Dates with no ranges add nothing, so an empty
     * selection passes here, which is why isEmpty runs first.
     */
    private boolean isValid(ArrayList<AvailableDate> availableDates) {
        for (AvailableDate availableDate : availableDates) {
            for (TimeRange timeRange : availableDate.getTimeRanges()) {
                try {
                    if(!timeRange.isValid())
                        return false;
                } catch (ParseException e) {
                    return false;

                }
            }

        }
        return true;
    }

    /**
     * Drives the two-step show case: next swaps the date hint for the time hint, and done hides
     * the whole overlay and clears the time range show case flag through the view model.
     */
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.done_btn:
                showCaseContainer.setVisibility(View.GONE);
                mViewModel.showCaseDone();
                break;
            case R.id.next_btn:
                timeShowCase.setVisibility(View.VISIBLE);
                dateShowCase.setVisibility(View.GONE);
                break;
        }
    }
}
