/*
 * Shows a sorted list of startups in a RecyclerView, where each row has an image, a name, an
 * industry and optional message, wishlist and meeting controls. A Builder fixes which controls
 * appear and which listeners get their clicks; controls left out of the builder are hidden. Data
 * enters through showList into a SortedList ordered by StartupComparator, and each bind reads its
 * row from that list. The adapter keeps two sets of startups with pending wishlist or meeting
 * work, which callers fill and empty through the notify methods, and a row shows a spinner in
 * place of the button while its startup is in a set.
 */
package com.norbebex.africa2019.presentation.main.startups.adapter;

import android.support.v4.util.ArraySet;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norbebex.africa2019.domain.sortedlist.SortedListCallback;
import com.norbebex.africa2019.domain.sortedlist.StartupComparator;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.presentation.main.listeners.FavoriteListener;
import com.norbebex.africa2019.presentation.main.listeners.MessageListener;
import com.norbebex.africa2019.presentation.main.listeners.RecyclerClickListener;
import com.norbebex.africa2019.presentation.main.listeners.SchaduleMeetingListener;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import java.util.Collection;

public class StartupsAdapter  extends RecyclerView.Adapter<StartupsAdapter.StartupViewHolder> {

    /**
     * Startups whose wishlist change is in progress; as a set, adding the same startup twice keeps
     * one entry, and lookups depend on Startup equality.
     */
    private ArraySet<Startup> wishLoadingState = new ArraySet<>();
    private ArraySet<Startup> meetingLoadingState = new ArraySet<>();

    private SchaduleMeetingListener<Startup> schaduleMeetingListener;
    private MessageListener<Startup> messageListener;
    private RecyclerClickListener<Startup> recyclerClickListener;
    private FavoriteListener<Startup> favoriteListener;
    /**
     * The callback is given this adapter and the comparator that decides row order.
     */
    private SortedList<Startup> startups = new SortedList<>(Startup.class,
            new SortedListCallback(this, new StartupComparator()).getCallback());

    private Picasso picasso;
    private int itemResource;
    /**
     * Set once by the Builder; each flag decides for every row whether the matching control is
     * shown or, for showClick, whether the row takes clicks.
     */
    private boolean showChat, showMeeting, showFavorite, showClick;
    private int favoriteIconResource, favoriteIconBoldResource;



    private StartupsAdapter(FavoriteListener<Startup> favoriteListener,
                            SchaduleMeetingListener<Startup> schaduleMeetingListener,
                            MessageListener<Startup> messageListener,
                            RecyclerClickListener<Startup> recyclerClickListener,
                            int itemResource,
                            Picasso picasso,
                            boolean showChat,
                            boolean showMeeting,
                            boolean showFavorite,
                            boolean showClick,
                            int favoriteIconResource,
                            int favoriteIconBoldResource) {
        this.favoriteListener = favoriteListener;
        this.schaduleMeetingListener = schaduleMeetingListener;
        this.messageListener = messageListener;
        this.recyclerClickListener = recyclerClickListener;
        this.itemResource = itemResource;
        this.picasso = picasso;
        this.showChat = showChat;
        this.showMeeting = showMeeting;
        this.showFavorite = showFavorite;
        this.showClick = showClick;
        this.favoriteIconResource = favoriteIconResource;
        this.favoriteIconBoldResource = favoriteIconBoldResource;

    }

