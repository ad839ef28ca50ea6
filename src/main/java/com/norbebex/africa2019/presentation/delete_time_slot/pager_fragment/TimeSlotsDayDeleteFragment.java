package com.norbebex.africa2019.presentation.delete_time_slot.pager_fragment;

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
import com.norbebex.africa2019.presentation.delete_time_slot.pager_fragment.adapter.TimeSlotsDeleteAdapter;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's slots in a flow layout, at most three per line. Tapping a slot marks it for deletion;
 * tapping it again unmarks it.
 */
public class TimeSlotsDayDeleteFragment extends Fragment {

    @BindView(R.id.time_slots_rv)
    RecyclerView timeSlotsRv;
    Unbinder unbinder;

    private static final String sTIME_SLOTS_KEY = "time slot key";
    private static final String sPICKED_KEY = "picked key";
    private List<TimeSlot> timeSlots;
    /**
     * Built with the fragment, not the view, so the picks are there even for a page whose view has
     * not been created or has been destroyed.
     */
    private TimeSlotsDeleteAdapter adapter = new TimeSlotsDeleteAdapter();

    public static TimeSlotsDayDeleteFragment newInstance(ArrayList<TimeSlot> slotList) {
        TimeSlotsDayDeleteFragment fragment = new TimeSlotsDayDeleteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(sTIME_SLOTS_KEY, slotList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            timeSlots = getArguments().getParcelableArrayList(sTIME_SLOTS_KEY);
        }
        // A date without slots comes back from the parcel as null.
        if (timeSlots == null) timeSlots = new ArrayList<>();
        adapter.replaceData(timeSlots);
        // A recreated page gets back the slots the user had picked.
        if (savedInstanceState != null)
            adapter.getPicked().addAll(savedInstanceState.<TimeSlot>getParcelableArrayList(sPICKED_KEY));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(sPICKED_KEY, new ArrayList<>(adapter.getPicked()));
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

    private void initRecycler() {
        FlowLayoutManager layout = new FlowLayoutManager();
        layout.maxItemsPerLine(3);
        layout.setAutoMeasureEnabled(true);
        layout.setAlignment(Alignment.LEFT);
        timeSlotsRv.setLayoutManager(layout);
        timeSlotsRv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The slots of this day marked for deletion, in the order they were picked.
     */
    public List<TimeSlot> getPickedTimeSlots() {
        return adapter.getPicked();
    }
}
