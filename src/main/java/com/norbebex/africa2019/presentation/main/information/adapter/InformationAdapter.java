/*
 * Feeds a RecyclerView with Information items held in its own list. setItems swaps the contents
 * and redraws everything. Each holder's bind starts the image load through ImageLoaderUtil with
 * the Picasso instance given at construction, sets the title, and routes a tap on the whole row to
 * the listener given at construction.
 */
package com.norbebex.africa2019.presentation.main.information.adapter;

import android.support.annotation.NonNull;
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
import com.norbebex.africa2019.entities.Information;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per information item: its image and title. A tap hands the item to the listener.
 */
public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.InformationViewHolder> {

    private Picasso picasso;
    private OnInformationClickListener onInformationClickListener;
    /**
     * The adapter's own list: setItems copies the elements into it, so later changes to the
     * caller's list do not show until setItems runs again.
     */
    private List<Information> items = new ArrayList<>();

    /**
     * Neither argument is checked; a null listener fails only when a row is tapped.
     */
    public InformationAdapter(Picasso picasso, OnInformationClickListener onInformationClickListener) {
        this.picasso = picasso;
        this.onInformationClickListener = onInformationClickListener;
    }

    /**
     * Replaces the shown items; the previous ones are dropped.
     */
    public void setItems(List<Information> informationList) {
        // Passing null fails at addAll, after the old items have already been cleared.
        items.clear();
        items.addAll(informationList);
        // A full refresh, since no finer change notice is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InformationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_information, parent, false);
        return new InformationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InformationViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class InformationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.information_image)
        ImageView informationImage;
        @BindView(R.id.image_pb)
        ProgressBar imagePb;
        @BindView(R.id.information_title)
        TextView informationTitle;

        InformationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final Information information) {
            // Runs on every bind, so a recycled row starts loading its new item's image into the
            // same views.
            ImageLoaderUtil.loadImageWithProgress(picasso, informationImage, imagePb, information.getImage());
            informationTitle.setText(information.getTitle());
            // Replaced on every bind, so a recycled row reports the item bound last.
            itemView.setOnClickListener(v -> onInformationClickListener.onInformationClick(information));
        }
    }

    public interface OnInformationClickListener {
        void onInformationClick(Information information);
    }
}
