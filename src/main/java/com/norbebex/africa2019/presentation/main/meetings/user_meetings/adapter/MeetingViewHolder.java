/*
 * Fills a meeting row with the partner's image and its progress bar, the viewer's own image, the
 * partner's name and company, and the time range. The holder keeps the Picasso instance handed
 * over by its section and binds its views once in the constructor, so each bind only writes
 * values.
 */
package com.norbebex.africa2019.presentation.main.meetings.user_meetings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.Meeting;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row for one meeting: the partner and the user side by side, with the partner's name, company
 * and the time range.
 */
class MeetingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.partner_image)
    CircleImageView partnerImage;
    @BindView(R.id.image_pb)
    ProgressBar imagePb;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.partner_name)
    TextView partnerName;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    private Picasso picasso;

    MeetingViewHolder(View itemView, Picasso picasso) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.picasso = picasso;
    }

    void bind(Meeting meeting, String userImageUrl) {
        // Only the partner image is tied to imagePb; the user image has no progress bar.
        ImageLoaderUtil.loadImageWithProgress(picasso, partnerImage, imagePb, meeting.getPartnerImage());
        ImageLoaderUtil.loadImageWithoutProgress(picasso, userImage, userImageUrl);
        partnerName.setText(meeting.getPartnerName());
        companyTv.setText(meeting.getCompany());
        // For from "09:00" and to "09:30" this shows "09:00 - 09:30"; a null to value makes concat
        // throw.
        timeTv.setText(meeting.getFrom().concat(" - ").concat(meeting.getTo()));
    }
}
