/*
 * Shows a list of Industry tags and tracks which ones the user has picked, keeping the picks apart
 * from the list so that a selection survives replaceData or add. Each holder's bindData paints its
 * tag selected or unselected and wires a tap to toggle. Toggle updates the set and redraws every
 * row, and getSelected reads the picks back.
 */
package com.norbebex.africa2019.presentation.complete_profile.pick_interests.adapter;

import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.util.TagItemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Interest tags. The factory picks the selection mode: several tags, one tag, or none (read only).
 * Selection is kept in a set, so it is matched through Industry.equals (by id).
 */
public class InterestsAdapter extends RecyclerView.Adapter<InterestsAdapter.InterestViewHolder> {

    private enum SelectionMode {
        multi,
        single,
        none
    }

    /**
     * This is always the adapter's own copy, so add never changes the caller's list; getItems,
     * though, returns this list itself.
     */
    private ArrayList<Industry> items;
    /**
     * May hold industries that are no longer in items, because replaceData does not clear it.
     */
    private ArraySet<Industry> selected;
    private SelectionMode selectionMode;

    private InterestsAdapter(List<Industry> items, ArraySet<Industry> selected, SelectionMode selectionMode) {
        this.items = items == null ? new ArrayList<Industry>() : new ArrayList<>(items);
        this.selected = selected == null ? new ArraySet<Industry>() : new ArraySet<>(selected);
        this.selectionMode = selectionMode;
    }

    public static InterestsAdapter withMultiSelectableInterests(List<Industry> items, ArraySet<Industry> selected) {
        return new InterestsAdapter(items, selected, SelectionMode.multi);
    }

    public static InterestsAdapter withSingleSelectableInterests(List<Industry> items, ArraySet<Industry> selected) {
        return new InterestsAdapter(items, selected, SelectionMode.single);
    }

    public static InterestsAdapter withUnselectableInterests() {
        return new InterestsAdapter(null, null, SelectionMode.none);
    }

    @Override
    public InterestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InterestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(InterestViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list empties the adapter.
     */
    public void replaceData(List<Industry> data) {
        items = data == null ? new ArrayList<Industry>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void add(List<Industry> data) {
        if (data == null)
            return;
        int start = items.size();
        items.addAll(data);
        // Announces only the new rows: with 3 items and 2 added, positions 3 and 4 are inserted.
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * The selected items in list order.
     */
    public List<Industry> getSelected() {
        // Walks items rather than the set: for items [A, B, C] with B and A selected it returns
        // [A, B], and a selected industry that is missing from items is left out.
        List<Industry> result = new ArrayList<>();
        for (Industry item : items) {
            if (selected.contains(item))
                result.add(item);
        }
        return result;
    }

    public ArrayList<Industry> getItems() {
        return items;
    }

    private void toggle(Industry industry) {
        if (selected.contains(industry)) {
            selected.remove(industry);
        } else {
            // Single mode keeps at most one tag selected.
            if (selectionMode == SelectionMode.single)
                selected.clear();
            selected.add(industry);
        }
        // Every row is rebound because in single mode the previously selected tag, wherever it
        // sits, has to repaint as unselected.
        notifyDataSetChanged();
    }

    class InterestViewHolder extends RecyclerView.ViewHolder {
        View tagContainer;
        TextView tagTv;

        InterestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(final Industry industry) {
            tagTv.setText(industry.getTitle());
            // Read-only tags get the non-selectable look, and a tap on them does nothing.
            if (selectionMode == SelectionMode.none) {
                TagItemUtils.notSelectabe(itemView.getContext(), tagContainer, tagTv);
                itemView.setOnClickListener(null);
                return;
            }
            if (selected.contains(industry))
                TagItemUtils.selected(itemView.getContext(), tagContainer, tagTv);
            else
                TagItemUtils.unselected(itemView.getContext(), tagContainer, tagTv);
            // A new listener is set on every bind, so a recycled row toggles the industry it now
            // shows and not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggle(industry);
                }
            });
        }
    }
}
