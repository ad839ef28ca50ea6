/*
 * Shows investors in a RecyclerView, kept in order by a SortedList built on an investor
 * comparator. Builder turns the chat, meeting, wishlist and whole-row click actions on per
 * adapter. Callers replace, add or clear the data, and they can mark an investor as busy in a
 * meeting or wishlist set; each bind reads those sets to swap a button for its progress bar. Each
 * click hands that row's investor to the listener given to the builder.
 */
package com.norbebex.africa2019.presentation.main.investors.adapter;

import android.support.annotation.NonNull;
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

import com.norbebex.africa2019.domain.sortedlist.InvestorComparator;
import com.norbebex.africa2019.domain.sortedlist.SortedListCallback;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.presentation.main.listeners.FavoriteListener;
import com.norbebex.africa2019.presentation.main.listeners.MessageListener;
import com.norbebex.africa2019.presentation.main.listeners.RecyclerClickListener;
import com.norbebex.africa2019.presentation.main.listeners.SchaduleMeetingListener;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collection;

public class InvestorsAdapter extends RecyclerView.Adapter<InvestorsAdapter.InvestorsViewHolder> {

    /**
     * Sort order and change callbacks come from SortedListCallback, which wraps this adapter and
     * InvestorComparator.
     */
    private SortedList<Investor> items;
    private FavoriteListener<Investor> favoriteListener;
    private SchaduleMeetingListener<Investor> schaduleMeetingListener;
    private MessageListener<Investor> messageListener;
    private RecyclerClickListener<Investor> recyclerClickListener;
    /**
     * Layout resource that is inflated for every row.
     */
    private int itemResource;
    private Picasso picasso;
    private boolean showChat;
    private boolean showMeeting;
    private boolean showFavorite;
    private boolean showClick;
    private int favoriteIconBoldResource;
    private int favoriteIconResource;

    /**
     * Investors whose wishlist or meeting action is in progress. ArraySet matches by Investor
     * equals and hashCode, and while an investor is in a set its row shows a progress bar in place
     * of that button.
     */
    private ArraySet<Investor> wishLoadingState = new ArraySet<>();
    private ArraySet<Investor> meetingLoadingState = new ArraySet<>();

    /**
     * Private, so instances come only from Builder, which passes the two icon ids in the same
     * order as these parameters.
     */
    private InvestorsAdapter(FavoriteListener<Investor> favoriteListener,
                             SchaduleMeetingListener<Investor> schaduleMeetingListener, MessageListener<Investor> messageListener, RecyclerClickListener<Investor> clickListener, int itemResource, Picasso picasso,
                             boolean showChat, boolean showMeeting, boolean showFavorite, boolean showClick,
                             int favoriteIconResource, int favoriteIconBoldResource) {
        this.items = new SortedList<>(Investor.class, new SortedListCallback(
                this,
                new InvestorComparator()
        ).getCallback());
        this.favoriteListener = favoriteListener;
        this.schaduleMeetingListener = schaduleMeetingListener;
        this.messageListener = messageListener;
        this.recyclerClickListener = clickListener;
        this.itemResource = itemResource;
        this.picasso = picasso;
        this.showChat = showChat;
        this.showMeeting = showMeeting;
        this.showFavorite = showFavorite;
        this.showClick = showClick;
        this.favoriteIconBoldResource = favoriteIconBoldResource;
        this.favoriteIconResource = favoriteIconResource;
    }

    @NonNull
    @Override
    public InvestorsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, but false keeps the row unattached, since
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(itemResource, viewGroup, false);

