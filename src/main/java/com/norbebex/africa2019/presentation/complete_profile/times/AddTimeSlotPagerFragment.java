/*
 * Manages one date's page in the time-slot step. It keeps a list of time ranges, shows them in a
 * recycler through an AddTimeSlotAdapter, and hands them back together with the event date's id.
 * The event date comes from the arguments set by newInstance, and the ranges are saved to the
 * instance state bundle and restored from it when the fragment is recreated.
 */
package com.norbebex.africa2019.presentation.complete_profile.times;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.AvailableDate;
import com.norbebex.africa2019.entities.EventDate;
import com.norbebex.africa2019.entities.TimeRange;
import com.norbebex.africa2019.presentation.complete_profile.Listeners.TimeRangesGetter;
import com.norbebex.africa2019.presentation.complete_profile.times.adapter.AddTimeSlotAdapter;

import java.util.ArrayList;

/**
 * One page of the time-slot step: the time ranges of one event date. The ranges live in this
 * fragment instance, so getTimeRanges works whether or not the page was ever shown.
 */
public class AddTimeSlotPagerFragment extends Fragment implements TimeRangesGetter {

    /**
     * Bundle keys: EVENT_DATE for the fragment arguments, TIME_RANGES for the saved state.
     */
    private static final String EVENT_DATE = "eventDate";
    private static final String TIME_RANGES = "timeRanges";
    RecyclerView timeRangesRecycler;
    Unbinder unbinder;
    private final ArrayList<TimeRange> timeRanges = new ArrayList<>();
    /**
     * Created with the fragment rather than the view, so it outlasts onDestroyView and is attached
     * again when the view is rebuilt.
     */
    private AddTimeSlotAdapter adapter = new AddTimeSlotAdapter(timeRanges);

    public AddTimeSlotPagerFragment() {
    }

    /**
     * Use this factory rather than the bare constructor, because getTimeRanges reads the event
     * date from the arguments set here.
     */
    public static AddTimeSlotPagerFragment newInstance(EventDate eventDate) {
        AddTimeSlotPagerFragment fragment = new AddTimeSlotPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EVENT_DATE, eventDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated page gets back the ranges the user had added.
        if (savedInstanceState != null)
            timeRanges.addAll(savedInstanceState.<TimeRange>getParcelableArrayList(TIME_RANGES));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The live list is stored, so the ranges it holds at this moment are what a recreated page
        // restores.
        outState.putParcelableArrayList(TIME_RANGES, timeRanges);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_time_slot_pager, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound timeRangesRecycler, so the field is already set here.
        timeRangesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        timeRangesRecycler.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound recycler field; the adapter and the ranges stay on the fragment.
        unbinder.unbind();
    }

    /**
     * A new range starts at 9:00, the earliest start the picker accepts, and lasts an hour.
     */
    public void onAddTimeRangeClicked() {
        adapter.addTimeRangeSlot(new TimeRange("9:00", "10:00"));
    }

    @Override
    public AvailableDate getTimeRanges() {
        // Throws if the fragment was built without newInstance, since getArguments then returns
        // null.
        EventDate eventDate = getArguments().getParcelable(EVENT_DATE);
        // The fragment's own list object is passed, not a snapshot taken here.
        return new AvailableDate(eventDate.getId(), timeRanges);
    }
}
