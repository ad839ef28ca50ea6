/*
 * Forms one day of the sectioned agenda list. The first item of the SectionedDate is drawn as the
 * header and the rest as content rows, using the two layouts from SectionParameters. The click
 * listener and lastIndex pass through to every holder created here. addToCalendarChanged, clear
 * and replaceAll change the held list after construction, and clear and replaceAll also notify the
 * adapter.
 */
package com.norbebex.africa2019.presentation.main.agenda.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.SectionedDate;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AgendaSection extends Section {
    private List<AgendaItem> agendaItems = new ArrayList<>();
    private ClickListener clickListener;

    private int lastIndex;

    public AgendaSection(SectionedDate<AgendaItem> sectionedDate, ClickListener clickListener, int lastIndex) {
        super(SectionParameters.builder().headerResourceId(R.layout.agenda_item_day_start).itemResourceId(R.layout.agenda_item).build());
        // The items are copied into the section's own list, so adding or removing items here
        // leaves the source list unchanged.
        agendaItems.addAll(sectionedDate.getListData());
        this.clickListener = clickListener;
        this.lastIndex = lastIndex;
    }

    @Override
    public int getContentItemsTotal() {
        // The header shows item 0, so 3 items give 2 content rows and an empty list gives 0.
        return agendaItems.size() < 1 ? 0 : agendaItems.size()-1;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new AgendaHeaderViewHolder(view, clickListener);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        AgendaHeaderViewHolder headerViewHolder = (AgendaHeaderViewHolder) holder;

        headerViewHolder.bind(agendaItems);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new AgendaItemViewHolder(view, clickListener, lastIndex);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        AgendaItemViewHolder itemHolder = (AgendaItemViewHolder) holder;

        // The header holds item 0, so content position 0 maps to item 1 and position 1 maps to
        // item 2.
        itemHolder.bind(agendaItems.get(position+1), lastIndex);
    }

    public interface ClickListener {
        void onItemClicked(AgendaItem agendaItem);
        void onAddToCalendarClicked(AgendaItem agendaItem);
    }

    public void addToCalendarChanged(AgendaItem agendaItem) {
        // indexOf uses equals, so an equal but separate instance finds the held item and copies
        // its flag onto it; no adapter notification is sent here.
        int i = agendaItems.indexOf(agendaItem);
        if(i < 0){
            return;
        }
        AgendaItem existingItem = agendaItems.get(i);
        existingItem.setAddedToCalender(agendaItem.getAddedToCalender());
    }

    public void clear(SectionedRecyclerViewAdapter adapter) {
        // The size is taken before clear() resets it to 0, so the removal notice covers every row
        // that was there.
        int size = agendaItems.size();
        agendaItems.clear();
        adapter.notifyItemRangeRemovedFromSection(this, 0, size);
        adapter.removeSection(this);
        adapter.notifyDataSetChanged();
    }

    /**
     * For each index i of the filtered data, this appends the new item at i if it is absent, then
     * drops the old item at i if the new data lacks it.
     */
    public void replaceAll(SectionedRecyclerViewAdapter adapter, SectionedDate<AgendaItem> filtered) {
        for (int i = 0; i < filtered.getListData().size(); ++i) {
            final List<AgendaItem> newData = filtered.getListData();
            updateData(adapter, newData, agendaItems, i);
        }
    }

    private void updateData(SectionedRecyclerViewAdapter adapter, List<AgendaItem> newData, List<AgendaItem> oldData, int rowNumber) {
        updateAddedData(adapter, newData, oldData, rowNumber);
        updateRemovedData(adapter, newData, oldData, rowNumber);
    }

    private void updateAddedData(SectionedRecyclerViewAdapter adapter, List<AgendaItem> newData, List<AgendaItem> oldData, int rowNumber) {
        final AgendaItem newItem = newData.get(rowNumber);
        if (!oldData.contains(newItem)) {
            // New items are always appended, so the notified position is the last index in the
            // section.
            oldData.add(newItem);
            adapter.notifyItemInsertedInSection(this, oldData.size()-1);
        }
    }

    private void updateRemovedData(SectionedRecyclerViewAdapter adapter, List<AgendaItem> newData, List<AgendaItem> oldData, int rowNumber) {
        final AgendaItem oldItem = oldData.get(rowNumber);
        if (!newData.contains(oldItem)) {
            // The index is read before removal, so the notification reports where the item was.
            final int position = oldData.indexOf(oldItem);
            oldData.remove(oldItem);
            adapter.notifyItemRemovedFromSection(this, position);
        }
    }
}
