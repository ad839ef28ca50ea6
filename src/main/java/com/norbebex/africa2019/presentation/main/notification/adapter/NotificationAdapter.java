/*
 * Backs a RecyclerView of notifications with a list that only grows: add appends a batch and
 * reports just the inserted range. Each row holder is an inner class that reads the adapter's
 * Picasso and click listener directly. It re-registers its tap handler on every bind, so a
 * recycled row reports the notification it now shows.
 */
package com.norbebex.africa2019.presentation.main.notification.adapter;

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
import com.norbebex.africa2019.entities.Notification;
import com.norbebex.africa2019.presentation.main.listeners.RecyclerClickListener;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification rows: image, title, body and date. A tap goes to the click listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Adapter positions equal indices here; the list starts empty, so no rows show before the
     * first add.
     */
    private List<Notification> notifications = new ArrayList<>();
    private Picasso picasso;
    private RecyclerClickListener<Notification> clickListener;

    public NotificationAdapter(Picasso picasso, RecyclerClickListener<Notification> clickListener) {
        this.picasso = picasso;
        this.clickListener = clickListener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void add(List<Notification> items) {
        // Captured before addAll. With 10 rows and a batch of 5, this reports an insert of 5 items
        // at 10, rows 10 to 14; an empty batch reports a zero-length range.
        int start = notifications.size();
        notifications.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Not static, so it can use picasso and clickListener of the enclosing adapter.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_image)
        ImageView notificationImage;
        @BindView(R.id.image_pb)
        ProgressBar imagePb;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.body_tv)
        TextView bodyTv;
        @BindView(R.id.date_tv)
        TextView dateTv;

        NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final Notification notification) {
            // The extra argument is the app's launcher icon resource, passed along with the image
            // URL.
            ImageLoaderUtil.loadImageWithProgress(picasso, notificationImage, imagePb, notification.getImage(), R.mipmap.ic_launcher);
            titleTv.setText(notification.getTitle());
            bodyTv.setText(notification.getBody());
            dateTv.setText(notification.getDate());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image view goes along with the item, so the listener gets the row's view
                    // as well as its data.
                    clickListener.onClick(notification, notificationImage);
                }
            });
        }
    }
}
