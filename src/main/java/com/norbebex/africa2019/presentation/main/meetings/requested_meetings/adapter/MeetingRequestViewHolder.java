/*
 * Fills a request row from a MeetingRequest and routes button taps to the responder, together with
 * the row's section. Each bind redraws the images, the texts and the accept-loading state from the
 * request, and replaces both click listeners. A recycled holder therefore never keeps the previous
 * request's handlers.
 */
package com.norbebex.africa2019.presentation.main.meetings.requested_meetings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.MeetingRequest;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row for one request: who asks, when, and the accept / decline buttons. While an accept is
 * waiting for the server the buttons give way to a progress bar.
 */
class MeetingRequestViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sender_image)
    CircleImageView senderImage;
    @BindView(R.id.image_pb)
    ProgressBar imagePb;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.sender_name)
    TextView senderName;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.accept_btn)
    Button acceptBtn;
    @BindView(R.id.decline_btn)
    Button declineBtn;
    @BindView(R.id.accept_pb)
    ProgressBar acceptPb;
    private Picasso picasso;

    MeetingRequestViewHolder(View itemView, Picasso picasso) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.picasso = picasso;
    }

    void bind(final MeetingRequest meetingRequest, String userImageUrl,
              final MeetingRequestSection.MeetingRequestResponder responder,
              final MeetingRequestSection section) {
        // The sender image loads with its own progress bar; the viewer's image, the same for every
        // row, is passed without one.
        ImageLoaderUtil.loadImageWithProgress(picasso, senderImage, imagePb, meetingRequest.getSenderImage());
        ImageLoaderUtil.loadImageWithoutProgress(picasso, userImage, userImageUrl);
        senderName.setText(meetingRequest.getSenderName());
        companyTv.setText(meetingRequest.getCompany());
        // Gives "10:00 - 10:30" for slotFrom "10:00" and slotTo "10:30"; concat throws on a null
        // slot value.
        timeTv.setText(meetingRequest.getSlotFrom().concat(" - ").concat(meetingRequest.getSlotTo()));

        if (meetingRequest.isAcceptLoading()) {
            acceptPb.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the buttons' space, so the row does not change size
            // while the bar shows. In the other branch the bar is GONE and takes no space.
            acceptBtn.setVisibility(View.INVISIBLE);
            declineBtn.setVisibility(View.INVISIBLE);
        } else {
            acceptPb.setVisibility(View.GONE);
            acceptBtn.setVisibility(View.VISIBLE);
            declineBtn.setVisibility(View.VISIBLE);
        }

        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child position is looked up at tap time, not captured at bind time, so rows
                // removed earlier in the section leave no stale index. If this request is no
                // longer in the section, the value is -1.
                responder.acceptRequest(meetingRequest, section, section.indexOf(meetingRequest));
            }
        });
        declineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                responder.declineRequest(meetingRequest, section, section.indexOf(meetingRequest));
            }
        });
    }
}
