/*
 * Backs the wish-list recycler with an in-memory list of startups and reports each change with the
 * matching notify call. The list starts empty; replaceData adopts the caller's list, while
 * removeItem, addItem and likeChanged edit it by position or by match. Each row shows the image
 * alongside a progress bar, the name, and the industry when one is set. Taps on the row and on its
 * remove button go to the two listeners given at construction.
 */
package com.norbebex.africa2019.presentation.main.wish_list.startup.adapter;

import android.support.v7.widget.CardView;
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
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WishListStartupsAdapter extends RecyclerView.Adapter<WishListStartupsAdapter.StartupViewHolder> {

    /**
     * Starts empty, so the recycler shows no rows before the first data arrives; replaceData swaps
     * it by reference.
     */
    private List<Startup> startups = new ArrayList<>();
    private Picasso picasso;
    private WishListStartupsAdapter.OnRemoveClickListener onRemoveClickListener;
    ClickListener clickListener;

    public WishListStartupsAdapter(Picasso picasso, WishListStartupsAdapter.OnRemoveClickListener onRemoveClickListener,
                                   ClickListener clickListener) {
        this.picasso = picasso;
        this.onRemoveClickListener = onRemoveClickListener;
        this.clickListener = clickListener;
    }

    @Override
    public StartupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StartupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_startup_wishlist, parent, false));
    }

    @Override
    public void onBindViewHolder(StartupViewHolder holder, int position) {
        // The holder reads the startup at this position from the list, so the list must already
        // hold any change that was reported.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return startups.size();
    }

    public void likeChanged(Startup startup) {
        // The match goes through indexOf, that is the startup's equals method. Only removal is
        // handled; any other favourite value leaves the list unchanged. Example: with [A, B, C]
        // and B returned marked unliked, index 1 is removed and row 1 animates out.
        int wishedItemIndex = startups.indexOf(startup);
        Startup wishedItem = startups.get(wishedItemIndex);

        // "0" marks an item that is no longer liked
        if (startup.getFavourite().equals("0")) {
            startups.remove(wishedItem);
            notifyItemRemoved(wishedItemIndex);
        }
    }

    public void replaceData(List<Startup> startups) {
        // No copy is made: the adapter and the caller share this list object from here on.
        this.startups = startups;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // For [A, B, C], removing position 1 leaves [A, C] and animates row 1 out.
        startups.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Position must lie between 0 and the current size. The fragment passes the index the item was
     * removed from, or the current size when that index is past it.
     */
    public void addItem(Startup startup, int position) {
        // With two items, position 2 appends at the end, while position 3 would throw.
        startups.add(position, startup);
        notifyItemInserted(position);
    }

    /**
     * An inner, non-static class, so bind reads the adapter's list, image loader and listeners
     * directly.
     */
    class StartupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.startup_image)
        ImageView startupImage;
        @BindView(R.id.startup_image_pb)
        ProgressBar startupImagePb;
        @BindView(R.id.startup_name)
        TextView startupName;
        @BindView(R.id.industry_tv)
        TextView industryTv;
        @BindView(R.id.industry_card)
        CardView cardView;
        @BindView(R.id.remove_btn)
        View removeBtn;

        StartupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            final Startup startup = startups.get(position);
            // The progress bar is passed along with the image view so the loader can use it while
            // the image loads.
            ImageLoaderUtil.loadImageWithProgress(picasso, startupImage, startupImagePb, startup.getImage());

            // A recycled holder may carry a hidden industry label, so both branches set the
            // visibility explicitly.
            if (startup.getIndustry() != null) {
                industryTv.setText(startup.getIndustry().getTitle());
                industryTv.setVisibility(View.VISIBLE);
            } else
                industryTv.setVisibility(View.GONE);

            startupName.setText(startup.getName());
            // Listeners are set again on every bind, replacing the ones left from the row's
            // previous startup.
            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it accounts for rows removed above
                    // this one since binding. A row already removed has none and is not reported
                    // again.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        onRemoveClickListener.onRemoveClick(startup,getAdapterPosition());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the startup captured at bind time rather than re-reading the adapter
                    // position.
                    clickListener.onItemClick(startup);
                }
            });

        }
    }

    public interface OnRemoveClickListener{
        void onRemoveClick(Startup startup,int position);
    }

    public interface ClickListener {
        void onItemClick(Startup startup);
    }
}
