/*
 * Fills one calendar row. The user's image is always loaded. The partner's image, progress bar and
 * company appear only for meetings. Title and time range are set last. The section passes the same
 * Picasso instance to each row it creates.
 */
package com.norbebex.africa2019.presentation.main.calender.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row for one calendar entry. A meeting shows its partner next to the user; an agenda session
 * shows the user alone.
 */
class CalenderItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sender_image)
    CircleImageView senderImage;
    @BindView(R.id.image_pb)
    ProgressBar imagePb;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    private Picasso picasso;

    CalenderItemViewHolder(View itemView, Picasso picasso) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.picasso = picasso;
    }

    void bind(CalenderItem calenderItem, String userImageUrl) {
        ImageLoaderUtil.loadImageWithoutProgress(picasso, userImage, userImageUrl);
        // Both branches set the visibility of senderImage and companyTv, so a recycled holder that
        // last showed a meeting does not keep its partner image or company for an agenda row.
        if (calenderItem.getType() == CalenderItem.Type.meeting) {
            senderImage.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImageWithProgress(picasso, senderImage, imagePb, calenderItem.getSenderImage());
            companyTv.setVisibility(View.VISIBLE);
            companyTv.setText(calenderItem.getCompany());
        } else {
            senderImage.setVisibility(View.GONE);
            imagePb.setVisibility(View.GONE);
            companyTv.setVisibility(View.GONE);
        }
        itemTitle.setText(calenderItem.getTitle());
        // concat throws on a null argument, so both getFrom and getTo must be non-null. For
        // example, "10:00" and "11:00" give "10:00 - 11:00".
        timeTv.setText(calenderItem.getFrom().concat(" - ").concat(calenderItem.getTo()));
    }
}
