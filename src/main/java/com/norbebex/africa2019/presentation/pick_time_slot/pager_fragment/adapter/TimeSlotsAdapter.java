/*
 * Shows one day's time slots in a RecyclerView and tracks which one is picked. Rows are inflated
 * from time_slot_item and drawn by TimeSlotViewHolder.bind, which styles a row as selected when
 * its id equals pickedId. A tap sets pickedId, redraws every row, and reports the slot id with
 * this page's id to the listener. unHiglightSlotIfPickedInAnotherPage lets a pick reported from
 * elsewhere clear the highlight here.
 */
package com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.TimeSlot;
import com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment.TimeSlotsDayFragment;
import com.norbebex.africa2019.util.TagItemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The free slots of one day as tags. Tapping a tag highlights it and reports it with this page's
 * id; a pick on another page clears the highlight here.
 */
public class TimeSlotsAdapter extends RecyclerView.Adapter<TimeSlotsAdapter.TimeSlotViewHolder> {

    /**
     * Slots in display order; the list grows only through add.
     */
    private List<TimeSlot> timeSlots = new ArrayList<>();
    private TimeSlotsDayFragment.OnTimeSlotPickedListener onTimeSlotPickedListener;
    /**
     * Identifies this adapter's page in each pick report.
     */
    private String pageId;
    /**
     * Id of the highlighted slot, or null when nothing is picked on this page.
     */
    private String pickedId;

    public TimeSlotsAdapter(TimeSlotsDayFragment.OnTimeSlotPickedListener onTimeSlotPickedListener, String pageId) {
        this.onTimeSlotPickedListener = onTimeSlotPickedListener;
        this.pageId = pageId;
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeSlotViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.time_slot_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        holder.bind(timeSlots.get(position));
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    /**
     * Appends rather than replaces, and notifies only the new range. For example, with 4 slots
     * shown and 3 added, rows 4 to 6 are inserted. A null list is ignored.
     */
    public void add(List<TimeSlot> slots) {
        if (slots == null) return;
        int start = timeSlots.size();
        timeSlots.addAll(slots);
        notifyItemRangeInserted(start, slots.size());
    }

    /**
     * Every page hears of every pick; only the page holding that slot keeps its highlight.
     */
    public void unHiglightSlotIfPickedInAnotherPage(String timeSlotId) {
        // Example: this page has s1 picked. A report of s7 clears the pick and redraws; a report
        // of s1 leaves it as is. This relies on slot ids differing between pages. With nothing
        // picked, nothing happens.
        if (pickedId != null && !pickedId.equals(timeSlotId)) {
            pickedId = null;
            notifyDataSetChanged();
        }
    }

    class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;

        TimeSlotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebinding replaces the row's listener, so the listener always refers to the slot
         * currently shown in this row.
         */
        void bind(final TimeSlot timeSlot) {
            timeTv.setText(timeSlot.getFrom().concat(" - ").concat(timeSlot.getTo()));
            if (timeSlot.getId().equals(pickedId)) {
                TagItemUtils.selected(itemView.getContext(), timeTv, timeTv);
            } else {
                TagItemUtils.unselected(itemView.getContext(), timeTv, timeTv);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickedId = timeSlot.getId();
                    // Redraws all rows so the previously picked row loses its selected style.
                    notifyDataSetChanged();
                    // The listener may be null; the highlight changes either way.
                    if (onTimeSlotPickedListener != null) {
                        onTimeSlotPickedListener.onPicked(timeSlot.getId(), pageId);
                    }
                }
            });
        }
    }
}
