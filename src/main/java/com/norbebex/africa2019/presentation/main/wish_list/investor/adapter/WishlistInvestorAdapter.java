/*
 * Backs the wish-list RecyclerView with a list of investors, binds each row's image and text, and
 * forwards row taps and remove taps to the two listener interfaces. The list changes only through
 * replaceData, removeItem, addItem and likeChanged. Each of these makes the matching notify call,
 * so the item animator runs for exactly the rows that changed.
 */
package com.norbebex.africa2019.presentation.main.wish_list.investor.adapter;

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
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WishlistInvestorAdapter extends RecyclerView.Adapter<WishlistInvestorAdapter.InvestorsViewHolder> {


    private OnRemoveClickListener onRemoveClickListener;
    private Picasso picasso;
    private ClickListener clickListener;
    /**
     * The list starts empty, so getItemCount is 0 until the first replaceData.
     */
    private List<Investor> items = new ArrayList<>();

    public WishlistInvestorAdapter(Picasso picasso, OnRemoveClickListener onRemoveClickListener, ClickListener clickListener) {
        this.picasso = picasso;
        this.onRemoveClickListener = onRemoveClickListener;
        this.clickListener = clickListener;
    }

    @Override
    public InvestorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvestorsViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_investor_wishlist, parent, false));
    }

    @Override
    public void onBindViewHolder(InvestorsViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The investor is found with indexOf, so the match depends on Investor.equals rather than on
     * object identity. It is removed only when its favourite flag is "0"; any other value leaves
     * the list unchanged. For example, with [A, B, C] and a result for B with favourite "0", index
     * is 1, so B is removed and notifyItemRemoved(1) is called.
     */
    public void likeChanged(Investor investor) {
        int index = items.indexOf(investor);
        Investor item = items.get(index);
        if (investor.getFavourite().equals("0")) {
            items.remove(item);
            notifyItemRemoved(index);
        }
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(Investor investor, int position);
    }

    public interface ClickListener {
        void onItemClick(Investor investor, ImageView imageView);
    }

    class InvestorsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.investor_image)
        CircleImageView investorImage;
        @BindView(R.id.image_pb)
        ProgressBar imagePb;
        @BindView(R.id.investor_tv_name)
        TextView investorTvName;
        @BindView(R.id.investor_tv_company)
        TextView investorTvPosition;
        @BindView(R.id.remove_btn)
        View removeBtn;

        InvestorsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            // The investor is read at bind time, and both click listeners capture this instance,
            // which is the investor the fragment later receives.
            Investor investor = items.get(position);

            ImageLoaderUtil.loadImageWithProgress(picasso, investorImage, imagePb, investor.getImage());
            investorTvName.setText(investor.getName());
            investorTvPosition.setText(investor.getTitle());

            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects rows removed or added
                    // since binding. A row already removed has none and is not reported again.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        onRemoveClickListener.onRemoveClick(investor, getAdapterPosition());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image view is passed along so the fragment can use it as the shared
                    // element of the transition.
                    clickListener.onItemClick(investor, investorImage);
                }
            });
        }
    }

    public void replaceData(List<Investor> investors) {
        // The given list object is adopted as is, so later removeItem and addItem calls change
        // that same list.
        this.items = investors;
        this.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The position must lie between 0 and size - 1 of the current list.
        this.items.remove(position);
        this.notifyItemRemoved(position);
    }

    public void addItem(Investor investor, int position) {
        // The position may equal the size, which appends; the fragment clamps its restore position
        // to the item count so that it stays in this range.
        this.items.add(position, investor);
        this.notifyItemInserted(position);
    }
}
