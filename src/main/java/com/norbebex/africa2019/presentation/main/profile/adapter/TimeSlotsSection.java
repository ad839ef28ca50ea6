package com.norbebex.africa2019.presentation.main.profile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * One date of the profile's free time slots: a header with the date, then one tag per slot.
 */
public class TimeSlotsSection extends Section {

    private SectionedDate<TimeSlot> sectionedDate;
    private List<TimeSlot> timeSlots;

    public TimeSlotsSection(SectionedDate<TimeSlot> sectionedDate) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.profile_time_slot_header)
                .itemResourceId(R.layout.profile_time_slot_item)
                .build());
        this.sectionedDate = sectionedDate;
        // The date's own list is kept, not copied, so a deletion here also shows in the list the
        // profile later hands to the delete screen. A date with no slots may come with none.
        timeSlots = sectionedDate.getListData() != null ? sectionedDate.getListData() : new ArrayList<TimeSlot>();
    }

    @Override
    public int getContentItemsTotal() {
        return timeSlots.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.dateTv.setText(sectionedDate.getDateString(holder.itemView.getContext()));
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new TimeSlotViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeSlotViewHolder itemHolder = (TimeSlotViewHolder) holder;
        TimeSlot timeSlot = timeSlots.get(position);
        itemHolder.timeTv.setText(timeSlot.getFrom().concat(" - ").concat(timeSlot.getTo()));
    }

    /**
     * Drops every given slot that this section holds (matched by TimeSlot.equals) and returns the
     * position each one had at the moment it was removed, in removal order, so the positions can
     * be notified one after another.
     */
    public ArrayList<Integer> deleteItemsIfExist(ArrayList<TimeSlot> deletedTimeSlots) {
        ArrayList<Integer> deletedPositions = new ArrayList<>();
        for (TimeSlot timeSlot : deletedTimeSlots) {
            int position = timeSlots.indexOf(timeSlot);
            if (position >= 0) {
                timeSlots.remove(position);
                deletedPositions.add(position);
            }
        }
        return deletedPositions;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView dateTv;

        HeaderViewHolder(View itemView) {
            super(itemView);
            dateTv = itemView.findViewById(R.id.date_tv);
        }
    }

    static class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        TextView timeTv;

        TimeSlotViewHolder(View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.time_tv);
        }
    }
}
