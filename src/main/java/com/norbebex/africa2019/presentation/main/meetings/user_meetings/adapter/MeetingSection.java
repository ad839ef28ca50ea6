/*
 * Defines one day's section for the sectioned RecyclerView adapter of the user's meetings. The
 * constructor picks the header and item layouts and copies the day's meetings into its own list.
 * The library then asks for counts, creates holders from the inflated views and binds them by
 * position into that list. addItem appends at the end, so items keep insertion order rather than
 * time order.
 */
package com.norbebex.africa2019.presentation.main.meetings.user_meetings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.Meeting;
import com.norbebex.africa2019.entities.SectionedDate;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * One date of the user's meetings: a date header, then one row per meeting.
 */
public class MeetingSection extends Section {

    private SectionedDate<Meeting> sectionedDate;
    private List<Meeting> meetings = new ArrayList<>();
    private Picasso picasso;
    private String userImage;

    public MeetingSection(SectionedDate<Meeting> sectionedDate, Picasso picasso, String userImage) {
        // Both a header and an item layout are given, so each section has a header row before its
        // items.
        super(SectionParameters.builder()
                .headerResourceId(R.layout.meeting_date_header)
                .itemResourceId(R.layout.meeting_item)
                .build());
        this.sectionedDate = sectionedDate;
        // Copies the elements into a separate list, so items added here leave the SectionedDate's
        // own list unchanged.
        meetings.addAll(sectionedDate.getListData());
        this.picasso = picasso;
        this.userImage = userImage;
    }

    @Override
    public int getContentItemsTotal() {
        // Counts item rows only, not the header.
        return meetings.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new MeetingHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        MeetingHeaderViewHolder headerViewHolder = (MeetingHeaderViewHolder) holder;
        headerViewHolder.bind(sectionedDate);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new MeetingViewHolder(view, picasso);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetingViewHolder itemHolder = (MeetingViewHolder) holder;
        // position is relative to the section's first item, so 0 is the first meeting under the
        // header.
        itemHolder.bind(meetings.get(position), userImage);
    }

    /**
     * Appends a meeting to this date; the caller notifies the adapter.
     */
    public void addItem(Meeting meeting) {
        meetings.add(meeting);
    }
}
