/*
 * Lists startups in a RecyclerView through a SortedList ordered by StartupComparator. In
 * withActions mode each row has wishlist and request-meeting buttons that turn into progress bars
 * while a request is pending. Pending state is a SparseBooleanArray per action keyed by list
 * position. A tap sets the flag and calls the ClickListener; notifyWishlistLoadingDone or
 * notifyMeetingLoadingDone clears it and redraws. Unlike the action buttons, the row click is
 * wired in both modes.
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
import com.norbebex.africa2019.domain.sortedlist.SortedListCallback;
import com.norbebex.africa2019.domain.sortedlist.StartupComparator;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collection;

public class RelevantStartupsAdapter extends RecyclerView.Adapter<RelevantStartupsAdapter.StartupViewHolder>{

    /**
     * Returned by findPositionById when no startup has the given id.
     */
    private static int sNO_SELECTION = -1;
    /**
     * Position to true while a wishlist request from that row is pending; a missing key reads as
     * false.
     */
    private SparseBooleanArray wishLoadingState = new SparseBooleanArray();
    private SparseBooleanArray meetingLoadingState = new SparseBooleanArray();

    private ClickListener clickListener;
    /**
     * The callback is built on this adapter, and every position used by the adapter refers to this
     * sorted order.
     */
    private SortedList<Startup> startups = new SortedList<>(Startup.class, new SortedListCallback(this, new StartupComparator()).getCallback());
    private Picasso picasso;
    private boolean showActions;

    /**
     * Private; callers pick the mode through withActions or noActions.
     */
    private RelevantStartupsAdapter(ClickListener clickListener, Picasso picasso, boolean showActions) {
        this.clickListener = clickListener;
        this.picasso = picasso;
        this.showActions = showActions;
    }

    public static RelevantStartupsAdapter withActions(ClickListener clickListener, Picasso picasso) {
        return new RelevantStartupsAdapter(clickListener, picasso, true);
    }

    public static RelevantStartupsAdapter noActions(ClickListener clickListener, Picasso picasso) {
        return new RelevantStartupsAdapter(clickListener, picasso, false);
    }

    @Override
    public StartupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StartupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_relevant_startup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StartupViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return startups.size();
    }

    /**
     * Replaces the contents, then with actions on marks positions 0 to size-1 as not loading; two
     * startups reset keys 0 and 1.
     */
    public void showList(Collection<Startup> items) {
        startups.replaceAll(items);
        if(showActions) {
            initStates(items, wishLoadingState);
            initStates(items, meetingLoadingState);
        }
    }

    private void initStates(Collection<Startup> itemsCollection, SparseBooleanArray state) {
        for(int i = 0; i< itemsCollection.size(); i++) {
            state.put(i, false);
        }
    }

    public void notifyMeetingLoadingDone(Startup startup) {
        stopLoading(startup, meetingLoadingState);
    }

    public void notifyWishlistLoadingDone(Startup startup) {
        stopLoading(startup, wishLoadingState);
    }

    /**
     * Matched by id rather than by object, so a copy of the startup is enough. An unknown id or
     * actions off changes nothing; a match clears that position's flag and redraws all rows.
     */
    private void stopLoading(Startup startup, SparseBooleanArray state) {
        if(showActions) {
            int position = findPositionById(startup.getId());
            if(position != sNO_SELECTION) {
                state.put(position, false);
                notifyDataSetChanged();
            }
        }
    }

    private int findPositionById(String id) {
        for (int i = 0; i < startups.size(); i++) {
            if(startups.get(i).getId().equals(id))
                return i;
        }
        return sNO_SELECTION;
    }

    /**
     * Expects the startup to be present, because the index from the SortedList goes straight to
     * get. Only the favourite value is copied before every row redraws.
     */
    public void likeChanged(Startup startup) {
        int position = startups.indexOf(startup);
        Startup startupInList = startups.get(position);
        startupInList.setFavourite(startup.getFavourite());
        notifyDataSetChanged();
    }

    class StartupViewHolder extends RecyclerView.ViewHolder {

        FrameLayout favoriteBtn;

        //actions
        //request meeting
        FrameLayout requestMeetingBtn;
        ProgressBar requestMeetingPb;
        CardView requestMeetingFrame;

        //add to wishlist
        ProgressBar favoritePb;
        ImageView favoriteImage;


        CircleImageView startupImage;
        TextView startupName;

        ProgressBar progressBar;

        StartupViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * The position passed here is captured by the click listeners and used as the
         * loading-state key.
         */
        void bind(final int position) {
            final Startup startup = startups.get(position);

            ImageLoaderUtil.loadImageWithProgress(picasso, startupImage, progressBar, startup.getImage());
            startupName.setText(startup.getName());

            if(showActions) {
                initActions(position, startup);
            } else {
                hideActions();
            }

            // Set in both modes, so rows of a noActions adapter still report taps.
            setItemClick(startup);
        }

        private void hideActions() {
            favoriteBtn.setVisibility(View.GONE);
            requestMeetingBtn.setVisibility(View.GONE);
        }

        private void initActions(final int position, final Startup startup) {
            // A set flag shows the progress bar and hides the button; a cleared flag does the
            // reverse.
            requestMeetingPb.setVisibility(meetingLoadingState.get(position) ? VISIBLE : GONE);
            requestMeetingFrame.setVisibility(meetingLoadingState.get(position) ? GONE : VISIBLE);

            favoritePb.setVisibility(wishLoadingState.get(position) ? VISIBLE : GONE);
            favoriteImage.setVisibility(wishLoadingState.get(position) ? GONE : VISIBLE);

            //setting click listeners
            setScheduleMeetingClick(startup, position, requestMeetingPb);
            // Both listeners read and write the flag for the position captured at bind time.
            setWishlistClick(startup, position, favoritePb);

            //set wishlist icon drawable
            if(startup.getFavourite().equals("0")) {
                // Chosen when the favourite value is "0"; any other value shows bold_fav.
                favoriteImage.setImageResource(R.mipmap.icon_fav_wishlist);
            } else {
                favoriteImage.setImageResource(R.mipmap.bold_fav);
            }
        }

        private void setScheduleMeetingClick(Startup startup, int position, ProgressBar meetingPb) {
            requestMeetingFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores repeat taps until notifyMeetingLoadingDone clears the flag for this
                    // position.
                    if(!meetingLoadingState.get(position)) {
                        meetingLoadingState.put(position, true);

                        requestMeetingFrame.setVisibility(GONE);
                        meetingPb.setVisibility(VISIBLE);

                        clickListener.onScheduleMeetingClick(startup);
                    }
                }
            });
        }

        private void setWishlistClick(Startup startup, int position, ProgressBar wishlistPb) {
            favoriteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!wishLoadingState.get(position)) {
                        wishLoadingState.put(position, true);

                        favoriteImage.setVisibility(GONE);
                        wishlistPb.setVisibility(VISIBLE);

                        // Sends the favourite value as it stands at tap time; the icon follows
                        // only after likeChanged.
                        clickListener.onWishlistClick(startup, startup.getFavourite());
                    }
                }
            });
        }

        private void setItemClick(Startup startup) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(startup);
                }
            });
        }
    }

    /**
     * Implemented by the adapter's creator. onClick fires for any row; the other two callbacks
     * fire only when actions are shown.
     */
    public interface ClickListener {
        void onScheduleMeetingClick(Startup startup);

        void onWishlistClick(Startup startup, String status);

        void onClick(Startup startup);
    }
}
