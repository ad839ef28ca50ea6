/*
 * Shows partners in a RecyclerView, one row per entry in the adapter's own list. replaceData swaps
 * the whole list and redraws. Each row shows the partner's image, name and category, and a tap
 * opens the partner's website. The inner holder reads partners and picasso from the enclosing
 * adapter, so it needs no data of its own beyond the views ButterKnife fills in its constructor.
 */
package com.norbebex.africa2019.presentation.main.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.partners.Partner;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.norbebex.africa2019.util.LinkIntentUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PartnersAdapter extends RecyclerView.Adapter<PartnersAdapter.PartnersAdapterViewHolder> {
    /**
     * Owned by the adapter; replaceData copies elements into it, so later changes to the caller's
     * list do not reach the rows.
     */
    private List<Partner> partners = new ArrayList<>();
    private Picasso picasso;

    public PartnersAdapter(Picasso picasso) {
        this.picasso = picasso;
    }

    @Override
    public PartnersAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PartnersAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_home_partners, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PartnersAdapterViewHolder holder, int position) {
        holder.bindData();
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }

    /**
     * Clears the list, then copies in every given partner and redraws all rows; an empty list
     * leaves zero rows.
     */
    public void replaceData(List<Partner> partners) {
        this.partners.clear();
        this.partners.addAll(partners);
        notifyDataSetChanged();
    }

    class PartnersAdapterViewHolder extends RecyclerView.ViewHolder{
        ImageView partnerImageView;

        TextView partnerNameTv;

        TextView partnerCategoryTv;

        ProgressBar progressBar;

        public PartnersAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData() {
            // Uses the holder's current adapter position, not the position argument that
            // onBindViewHolder received.
            Partner partner = partners.get(getAdapterPosition());

            // The shared Picasso instance, the row's image view, its progress bar and the
            // partner's image value all go to ImageLoaderUtil.
            ImageLoaderUtil.loadImageWithProgress(picasso, partnerImageView, progressBar, partner.getImage());
            partnerNameTv.setText(partner.getName());
            partnerCategoryTv.setText(partner.getCategory());

            // A new listener replaces the old one each time a recycled row is bound, so a tap uses
            // the partner most recently bound to this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkIntentUtil.openLink(partner.getWebsite(), itemView.getContext());
                }
            });
        }
    }
}
