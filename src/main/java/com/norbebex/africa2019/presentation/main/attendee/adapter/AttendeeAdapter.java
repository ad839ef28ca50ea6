/*
 * Shows a list of attendees in a RecyclerView, using one row layout chosen by the static factory
 * methods. replaceItems loads the data. Each view holder inflates itemResource and binds the
 * attendee at its adapter position. Clicks on the row, on its message button and, where the layout
 * has one, on its schedule-meeting button are passed to the listeners given at creation. Only the
 * attendee-item factory supplies a meeting listener; the other factories pass null.
 */
package com.norbebex.africa2019.presentation.main.attendee.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.presentation.main.listeners.SchaduleMeetingListener;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AttendeeAdapter extends RecyclerView.Adapter<AttendeeAdapter.AttendeeViewHolder> {

    private List<Attendee> attendees;
    private OnItemClick onItemClick;
    private Picasso picasso;
    /**
     * The layout resource inflated for every row; all rows of one adapter share it.
     */
    private int itemResource;
    private SchaduleMeetingListener<Attendee> schaduleMeetingListener;

    private AttendeeAdapter(OnItemClick onItemClick, Picasso picasso,
                            int itemResource, SchaduleMeetingListener<Attendee> schaduleMeetingListener) {
        this.onItemClick = onItemClick;
        this.picasso = picasso;
        this.itemResource = itemResource;
        this.schaduleMeetingListener = schaduleMeetingListener;
        this.attendees = new ArrayList<>();

    }

    public static AttendeeAdapter withAttendeeItem(OnItemClick onItemClick, Picasso picasso,
                                                   SchaduleMeetingListener<Attendee> schaduleMeetingListener) {
        // The only factory that passes a meeting listener, so only with this factory can a
        // schedule button in the row trigger anything.
        return new AttendeeAdapter(onItemClick, picasso, R.layout.list_itam_attendee,
                schaduleMeetingListener);
    }

    public static AttendeeAdapter withSpeakerItem(OnItemClick onItemClick, Picasso picasso) {
        return new AttendeeAdapter(onItemClick, picasso, R.layout.list_item_speaker, null);
    }

    /**
     * itemResId must be a layout that contains the five required views of the view holder, or
     * binding throws when a row is created.
     */
    public static AttendeeAdapter withItem(OnItemClick onItemClick, Picasso picasso, int itemResId) {
        return new AttendeeAdapter(onItemClick, picasso, itemResId, null);
    }

    public static AttendeeAdapter withHomeAttendeeItem(OnItemClick onItemClick, Picasso picasso) {
        return new AttendeeAdapter(onItemClick, picasso, R.layout.list_item_home_speaker, null);
    }

    /**
     * Copies the items into the adapter's own list, so later changes to attendeeCollection are not
     * seen. An empty collection clears the list, and attendeeCollection must not be null. Every
     * call redraws the whole list.
     */
    public void replaceItems(Collection<Attendee> attendeeCollection) {
        if (attendees.size() != 0) {
            attendees.clear();
        }
        this.attendees.addAll(attendeeCollection);
        notifyDataSetChanged();
    }

    @Override
    public AttendeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are generated from it.
        return new AttendeeViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemResource,
                parent, false));
    }

    @Override
    public void onBindViewHolder(AttendeeViewHolder holder, int position) {
        // The holder finds its attendee from getAdapterPosition instead of the position argument.
        holder.bindData();
    }


    @Override
    public int getItemCount() {
        return attendees.size();
    }

    class AttendeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attendee_image)
        ImageView imageView;
        @BindView(R.id.image_pb)
        ProgressBar progressBar;
        @BindView(R.id.attendee_tv_name)
        TextView nameTv;
        @BindView(R.id.attendee_title_tv)
        TextView titleTv;
        @BindView(R.id.msg_btn)
        View sendMessageBtn;

        @Nullable
        @BindView(R.id.schedule_meeting_btn)
        View schaduleMeetingBtn;

        AttendeeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData() {
            // The listeners below capture this attendee, so a recycled holder is given new
            // listeners on each bind and never keeps those of an earlier item.
            final Attendee attendee = attendees.get(getAdapterPosition());
            ImageLoaderUtil.loadImageWithProgress(picasso, imageView, progressBar, attendee.getImage());
            nameTv.setText(attendee.getName());
            titleTv.setText(attendee.getTitle());
            sendMessageBtn.setOnClickListener(v -> onItemClick.onSendMessageClick(attendee));
            // The row's image view is passed to onItemViewClick along with the attendee.
            itemView.setOnClickListener(v -> onItemClick.onItemViewClick(attendee, imageView));
            // The button is null when the row layout has none. The listener is also checked at
            // click time, because every factory except the attendee-item one passes null.
            if (schaduleMeetingBtn != null) {
                schaduleMeetingBtn.setOnClickListener(e -> {
                    if (schaduleMeetingListener != null) {
                        schaduleMeetingListener.onScheduleMeetingClick(attendee);
                    }
                });
            }
        }
    }

    /**
     * Callbacks for a click on a row, which also receives the row's image view, and for a click on
     * its message button.
     */
    public interface OnItemClick {
        void onItemViewClick(Attendee attendee, ImageView img);
        void onSendMessageClick(Attendee attendee);
    }
}
