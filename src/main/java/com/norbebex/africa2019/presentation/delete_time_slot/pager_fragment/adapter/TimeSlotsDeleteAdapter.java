/*
 * Shows time slots as tags and keeps a second list of the slots tapped for deletion. Callers read
 * that list through getPicked and may edit it directly. replaceData swaps in a new slot list and
 * empties the picks, so any picks a caller restores must be added after calling it. Each holder
 * reads picked when it is bound, so a recycled row shows the state of the slot it now displays.
 */
package com.norbebex.africa2019.presentation.delete_time_slot.pager_fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.TimeSlot;
import com.norbebex.africa2019.util.TagItemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Slot tags that toggle between unselected and delete-selected when tapped.
 */
public class TimeSlotsDeleteAdapter extends RecyclerView.Adapter<TimeSlotsDeleteAdapter.TimeSlotViewHolder> {

    private List<TimeSlot> timeSlots = new ArrayList<>();
    /**
     * contains and remove go through TimeSlot.equals, so two equal slots count as one pick.
     * Entries stay in tapping order.
     */
    private List<TimeSlot> picked = new ArrayList<>();

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeSlotViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delete_time_slot_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        holder.bind(timeSlots.get(position));
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    public void replaceData(List<TimeSlot> timeSlots) {
        // Stores the caller's list itself, not a copy, so later edits to that list show once the
        // adapter is notified again.
        this.timeSlots = timeSlots;
        picked.clear();
        notifyDataSetChanged();
    }

    public List<TimeSlot> getPicked() {
        return picked;
    }

    class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        TextView timeTv;

        TimeSlotViewHolder(View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.time_tv);
        }

        void bind(final TimeSlot timeSlot) {
            timeTv.setText(timeSlot.getFrom().concat(" - ").concat(timeSlot.getTo()));
            showState(picked.contains(timeSlot));
            // A fresh listener on each bind captures this slot, so a reused row toggles the slot
            // it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picked.contains(timeSlot)) picked.remove(timeSlot);
                    else picked.add(timeSlot);
                    // The tag style is re-read from picked after the toggle, so the look always
                    // matches the list.
                    showState(picked.contains(timeSlot));
                }
            });
        }

        private void showState(boolean isPicked) {
            if (isPicked) TagItemUtils.deleteSelected(itemView.getContext(), timeTv, timeTv);
            else TagItemUtils.unselected(itemView.getContext(), timeTv, timeTv);
        }
    }
}
