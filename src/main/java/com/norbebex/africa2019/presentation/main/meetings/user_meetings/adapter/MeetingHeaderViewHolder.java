/*
 * Header-row holder for one day of the user's meetings; it binds its date TextView once, and on
 * each bind writes the section's formatted date using the row view's context.
 */
package com.norbebex.africa2019.presentation.main.meetings.user_meetings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.Meeting;
import com.norbebex.africa2019.entities.SectionedDate;

/**
 * Date row above the meetings of one day.
 */
class MeetingHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.date_tv)
    TextView dateTv;

    MeetingHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Typed to SectionedDate<Meeting>, so it only accepts sections of meetings.
     */
    void bind(SectionedDate<Meeting> sectionedDate) {
        dateTv.setText(sectionedDate.getDateString(itemView.getContext()));
    }
}
