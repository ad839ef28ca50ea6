/*
 * Lists investors in a RecyclerView, kept ordered by a SortedList. Adapters made by withActions
 * add a wishlist button and a request-meeting button to each row; noActions hides both. A tap
 * marks that row's position as loading, swaps the button for a progress bar and calls the
 * clickListener. The caller later calls notifyWishlistLoadingDone or notifyMeetingLoadingDone,
 * which clears the flag and redraws so the button returns. likeChanged copies a new favourite
 * value onto the listed investor so the wishlist icon follows it.
 */
package com.norbebex.africa2019.presentation.main.home.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.support.annotation.NonNull;
import android.support.v7.util.SortedList;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.domain.sortedlist.InvestorComparator;
import com.norbebex.africa2019.domain.sortedlist.SortedListCallback;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collection;

public class RelevantInvestorsAdapter extends RecyclerView.Adapter<RelevantInvestorsAdapter.InvestorsViewHolder> {
    /**
     * findPositionById returns this when no listed investor has the id.
     */
    private static int sNo_SELECTION = -1;
    /**
     * Maps a list position to true while a wishlist request from that row is pending. A missing
     * key reads as false. Keys are positions, not investor ids.
     */
    private SparseBooleanArray wishLoadingState = new SparseBooleanArray();
    private SparseBooleanArray meetingLoadingState = new SparseBooleanArray();
    private clickListener clickListener;
    /**
     * Ordered by InvestorComparator through a callback built on this adapter; binding and the
     * position lookups all index into it.
     */
    private SortedList<Investor> items = new SortedList<>(Investor.class, new SortedListCallback(this, new InvestorComparator()).getCallback());
    private Picasso picasso;
    /**
     * Fixed at construction: true from withActions, false from noActions.
     */
    private boolean showActions;

    private RelevantInvestorsAdapter(clickListener clickListener, Picasso picasso, boolean showActions) {
        this.clickListener = clickListener;
        this.picasso = picasso;
        this.showActions = showActions;
    }

    public static RelevantInvestorsAdapter withActions(RelevantInvestorsAdapter.clickListener clickListener, Picasso picasso) {
        return new RelevantInvestorsAdapter(clickListener, picasso, true);
    }

    public static RelevantInvestorsAdapter noActions(RelevantInvestorsAdapter.clickListener clickListener, Picasso picasso) {
        return new RelevantInvestorsAdapter(clickListener, picasso, false);
    }

