/*
 * Shows a flat list of filter items as check box rows in a RecyclerView. The adapter owns one set
 * of checked items. Each holder's bind reads that set to set its box and installs a listener that
 * adds or removes its item, and getCheckedItems reads the set back against the list. Nothing here
 * clears the set, and FilterItem defines no equals, so matching is by instance.
 */
package com.norbebex.africa2019.presentation.main.filter.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One check box row per filter item. The checked items are kept here, so they outlive the rows
 * and the sheet's view.
 */
public class FilterItemsAdapter extends RecyclerView.Adapter<FilterItemsAdapter.FilterItemViewHolder> {

    private List<FilterItem> filterItems;
    /**
     * An item that is in the set but no longer in the list is simply skipped by getCheckedItems.
     */
    private Set<FilterItem> checkedItems = new HashSet<>();

    public FilterItemsAdapter(List<FilterItem> filterItems) {
        this.filterItems = filterItems;
    }

    @NonNull
    @Override
    public FilterItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_filter, parent, false);
        return new FilterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterItemViewHolder holder, int position) {
        holder.bind(filterItems.get(position));
    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    /**
     * The checked items in list order.
     */
    public List<FilterItem> getCheckedItems() {
        // Walking the list, not the set, fixes the order: items [a, b, c] with c, then a, ticked
        // give [a, c].
        List<FilterItem> checked = new ArrayList<>();
        for (FilterItem filterItem : filterItems) {
            if (checkedItems.contains(filterItem))
                checked.add(filterItem);
        }
        return checked;
    }

    class FilterItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_check)
        CheckBox filterCheck;

        FilterItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final FilterItem filterItem) {
            // The old listener is dropped before setChecked, so a recycled row does not write its
            // previous item's state into this one.
            filterCheck.setOnCheckedChangeListener(null);
            filterCheck.setText(filterItem.getFilterTitle());
            filterCheck.setChecked(checkedItems.contains(filterItem));
            // No notify is needed here, since nothing else in the row depends on the check.
            filterCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                    checkedItems.add(filterItem);
                else
                    checkedItems.remove(filterItem);
            });
        }
    }
}
