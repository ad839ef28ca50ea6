package com.norbebex.africa2019.presentation.delete_time_slot.pager_fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per SectionedDate. Each page title is that date's display string.
 */
public class DeleteTimeSlotFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * The passed list is copied in rather than kept. setSectionedDates appends, so a second call
     * adds pages instead of replacing them.
     */
    private List<SectionedDate<TimeSlot>> sectionedDates = new ArrayList<>();
    private List<TimeSlotsDayDeleteFragment> fragments = new ArrayList<>();

    public DeleteTimeSlotFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sectionedDates.get(position).getDateString(context);
    }

    @Override
    public Fragment getItem(int position) {
        return TimeSlotsDayDeleteFragment.newInstance((ArrayList<TimeSlot>)sectionedDates.get(position).getListData());
    }

    /**
     * getItem runs only when the FragmentManager has no fragment for that position; a page it
     * restored after recreation comes back here alone. Pages are therefore recorded here, once.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TimeSlotsDayDeleteFragment timeSlotsDayFragment = (TimeSlotsDayDeleteFragment) super.instantiateItem(container, position);
        if (!fragments.contains(timeSlotsDayFragment)) fragments.add(timeSlotsDayFragment);
        return timeSlotsDayFragment;
    }

    @Override
    public int getCount() {
        return sectionedDates.size();
    }

    public void setSectionedDates(List<SectionedDate<TimeSlot>> sectionedDates) {
        this.sectionedDates.addAll(sectionedDates);
    }

    /**
     * Gathers picks from every page shown so far, in the order they were first shown.
     */
    public List<TimeSlot> getPicked() {
        List<TimeSlot> picked = new ArrayList<>();

        for (TimeSlotsDayDeleteFragment fragment : fragments) {
            picked.addAll(fragment.getPickedTimeSlots());
        }

        return picked;
    }
}
