package com.norbebex.africa2019.presentation.complete_profile.times.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.norbebex.africa2019.entities.AvailableDate;
import com.norbebex.africa2019.entities.EventDate;
import com.norbebex.africa2019.presentation.complete_profile.times.AddTimeSlotPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per event date. Fragments are built up front in replaceData, so getSelectedTimeSlots
 * can read every page.
 */
public class AddTimeSlotsPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<EventDate> eventDates = new ArrayList<>();
    private ArrayList<AddTimeSlotPagerFragment> fragments = new ArrayList<>();

    public AddTimeSlotsPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // fragments and eventDates are rebuilt together, so a position maps to the same date in
        // both.
        return fragments.get(position);
    }

    /**
     * The pager shows the page the fragment manager already holds for a position, if any (after a
     * second delivery of dates, or after recreation), so that page replaces the one built for it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AddTimeSlotPagerFragment fragment = (AddTimeSlotPagerFragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    /**
     * After replaceData every page is looked up again, so instantiateItem also records the pages
     * already on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return eventDates.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return eventDates.get(position).getDate();
    }


    private ArrayList<AddTimeSlotPagerFragment> createPagerFragments() {
        ArrayList<AddTimeSlotPagerFragment> pagerFragments = new ArrayList<>();
        for (EventDate date : eventDates
        ) {
            pagerFragments.add(AddTimeSlotPagerFragment.newInstance(date));
        }
        return pagerFragments;
    }

    public ArrayList<AvailableDate> getSelectedTimeSlots() {
        ArrayList<AvailableDate> availableDates = new ArrayList<>();
        for (AddTimeSlotPagerFragment fragment : fragments
        ) {
            // Yields one AvailableDate per page, in page order.
            availableDates.add(fragment.getTimeRanges());
        }
        return availableDates;
    }

    public void replaceData(List<EventDate> data) {
        // The data is copied, so later changes to the caller's list do not alter getCount.
        eventDates = new ArrayList<>(data);
        fragments = createPagerFragments();
        notifyDataSetChanged();
    }

}