    @Override
    public StartupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params and
        // leaves adding the view to RecyclerView.
        return new StartupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(itemResource, parent, false));
    }

    @Override
    public void onBindViewHolder(StartupViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return startups.size();
    }

    /**
     * Copies only the favourite flag onto the instance held in the list, found by indexOf, then
     * redraws every row so the wishlist icon updates; the startup must already be in the list
     * because the index is used directly.
     */
    public void likeChanged(Startup startup) {
        int index = startups.indexOf(startup);
        Startup storedStartup = startups.get(index);
        storedStartup.setFavourite(startup.getFavourite());
        notifyDataSetChanged();
    }

    /**
     * replaceAll swaps the whole contents and sorts them with the comparator; an empty collection
     * leaves no rows.
     */
    public void showList(Collection<Startup> items) {
        startups.replaceAll(items);
    }

    /**
     * Adding the startup makes its row show the meeting spinner, and notifyDataSetChanged rebinds
     * all rows so that happens at once.
     */
    public void notifyMeetingLoading(Startup startup) {
        meetingLoadingState.add(startup);
        notifyDataSetChanged();
    }

    public void notifyWishlistLoading(Startup startup) {
        wishLoadingState.add(startup);
        notifyDataSetChanged();
    }

    public void notifyMeetingLoadingDone(Startup startup) {
        meetingLoadingState.remove(startup);
        notifyDataSetChanged();
    }

    /**
     * Removes the startup from the wishlist set; its row shows the button again when it is next
     * bound.
     */
    public void notifyWishlistLoadingDone(Startup startup) {
        wishLoadingState.remove(startup);
    }

    class StartupViewHolder extends RecyclerView.ViewHolder {

        ImageView startupImage;
        ProgressBar startupImagePb;
        TextView startupName;
        TextView industryTv;
        ProgressBar meetingPb;
        View scheduleMeetingBtn;
        ProgressBar wishlistPb;
        ImageView wishlistBtn;
        ImageView msgBtn;

        StartupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every step sets both its shown and its hidden state and resets click listeners, because
         * a recycled holder keeps whatever the last row left on it.
         */
        void bind(int position) {
            Startup startup = startups.get(position);
            ImageLoaderUtil.loadImageWithProgress(picasso, startupImage, startupImagePb, startup.getImage());
            startupName.setText(startup.getName());
            setIndustryText(startup);
            bindMessageBtn(startup);
            bindWishListBtn(startup);
            bindMeetingBtn(startup);
            bindItemClick(startup);
        }


        /**
         * A startup with no industry shows the fixed text N/A.
         */
        private void setIndustryText(Startup startup) {
            if(startup.getIndustry()!=null) {
                industryTv.setText(startup.getIndustry().getTitle());
            } else {
                industryTv.setText("N/A");
            }
        }

        private void setWishListIcon(Startup startup) {
            // A favourite value of "1" selects favoriteIconResource and any other value selects
            // the bold icon; the value must not be null, since equals is called on it.
            if (startup.getFavourite().equals("1")) {
                wishlistBtn.setImageResource(favoriteIconResource);
            } else {
                wishlistBtn.setImageResource(favoriteIconBoldResource);
            }
        }

        /**
         * When meetings are off, the button is hidden and no listener is set on it.
         */
        private void bindMeetingBtn(Startup startup) {
            if (showMeeting) {
                scheduleMeetingBtn.setVisibility(View.VISIBLE);
                setScheduleMeetingClick(startup);
                // Runs after VISIBLE is set, so a pending meeting can override it with INVISIBLE
                // and show the spinner instead.
                setMeetingLoadingState(startup);
            } else {
                scheduleMeetingBtn.setVisibility(View.GONE);
            }
        }

        private void bindWishListBtn(Startup startup) {
            if (showFavorite) {
                wishlistBtn.setVisibility(View.VISIBLE);
                setWishlistClick(startup);
                setWishListIcon(startup);
                // As with meetings, this must come last so that a pending wishlist change wins
                // over the VISIBLE set above.
                setWishlistLoadingState(startup);
            } else {
                wishlistBtn.setVisibility(View.GONE);
            }
        }

        private void bindMessageBtn(Startup startup) {
            if (showChat) {
                msgBtn.setVisibility(View.VISIBLE);
                setMsgClick(startup);
            } else {
                msgBtn.setVisibility(View.GONE);
            }
        }

        private void bindItemClick(Startup startup) {
            if(showClick) {
                setItemClick(startup);
            }
        }


        private void setWishlistLoadingState(Startup startup) {
            boolean inLoadingState = wishLoadingState.contains(startup);
            wishlistPb.setVisibility(inLoadingState ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the button's space in the layout while the spinner shows; GONE on
            // the spinner removes it when idle.
            wishlistBtn.setVisibility(inLoadingState ? View.INVISIBLE : View.VISIBLE);
        }

        private void setMeetingLoadingState(Startup startup) {
            boolean inLoadingState = meetingLoadingState.contains(startup);
            meetingPb.setVisibility(inLoadingState ? View.VISIBLE : View.GONE);
            scheduleMeetingBtn.setVisibility(inLoadingState ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * The anonymous listener captures this row's startup, so each rebind replaces it and a
         * click always reports the startup last bound here.
         */
        private void setScheduleMeetingClick(Startup startup) {
            scheduleMeetingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    schaduleMeetingListener.onScheduleMeetingClick(startup);
                }
            });
        }

        private void setWishlistClick(Startup startup) {
            wishlistBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    favoriteListener.onWishlistClick(startup);
                }
            });
        }

        private void setItemClick(Startup startup) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's image view along with the startup, so the listener receives
                    // both.
                    recyclerClickListener.onClick(startup, startupImage);
                }
            });
        }

        private void setMsgClick(Startup startup) {
            msgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageListener.onMessageClick(startup);
                }
            });
        }

    }


    /**
     * Collects the required layout, Picasso instance and icon ids up front. Each optional control
     * is enabled only by its with method, which sets its flag and its listener together.
     */
    public static class Builder {
        private FavoriteListener<Startup> favoriteListener;
        private SchaduleMeetingListener<Startup> schaduleMeetingListener;
        private MessageListener<Startup> messageListener;
        private RecyclerClickListener<Startup> recyclerClickListener;
        private int itemResource;
        private Picasso picasso;
        private int favoriteIconResource;
        private int favoriteIconBoldResource;
        /**
         * All controls default to hidden, and rows to unclickable, until a with method is called.
         */
        private boolean showChat=false, showMeeting=false, showFavorite=false, showClick=false;

        public Builder(int itemResource,
                       Picasso picasso,
                       int favoriteIconResource,
                       int favoriteIconBoldResource) {
            this.itemResource = itemResource;
            this.picasso = picasso;
            this.favoriteIconResource = favoriteIconResource;
            this.favoriteIconBoldResource = favoriteIconBoldResource;
        }

        public Builder withMessage(MessageListener<Startup> listener) {
            this.showChat = true;
            this.messageListener = listener;
            return this;
        }

        public Builder withSchaduleMeeting(SchaduleMeetingListener<Startup> listener) {
            this.showMeeting = true;
            this.schaduleMeetingListener = listener;
            return this;
        }

        public Builder withFavorite(FavoriteListener<Startup> listener) {
            this.showFavorite = true;
            this.favoriteListener = listener;
            return this;
        }

        public Builder withClick(RecyclerClickListener<Startup> listener) {
            this.showClick = true;
            this.recyclerClickListener = listener;
            return this;
        }


        /**
         * Each call builds a new adapter from the current settings, so one Builder can produce
         * several adapters.
         */
        public StartupsAdapter build() {
            return new StartupsAdapter(favoriteListener,
                    schaduleMeetingListener,
                    messageListener,
                    recyclerClickListener,
                    itemResource,
                    picasso,
                    showChat,
                    showMeeting,
                    showFavorite,
                    showClick,
                    favoriteIconResource,
                    favoriteIconBoldResource);
        }
    }


}
