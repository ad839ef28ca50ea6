/*
 * Header-row holder for one day of meeting requests: it finds its date TextView once at
 * construction, and on each bind shows the section's date formatted for the row's context.
 */
package com.norbebex.africa2019.presentation.main.meetings.requested_meetings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.MeetingRequest;
import com.norbebex.africa2019.entities.SectionedDate;

/**
 * Date row above the requests of one day.
 */
class MeetingRequestHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.date_tv)
    TextView dateTv;

    MeetingRequestHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(SectionedDate<MeetingRequest> sectionedDate) {
        // The context comes from the row view, so the holder keeps no context of its own.
        dateTv.setText(sectionedDate.getDateString(itemView.getContext()));
    }
}
