package com.norbebex.africa2019.domain.sortedlist;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;

/**
 * A SortedList callback that orders and matches items with the Comparator and reports every
 * change to the adapter.
 */
public class SortedListCallback<T> {
    private final RecyclerView.Adapter adapter;
    private final Comparator<T> comparator;

    public SortedListCallback(RecyclerView.Adapter adapter, Comparator<T> comparator) {
        this.adapter = adapter;
        this.comparator = comparator;
    }

    public SortedList.Callback<T> getCallback() {
        return new SortedList.Callback<T>() {
            @Override
            public int compare(T o1, T o2) {
                return comparator.compare(o1, o2);
            }

            @Override
            public void onChanged(int position, int count) {
                adapter.notifyItemRangeChanged(position, count);
            }

            // Contents count as unchanged only for the very same object, so a re-added item is
            // bound again.
            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areItemsTheSame(T item1, T item2) {
                return comparator.areSame(item1, item2);
            }

            @Override
            public void onInserted(int position, int count) {
                adapter.notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                adapter.notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        };
    }
}