        return new InvestorsViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull InvestorsViewHolder investorsViewHolder, int position) {
        investorsViewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * replaceAll swaps the whole contents in one batch, and the SortedList works out which items
     * were added, removed or moved.
     */
    public void showList(Collection<Investor> investorCollection) {
        items.replaceAll(investorCollection);
    }

    /**
     * New items go into their sorted places rather than at the end, and a full refresh follows.
     */
    public void addList(Collection<Investor> itemsColection) {
        items.addAll(itemsColection);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * The investor must already be in the list: indexOf returns -1 otherwise, and get then throws.
     * Only the favourite flag is copied into the stored object, so the stored row keeps its other
     * data.
     */
    public void likeChanged(Investor investor) {
        int index = this.items.indexOf(investor);
        Investor storedInvestor = this.items.get(index);
        storedInvestor.setFavourite(investor.getFavourite());
        this.notifyDataSetChanged();
    }

    /**
     * Marks the meeting action busy and redraws, so the investor's row swaps its meeting button
     * for a spinner. notifyMeetingLoadingDone removes the mark.
     */
    public void notifyMeetingLoading(Investor investor) {
        meetingLoadingState.add(investor);
        this.notifyDataSetChanged();
    }

    public void notifyWishlistLoading(Investor investor) {
        wishLoadingState.add(investor);
        this.notifyDataSetChanged();
    }

    public void notifyMeetingLoadingDone(Investor investor) {
        meetingLoadingState.remove(investor);
        this.notifyDataSetChanged();
    }

    public void notifyWishlistLoadingDone(Investor investor) {
        wishLoadingState.remove(investor);
    }

    class InvestorsViewHolder extends RecyclerView.ViewHolder {

        CircleImageView investorImage;
        ProgressBar imagePb;
        TextView investorTvName;
        TextView investorTvCompany;
        ProgressBar wishlistPb;
        ImageView wishlistBtn;
        ProgressBar meetingPb;
        View scheduleMeetingBtn;
        ImageView msgBtn;


        InvestorsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each bind sets every optional control's visibility in both branches, because rows are
         * recycled and would otherwise keep the previous investor's state. The click listeners are
         * rebuilt here too, so each click reports this row's current investor.
         */
        void bind(int position) {
            Investor investor = items.get(position);

            ImageLoaderUtil.loadImageWithProgress(picasso, investorImage, imagePb, investor.getImage());
            investorTvName.setText(investor.getName());
            // The title may not be null, because concat throws on it. For example, title "Partner"
            // with company "X" shows "Partner at X", and with no company just "Partner".
            String titleWithPosi = investor.getCompany() != null ? investor.getTitle().concat(" at ").concat(investor.getCompany()) : investor.getTitle();
            investorTvCompany.setText(titleWithPosi);
            bindMessageBtn(investor);
            bindWishListBtn(investor);
            bindMeetingBtn(investor);

            bindItemClick(investor);
        }

        private void setWishListIcon(Investor investor) {
            // favourite must not be null. A value of "1" shows favoriteIconResource, and any other
            // value, such as "0", shows favoriteIconBoldResource.
            if (investor.getFavourite().equals("1")) {
                wishlistBtn.setImageResource(favoriteIconResource);
            } else {
                wishlistBtn.setImageResource(favoriteIconBoldResource);
            }
        }

        private void bindMeetingBtn(Investor investor) {
            // The button is made VISIBLE before the loading state is applied, which may switch it
            // to INVISIBLE; doing the steps in the other order would hide the loading view.
            if (showMeeting) {
                scheduleMeetingBtn.setVisibility(View.VISIBLE);
                setScheduleMeetingClick(investor);
                setMeetingLoadingState(investor);
            } else {
                scheduleMeetingBtn.setVisibility(View.GONE);
            }
        }

        private void bindWishListBtn(Investor investor) {
            // The icon is chosen before the loading state, which may then hide the button behind
            // its spinner.
            if (showFavorite) {
                wishlistBtn.setVisibility(View.VISIBLE);
                setWishlistClick(investor);
                setWishListIcon(investor);
                setWishlistLoadingState(investor);
            } else {
                wishlistBtn.setVisibility(View.GONE);
            }
        }

        private void bindMessageBtn(Investor investor) {
            if (showChat) {
                msgBtn.setVisibility(View.VISIBLE);
                setMsgClick(investor);
            } else {
                msgBtn.setVisibility(View.GONE);
            }
        }

        /**
         * There is no else branch: showClick is fixed for the adapter, so no row ever has a
         * listener that must be removed.
         */
        private void bindItemClick(Investor investor) {
            if (showClick) {
                setItemClick(investor);
            }
        }

        private void setWishlistLoadingState(Investor investor) {
            boolean inLoadingState = wishLoadingState.contains(investor);

            // INVISIBLE rather than GONE keeps the button's space in the layout while the spinner
            // shows. For example, an investor in wishLoadingState gets the spinner VISIBLE and the
            // button INVISIBLE; any other investor gets the spinner GONE and the button VISIBLE.
            wishlistPb.setVisibility(inLoadingState ? View.VISIBLE : View.GONE);
            wishlistBtn.setVisibility(inLoadingState ? View.INVISIBLE : View.VISIBLE);
        }

        private void setMeetingLoadingState(Investor investor) {
            boolean inLoadingState = meetingLoadingState.contains(investor);

            meetingPb.setVisibility(inLoadingState ? View.VISIBLE : View.GONE);
            scheduleMeetingBtn.setVisibility(inLoadingState ? View.INVISIBLE : View.VISIBLE);
        }

        private void setScheduleMeetingClick(Investor investor) {
            scheduleMeetingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This listener is non-null only if withSchaduleMeeting was called, and this
                    // click is set only in that case.
                    schaduleMeetingListener.onScheduleMeetingClick(investor);
                }
            });
        }

        private void setWishlistClick(Investor investor) {
            wishlistBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    favoriteListener.onWishlistClick(investor);
                }
            });
        }

        private void setItemClick(Investor investor) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The image view is passed along with the investor, so the listener also gets
                    // this row's picture view.
                    recyclerClickListener.onClick(investor, investorImage);
                }
            });
        }

        private void setMsgClick(Investor investor) {
            msgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messageListener.onMessageClick(investor);
                }
            });
        }

    }

    /**
     * Collects the fixed row settings from the constructor and the optional actions. Each with
     * method turns its action on and stores its listener in the same step. Actions that are never
     * added stay hidden, and their listeners stay null.
     */
    public static class Builder {
        private FavoriteListener<Investor> favoriteListener;
        private SchaduleMeetingListener<Investor> schaduleMeetingListener;
        private MessageListener<Investor> messageListener;
        private RecyclerClickListener<Investor> recyclerClickListener;
        private int itemResource;
        private Picasso picasso;
        private boolean showChat = false;
        private boolean showMeeting = false;
        private boolean showFavorite = false;
        private boolean showClick = false;
        private int favoriteIconBoldResource;
        private int favoriteIconResource;

        /**
         * itemResource is the row layout, and the two icon ids are the wishlist icons picked by
         * the favourite flag.
         */
        public Builder(int itemResource, Picasso picasso, int favoriteIconResource, int favoriteIconBoldResource) {
            this.itemResource = itemResource;
            this.picasso = picasso;
            this.favoriteIconResource = favoriteIconResource;
            this.favoriteIconBoldResource = favoriteIconBoldResource;
        }

        public Builder withMessage(MessageListener<Investor> messageListener) {
            this.showChat = true;
            this.messageListener = messageListener;
            return this;
        }

        public Builder withSchaduleMeeting(SchaduleMeetingListener<Investor> schaduleMeetingListener) {
            this.showMeeting = true;
            this.schaduleMeetingListener = schaduleMeetingListener;
            return this;
        }

        public Builder withFavorite(FavoriteListener<Investor> favoriteListener) {
            this.showFavorite = true;
            this.favoriteListener = favoriteListener;
            return this;
        }

        public Builder withClick(RecyclerClickListener<Investor> clickListener) {
            this.showClick = true;
            this.recyclerClickListener = clickListener;
            return this;
        }

        /**
         * Every call makes a new adapter with an empty list and empty loading sets, even when the
         * builder is reused.
         */
        public InvestorsAdapter build() {
            return new InvestorsAdapter(favoriteListener, schaduleMeetingListener, messageListener, recyclerClickListener, itemResource, picasso, showChat, showMeeting, showFavorite, showClick, favoriteIconResource, favoriteIconBoldResource);
        }
    }
}