    @NonNull
    @Override
    public InvestorsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_relevant_investor, parent, false);
        return new InvestorsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull InvestorsViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * With actions on, every position from 0 to size-1 is reset to not loading. For three
     * investors, keys 0, 1 and 2 become false, so no row starts with a progress bar.
     */
    public void showList(Collection<Investor> itemsCollection) {
        items.replaceAll(itemsCollection);
        if(showActions) {
            initStates(itemsCollection, wishLoadingState);
            initStates(itemsCollection, meetingLoadingState);
        }
    }

    private void initStates(Collection<Investor> collection, SparseBooleanArray state) {
        for(int i = 0; i< collection.size(); i++) {
            state.put(i, false);
        }
    }

    public void notifyMeetingLoadingDone(Investor investor) {
        stopLoading(investor, meetingLoadingState);
    }

    public void notifyWishlistLoadingDone(Investor investor) {
        stopLoading(investor, wishLoadingState);
    }

    /**
     * Does nothing when actions are off or no listed investor has this id. Otherwise it clears the
     * flag at that investor's current position and redraws all rows, so initActions shows the
     * button again.
     */
    private void stopLoading(Investor investor, SparseBooleanArray state) {
        if(showActions) {
            int position = findPositionById(investor.getId());
            if(position != sNo_SELECTION) {
                state.put(position, false);
                notifyDataSetChanged();
            }
        }
    }

    private int findPositionById(String id) {
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).getId().equals(id))
                return i;
        }
        return sNo_SELECTION;
    }

    /**
     * Expects the investor to be in the list, because the SortedList index goes straight to get.
     * Only the favourite value is copied; then every row redraws, so the icon follows the new
     * value.
     */
    public void likeChanged(Investor investor) {
        int position = items.indexOf(investor);
        Investor itemInList = items.get(position);
        itemInList.setFavourite(investor.getFavourite());
        notifyDataSetChanged();
    }

    class InvestorsViewHolder extends RecyclerView.ViewHolder {

        FrameLayout favoriteBtn;

        //actions
        //request meeting
        FrameLayout requestMeetingBtn;
        ProgressBar requestMeetingPb;
        CardView requestMeetingFrame;

        //add to wishlist
        ProgressBar favoritePb;
        ImageView favoriteImage;

        CircleImageView investorImage;

        TextView investorName;

        TextView investorType;

        ProgressBar progressBar;

        InvestorsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listeners set below keep this position, which is also the key into both
         * loading-state arrays.
         */
        void bind(final int position) {
            final Investor investor = items.get(position);
            ImageLoaderUtil.loadImageWithProgress(picasso, investorImage, progressBar, investor.getImage());
            investorName.setText(investor.getName());
            investorType.setText(investor.getTitle());

            if(showActions) {
                // setItemClick is called only from initActions, so rows of a noActions adapter get
                // no row click listener.
                initActions(position, investor);
            } else {
                hideActions();
            }
        }

        private void hideActions() {
            requestMeetingBtn.setVisibility(View.GONE);
            favoriteBtn.setVisibility(View.GONE);
        }

        private void initActions(final int position, final Investor investor) {

            // Each pair shows exactly one of progress bar and button, chosen by this position's
            // flag. A rebind after the flag is cleared therefore brings the button back.
            requestMeetingPb.setVisibility(meetingLoadingState.get(position) ? VISIBLE : GONE);
            requestMeetingFrame.setVisibility(meetingLoadingState.get(position) ? GONE : VISIBLE);

            favoritePb.setVisibility(wishLoadingState.get(position) ? VISIBLE : GONE);
            favoriteImage.setVisibility(wishLoadingState.get(position) ? GONE : VISIBLE);

            //setting click listeners
            setItemClick(investor);
            setScheduleMeetingClick(investor, position, requestMeetingPb);
            setWishlistClick(investor, position, favoritePb);

            //set wishlist icon drawable
            if(investor.getFavourite().equals("0")) {
                // A favourite value of "0" shows icon_fav_wishlist; any other value, such as "1",
                // shows bold_fav.
                favoriteImage.setImageResource(R.mipmap.icon_fav_wishlist);
            } else {
                favoriteImage.setImageResource(R.mipmap.bold_fav);
            }
        }

        private void setScheduleMeetingClick(Investor investor, int position, ProgressBar meetingPb) {
            requestMeetingFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag blocks repeat taps while a meeting request for this position is
                    // pending; only notifyMeetingLoadingDone clears it.
                    if(!meetingLoadingState.get(position)) {
                        meetingLoadingState.put(position, true);

                        meetingPb.setVisibility(VISIBLE);
                        requestMeetingFrame.setVisibility(GONE);

                        clickListener.onScheduleMeetingClick(investor);
                    }
                }
            });
        }

        private void setWishlistClick(Investor investor, int position, ProgressBar wishlistPb) {
            favoriteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!wishLoadingState.get(position)) {
                        wishLoadingState.put(position, true);

                        wishlistPb.setVisibility(VISIBLE);
                        favoriteImage.setVisibility(GONE);

                        // Passes the favourite value the investor holds at tap time; the icon
                        // changes only after likeChanged updates that value.
                        clickListener.onWishlistClick(investor, investor.getFavourite());
                    }
                }
            });
        }

        private void setItemClick(Investor investor) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(investor, investorImage);
                }
            });
        }
    }

    /**
     * Implemented by whoever creates the adapter. The wishlist and meeting callbacks fire only
     * from rows whose actions are shown.
     */
    public interface clickListener {
        void onClick(Investor investor, ImageView view);
        void onWishlistClick(Investor investor, String wishlist);
        void onScheduleMeetingClick(Investor investor);
    }
}
