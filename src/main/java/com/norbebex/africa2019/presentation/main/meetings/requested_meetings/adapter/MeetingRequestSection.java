package com.norbebex.africa2019.presentation.main.meetings.requested_meetings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.MeetingRequest;
import com.norbebex.africa2019.entities.SectionedDate;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * One date of incoming meeting requests: a date header, then one row per request with accept and
 * decline actions that are handed to the responder.
 */
public class MeetingRequestSection extends Section {

    private SectionedDate<MeetingRequest> sectionedDate;
    private List<MeetingRequest> meetingRequests = new ArrayList<>();
    private Picasso picasso;
    private String userImage;
    private MeetingRequestResponder responder;

    public MeetingRequestSection(SectionedDate<MeetingRequest> sectionedDate, Picasso picasso, String userImage, MeetingRequestResponder responder) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.meeting_date_header)
                .itemResourceId(R.layout.meeting_request_item)
                .build());
        this.sectionedDate = sectionedDate;
        meetingRequests.addAll(sectionedDate.getListData());
        this.picasso = picasso;
        this.userImage = userImage;
        this.responder = responder;
    }

    @Override
    public int getContentItemsTotal() {
        return meetingRequests.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new MeetingRequestHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        MeetingRequestHeaderViewHolder headerViewHolder = (MeetingRequestHeaderViewHolder) holder;
        headerViewHolder.bind(sectionedDate);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new MeetingRequestViewHolder(view, picasso);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetingRequestViewHolder itemHolder = (MeetingRequestViewHolder) holder;
        itemHolder.bind(meetingRequests.get(position), userImage, responder, this);
    }

    /**
     * Marks the request of the given slot as waiting for the server (or clears that mark); the
     * caller notifies the adapter.
     */
    public void setAcceptLoading(boolean loading, String slotId) {
        for (MeetingRequest meetingRequest : meetingRequests) {
            if (meetingRequest.getSlotId().equals(slotId)) {
                meetingRequest.setAcceptLoading(loading);
            }
        }
    }

    /**
     * The raw yyyy-MM-dd date, the same key the user's meetings list keys its sections by.
     */
    public String getSectionDate() {
        return sectionedDate.getRawDate();
    }

    /**
     * Removes the request and returns the position it had, for notifyItemRemovedFromSection.
     */
    public int removeChild(MeetingRequest meetingRequest) {
        int index = meetingRequests.indexOf(meetingRequest);
        if (index >= 0) {
            meetingRequests.remove(index);
        }
        return index;
    }

    int indexOf(MeetingRequest meetingRequest) {
        return meetingRequests.indexOf(meetingRequest);
    }

    public interface MeetingRequestResponder {
        void acceptRequest(MeetingRequest meetingRequest, MeetingRequestSection section, int childPosition);

        void declineRequest(MeetingRequest meetingRequest, MeetingRequestSection section, int childPosition);
    }
}
