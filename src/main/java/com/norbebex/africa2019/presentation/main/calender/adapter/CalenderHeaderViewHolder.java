/*
 * Holds the date TextView of a section header, bound by ButterKnife in the constructor. bind
 * writes the section's date text, which SectionedDate formats using the row's context.
 */
package com.norbebex.africa2019.presentation.main.calender.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.SectionedDate;

/**
 * Date row above the calendar entries of one day.
 */
class CalenderHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.date_tv)
    TextView dateTv;

    CalenderHeaderViewHolder(View itemView) {
        super(itemView);
        // Runs once per holder; a recycled holder reuses dateTv, and only bind runs again.
        ButterKnife.bind(this, itemView);
    }

    void bind(SectionedDate<CalenderItem> sectionedDate) {
        dateTv.setText(sectionedDate.getDateString(itemView.getContext()));
    }
}
