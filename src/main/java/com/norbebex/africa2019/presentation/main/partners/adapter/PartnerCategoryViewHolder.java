/*
 * Header row of the partners list. The holder binds its TextView through ButterKnife when it is
 * built, and on bind writes the given category's title into it.
 */
package com.norbebex.africa2019.presentation.main.partners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.partners.PartnerCategory;

/**
 * In case of title header (by category)
 */
class PartnerCategoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.partner_category)
    TextView partnerCategoryText;

    PartnerCategoryViewHolder(View itemView) {
        super(itemView);
        // Binding must happen here, before bind is called, or partnerCategoryText is still null
        // when the title is set.
        ButterKnife.bind(this,itemView);
    }

    void bind(PartnerCategory partnerCategory) {
        partnerCategoryText.setText(partnerCategory.getTitle());
    }
}
