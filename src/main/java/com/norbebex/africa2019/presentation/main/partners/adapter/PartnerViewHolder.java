/*
 * Partner row of the partners list. Each bind loads the partner's image through the shared Picasso
 * instance, passing the row's progress bar to the image helper. It also sets a click listener that
 * opens the partner's website using the row's context.
 */
package com.norbebex.africa2019.presentation.main.partners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.partners.Partner;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.norbebex.africa2019.util.LinkIntentUtil;
import com.squareup.picasso.Picasso;

class PartnerViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.image)
    ImageView partnerImage;
    @BindView(R.id.pb)
    ProgressBar pb;
    private Picasso picasso;

    PartnerViewHolder(View itemView, Picasso picasso) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.picasso=picasso;
    }

    void bind(final Partner partner) {
        ImageLoaderUtil.loadImageWithProgress(picasso,partnerImage,pb,partner.getImage());
        // The listener is replaced on every bind, so a recycled row opens the link of the partner
        // it now shows rather than an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinkIntentUtil.openLink(partner.getWebsite(),itemView.getContext());
            }
        });

    }

}
