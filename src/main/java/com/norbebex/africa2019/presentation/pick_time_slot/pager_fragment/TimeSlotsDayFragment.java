/*
 * One pager page that shows a single day's time slots in a flowing grid and reports picks upward.
 * newInstance packs the slot list and day id into the arguments, onCreate reads them back, and
 * onViewCreated builds the recycler and loads the slots into TimeSlotsAdapter. The adapter reports
 * a pick through the listener taken from the parent fragment in onAttach. The parent then calls
 * notifyAdapterWtihPickedId so the page can update its highlight when a slot on another day is
 * picked.
 */
package com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.TimeSlot;
import com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment.adapter.TimeSlotsAdapter;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class TimeSlotsDayFragment extends Fragment {

    @BindView(R.id.time_slots_rv)
    RecyclerView timeSlotsRv;
    Unbinder unbinder;

    private static final String sTIME_SLOTS_KEY = "time slot key";
    private static final String sPAGE_ID_KEY = "page id key";
    /**
     * The parent fragment, set in onAttach and cleared in onDetach; the adapter gets whatever
     * value this holds when the view is built.
     */
    private OnTimeSlotPickedListener onTimeSlotPickedListener;
    private TimeSlotsAdapter adapter;
    private List<TimeSlot> timeSlots;
    private String pageId;


    /**
     * Slots travel as a parcelable list in the arguments; pageId identifies the day and goes to
     * the adapter.
     */
    public static TimeSlotsDayFragment newInstance(ArrayList<TimeSlot> slotList, String pageId) {
        TimeSlotsDayFragment timeSlotsDayFragment = new TimeSlotsDayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(sTIME_SLOTS_KEY, slotList);
        bundle.putString(sPAGE_ID_KEY,pageId);
        timeSlotsDayFragment.setArguments(bundle);
        return timeSlotsDayFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, timeSlots and pageId stay null.
        if (getArguments() != null) {
            timeSlots = getArguments().getParcelableArrayList(sTIME_SLOTS_KEY);
            pageId = getArguments().getString(sPAGE_ID_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_slot_day, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
    }

    /**
     * This page must be nested in a parent fragment that implements the listener; otherwise attach
     * fails with a ClassCastException.
     */
    private void checkIfParentFragmentImplementsInteractionInterface() {
        if (!(getParentFragment() instanceof OnTimeSlotPickedListener)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement OnTimeSlotDeleteListener");
        }else {
            onTimeSlotPickedListener = (OnTimeSlotPickedListener) getParentFragment();
        }
    }

    private void initRecycler() {
        FlowLayoutManager layout = new FlowLayoutManager();
        layout.maxItemsPerLine(3);// at most three slots per line
        layout.setAutoMeasureEnabled(true);
        // Slots fill each line from the left and wrap to the next line after three.
        layout.setAlignment(Alignment.LEFT);
        timeSlotsRv.setLayoutManager(layout);
        // The adapter is built after onAttach, so it receives the parent listener together with
        // this page's day id.
        adapter = new TimeSlotsAdapter(onTimeSlotPickedListener, pageId);
        timeSlotsRv.setAdapter(adapter);
        SlideInLeftAnimator slideInLeftAnimator = new SlideInLeftAnimator();
        // New items slide in from the left over 300 ms.
        slideInLeftAnimator.setAddDuration(300);
        timeSlotsRv.setItemAnimator(slideInLeftAnimator);
        // Loads the slots read from the arguments; a page whose view is rebuilt loads them again
        // into a new adapter.
        adapter.add(timeSlots);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        checkIfParentFragmentImplementsInteractionInterface();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the reference lets the parent be released once this page is detached.
        onTimeSlotPickedListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * dayId is the page id of the day the slot belongs to.
     */
    public interface OnTimeSlotPickedListener{
        void onPicked(String timeSlotId, String dayId);
    }

    public void notifyAdapterWtihPickedId(String timeSlotid) {
        // The adapter is created in onViewCreated, so this must not be called before the page's
        // view exists.
        adapter.unHiglightSlotIfPickedInAnotherPage(timeSlotid);
    }
}
