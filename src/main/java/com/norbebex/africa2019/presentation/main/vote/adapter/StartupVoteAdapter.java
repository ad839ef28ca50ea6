/*
 * Adapter for the vote rows. It holds the displayed list, which add replaces wholesale, and a set
 * of startups whose vote request is pending. Each bind loads the image through Picasso, shows the
 * name and the optional industry, and draws the vote button from the pending set and the voted
 * flag. Taps go to ClickListener, and a vote tap also marks the row pending until the caller calls
 * setProgressEnd and rebinds.
 */
package com.norbebex.africa2019.presentation.main.vote.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.entities.VoteStartup;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;

public class StartupVoteAdapter extends RecyclerView.Adapter<StartupVoteAdapter.StartupVoteViewHolder> {

    private ArrayList<VoteStartup> items = new ArrayList<>();
    private Picasso picasso;
    private ClickListener clickListener;
    /**
     * Membership relies on VoteStartup equality through ArraySet; the fragment passes back the
     * same object it received in onVote, so removal matches it.
     */
    ArraySet<VoteStartup> inProgressStartups = new ArraySet<>();

    public interface ClickListener {
        void onItemClick(Startup startup);
        void onVote(VoteStartup voteStartup);
    }

    public StartupVoteAdapter(Picasso picasso, ClickListener clickListener) {
        this.picasso = picasso;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public StartupVoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StartupVoteViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.vote_startup_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StartupVoteViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list rather than appending. Example: with 3 old and 5 new items it notifies
     * removal of positions 0–2, then insertion of positions 0–4, which the fragment's slide-in
     * animator plays.
     */
    public void add(Collection<VoteStartup> itemsCollection) {
        int oldSize = items.size();
        items.clear();
        // oldSize is read before clear, because the removal range needs the previous count.
        notifyItemRangeRemoved(0, oldSize);
        items.addAll(itemsCollection);
        notifyItemRangeInserted(0, itemsCollection.size());
    }

    public void setProgressEnd(VoteStartup voteStartup) {
        // Only clears the pending mark; the row keeps its spinner until it is rebound.
        inProgressStartups.remove(voteStartup);
    }

    class StartupVoteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.startup_image)
        ImageView startupImage;
        @BindView(R.id.startup_image_pb)
        ProgressBar startupImagePb;
        @BindView(R.id.startup_name)
        TextView startupName;
        @BindView(R.id.industry_tv)
        TextView industryTv;
        @BindView(R.id.vote_frame)
        FrameLayout voteFrame;
        @BindView(R.id.vote)
        TextView voteText;
        @BindView(R.id.votePb)
        ProgressBar voteProgressBar;

        StartupVoteViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * position indexes items directly, so the list must not change between notification and
         * binding.
         */
        void bind(int position) {
            VoteStartup voteStartup = items.get(position);
            ImageLoaderUtil.loadImageWithProgress(picasso, startupImage, startupImagePb, voteStartup.getImage());
            startupName.setText(voteStartup.getName());
            // A row without an industry hides the field; VISIBLE is set again in the other branch
            // because recycled holders keep the previous row's visibility.
            if (voteStartup.getIndustry() != null) {
                industryTv.setText(voteStartup.getIndustry().getTitle());
                industryTv.setVisibility(View.VISIBLE);
            } else {
                industryTv.setVisibility(View.GONE);
            }
            initState(voteStartup);
            setClickListeners(voteStartup);
        }

        private void setClickListeners(VoteStartup voteStartup) {
            setVoteClick(voteStartup);
            setItemClick(voteStartup);
        }

        private void setVoteClick(VoteStartup voteStartup) {

            voteFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, then the row is marked pending and switched to
                    // the spinner at once, without waiting for a rebind.
                    clickListener.onVote(voteStartup);
                    inProgressStartups.add(voteStartup);
                    setStateInProgress();
                }
            });
        }

        /**
         * The pending state and the voted state are set independently on every bind, because a
         * recycled holder still shows whatever the last row left.
         */
        private void initState(VoteStartup voteStartup) {
            if (inProgressStartups.contains(voteStartup)) {
                setStateInProgress();
            } else {
                setStateOutOfProgress();
            }

            if (voteStartup.isVoted()) {
                setVotedState();
            } else {
                setUnVotedState();
            }

        }

        private void setUnVotedState() {
            voteFrame.setBackgroundResource(R.drawable.vote_none_selected);
            voteText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimaryDark));
            voteText.setText(itemView.getContext().getString(R.string.vote));
        }

        /**
         * A voted row shows the un_vote label, since the next tap on it sends a "no" vote.
         */
        private void setVotedState() {
            voteFrame.setBackgroundResource(R.drawable.vote_selected);
            voteText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            voteText.setText(itemView.getContext().getString(R.string.un_vote));
        }

        private void setStateOutOfProgress() {
            voteProgressBar.setVisibility(ProgressBar.GONE);
            voteFrame.setVisibility(FrameLayout.VISIBLE);
        }

        /**
         * Hiding the vote frame while the spinner shows prevents a second tap before the response
         * arrives.
         */
        private void setStateInProgress() {
            voteProgressBar.setVisibility(ProgressBar.VISIBLE);
            voteFrame.setVisibility(FrameLayout.GONE);
        }

        private void setItemClick(VoteStartup voteStartup) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(voteStartup);
                }
            });
        }
    }
}
