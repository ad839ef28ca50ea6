/*
 * Supplies the sectioned adapter with one header and a run of items for a single SectionedDate,
 * using the calender_date_header and calender_item layouts. The adapter asks for holders by view
 * and binds them with positions relative to this section. The casts in the bind methods rely on
 * this section having created the holder.
 */
package com.norbebex.africa2019.presentation.main.calender.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.SectionedDate;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * One date of the user's calendar: a date header, then one row per meeting or agenda session.
 */
public class CalenderSection extends Section {

    private SectionedDate<CalenderItem> sectionedDate;
    private String userImage;
    private Picasso picasso;

    public CalenderSection(SectionedDate<CalenderItem> sectionedDate, String userImage, Picasso picasso) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.calender_date_header)
                .itemResourceId(R.layout.calender_item)
                .build());
        this.sectionedDate = sectionedDate;
        this.userImage = userImage;
        this.picasso = picasso;
    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as zero items, so it is never indexed in onBindItemViewHolder.
        return sectionedDate.getListData() == null ? 0 : sectionedDate.getListData().size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new CalenderHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        CalenderHeaderViewHolder headerViewHolder = (CalenderHeaderViewHolder) holder;
        headerViewHolder.bind(sectionedDate);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new CalenderItemViewHolder(view, picasso);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalenderItemViewHolder itemHolder = (CalenderItemViewHolder) holder;
        // position is counted within this section, from 0 to getContentItemsTotal() - 1; for
        // example, the section's third row gets position 2.
        itemHolder.bind(sectionedDate.getListData().get(position), userImage);
    }
}
