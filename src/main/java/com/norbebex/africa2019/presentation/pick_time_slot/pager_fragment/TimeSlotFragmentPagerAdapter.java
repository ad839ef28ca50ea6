/*
 * Pager adapter that turns the day-grouped slot list into one TimeSlotsDayFragment page per day,
 * each titled by the day's date string. It also tracks every day page it creates or gets back from
 * the fragment manager, so a pick on one page can be sent to all of them.
 */
package com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    private List<SectionedDate<TimeSlot>> sectionedDates = new ArrayList<>();

    /**
     * Every page seen by getItem or instantiateItem; notifyTimeSlotPicked walks this list.
     */
    private List<TimeSlotsDayFragment> fragments = new ArrayList<>();


    public TimeSlotFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sectionedDates.get(position).getDateString(context);
    }

    @Override
    public Fragment getItem(int position) {
        // The raw ArrayList cast needs getListData to return an ArrayList at runtime; the day's id
        // becomes the page id.
        TimeSlotsDayFragment timeSlotsDayFragment = TimeSlotsDayFragment.newInstance((ArrayList)sectionedDates.get(position).getListData(), sectionedDates.get(position).getId());
        fragments.add(timeSlotsDayFragment);
        return timeSlotsDayFragment;
    }

    /**
     * Pages the fragment manager restores skip getItem, so they are kept here as well.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TimeSlotsDayFragment fragment = (TimeSlotsDayFragment) super.instantiateItem(container, position);
        // A page created by getItem also passes through here, so the contains check keeps it from
        // being listed twice.
        if (!fragments.contains(fragment))
            fragments.add(fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return sectionedDates.size();
    }

    public void setSectionedDates(List<SectionedDate<TimeSlot>> sectionedDates) {
        // Appends to the list already held; the caller then notifies the adapter so the pager
        // picks up the new count.
        this.sectionedDates.addAll(sectionedDates);
    }


    public void notifyTimeSlotPicked(String timeSlotid) {
        // Every tracked page is told, including the page the pick came from.
        for (TimeSlotsDayFragment fragment : fragments){
            fragment.notifyAdapterWtihPickedId(timeSlotid);
        }
    }
}
