/*
 * Represents one partner category as a section of a sectioned RecyclerView adapter: a header row
 * with the category title and one row per partner in the category's list. The adapter asks the
 * section for its item count, then for holders built from the header and item layouts given to the
 * constructor, and then for binding. Both bind methods cast to the holder types that this
 * section's own factory methods create.
 */
package com.norbebex.africa2019.presentation.main.partners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.partners.PartnerCategory;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class PartnersSection extends Section{

    private PartnerCategory partnerCategory;
    private Picasso picasso;

    public PartnersSection(PartnerCategory partnerCategory, Picasso picasso) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.partner_category_item)
                .itemResourceId(R.layout.partner_item)
                .build());
        this.partnerCategory = partnerCategory;
        this.picasso = picasso;
    }

    @Override
    public int getContentItemsTotal() {
        // The item count equals the partner list size, so an empty category yields zero partner
        // rows.
        return partnerCategory.getPartnerList().size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new PartnerCategoryViewHolder(view);
    }

    @Override
    public View getItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.partner_item,parent,true);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        PartnerCategoryViewHolder headerViewHolder = (PartnerCategoryViewHolder) holder;
        headerViewHolder.bind(partnerCategory);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new PartnerViewHolder(view,picasso);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PartnerViewHolder itemHolder = (PartnerViewHolder) holder;
        // position indexes this category's partner list, so position 2 binds the third partner.
        itemHolder.bind(partnerCategory.getPartnerList().get(position));
    }
}
