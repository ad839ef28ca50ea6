/*
 * Holds the dated time slot groups passed in its arguments and shows one tab per date through a
 * ViewPager whose pages come from DeleteTimeSlotFragmentPagerAdapter. The list is read from the
 * arguments in onCreate, the views are bound in onCreateView, and a fresh adapter is filled in
 * onActivityCreated. getPicked forwards to that adapter, so it can be called only after
 * onActivityCreated has run.
 */
package com.norbebex.africa2019.presentation.delete_time_slot;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;
import com.norbebex.africa2019.presentation.delete_time_slot.pager_fragment.DeleteTimeSlotFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeleteTimeSlotFragment extends Fragment {

    private static final String sTIME_SLOTS_KEY = "TIME slots key";
    private List<SectionedDate<TimeSlot>> timeSlots;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    private DeleteTimeSlotFragmentPagerAdapter adapter;

    public DeleteTimeSlotFragment() {
        // Required empty public constructor
    }


    public static DeleteTimeSlotFragment newInstance(ArrayList<SectionedDate<TimeSlot>> timeSlots) {
        DeleteTimeSlotFragment fragment = new DeleteTimeSlotFragment();
        Bundle args = new Bundle();
        // Arguments survive recreation by the fragment manager, so the list comes back without the
        // activity passing it again.
        args.putParcelableArrayList(sTIME_SLOTS_KEY, timeSlots);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            timeSlots = getArguments().getParcelableArrayList(sTIME_SLOTS_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pick_time_slot_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter must exist before data is set; a new one is made each time the view is
        // rebuilt, so the adapter's addAll never stacks dates from an earlier view.
        initPager();

        // With an empty list the pager keeps zero pages and getPicked returns an empty list.
        if (timeSlots.size() > 0) {
            adapter.setSectionedDates(timeSlots);
            adapter.notifyDataSetChanged();
        }
    }

    private void initPager() {
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager owns the day pages, so they are saved and restored together
        // with this fragment.
        adapter = new DeleteTimeSlotFragmentPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public List<TimeSlot> getPicked() {
        return adapter.getPicked();
    }

}
