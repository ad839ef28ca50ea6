/*
 * Shows a speaker's agenda items in a RecyclerView, one row each, with title, time range, date and
 * an add or remove calendar control. Callers fill the rows through replaceAll and bracket each
 * calendar request with loadingStarted and loadingStopped. While an item's id is in loadingItems,
 * its row shows a progress bar in place of the calendar icon. Row and calendar clicks go to the
 * AgendaSection.ClickListener with the item at that position, and every change redraws all rows
 * with notifyDataSetChanged.
 */
package com.norbebex.africa2019.presentation.main.attendee.details.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.presentation.main.agenda.adapter.AgendaSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class SpeakerAgendaItemsAdapter extends RecyclerView.Adapter<SpeakerAgendaItemsAdapter.SpeakerAgendaItemsViewHolder> {
    /**
     * getItems returns this list itself, so changes made through it appear at the next bind.
     */
    private ArrayList<AgendaItem> items = new ArrayList<>();
    /**
     * Ids of items whose calendar request is running; because it is a set, starting the same id
     * twice leaves one entry that a single stop removes.
     */
    private HashSet<String> loadingItems = new HashSet<>();
    private AgendaSection.ClickListener clickListener;

    public SpeakerAgendaItemsAdapter(AgendaSection.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public SpeakerAgendaItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpeakerAgendaItemsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_speaker_agenda, parent, false));
    }

    @Override
    public void onBindViewHolder(SpeakerAgendaItemsViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given items in order, so later changes to the caller's collection do not reach
     * the rows.
     */
    public void replaceAll(Collection<AgendaItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void loadingStarted(AgendaItem agendaItem) {
        loadingItems.add(agendaItem.getId());
        notifyDataSetChanged();
    }

    /**
     * The id is removed even when the item is no longer listed; in that case the method returns
     * without a redraw.
     */
    public void loadingStopped(AgendaItem agendaItem) {
        loadingItems.remove(agendaItem.getId());
        // indexOf relies on AgendaItem.equals to find the listed copy, which then takes the new
        // calendar flag from the given item.
        int index = items.indexOf(agendaItem);
        if (index < 0) {
            return;
        }
        AgendaItem item = items.get(index);
        item.setAddedToCalender(agendaItem.getAddedToCalender());
        notifyDataSetChanged();
    }

    public ArrayList<AgendaItem> getItems() {
        return items;
    }



    class SpeakerAgendaItemsViewHolder extends RecyclerView.ViewHolder {

        TextView agendaTitle;
        TextView agendaDate;
        TextView agendaFromTo;
        ImageView addToCalenderIcon;
        ProgressBar pb;
        TextView addToCalendarText;
        View addToCalendar;

        SpeakerAgendaItemsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {

            bindData(position);
            bindClickListners(position);
        }

        private void bindClickListners(final int position) {
            // Both listeners capture the position from bind time and read whatever item sits at
            // that index when clicked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClicked(items.get(position));
                }
            });

            addToCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onAddToCalendarClicked(items.get(position));
                }
            });
        }

        private void bindData(int position) {
            AgendaItem agendaItem = items.get(position);
            agendaTitle.setText(agendaItem.getTitle());



            // For example, "09:00" and "10:30" give "09:00 - 10:30".
            String fromTo = agendaItem.getTimeFrom() + " - " + agendaItem.getTimeTo();

            agendaFromTo.setText(fromTo);

            // While loading, only the progress bar and icon change; the date and the calendar
            // label keep their previous text.
            if (loadingItems.contains(agendaItem.getId())) {
                pb.setVisibility(View.VISIBLE);
                addToCalenderIcon.setVisibility(View.GONE);
            } else {
                pb.setVisibility(View.GONE);
                // The flag is a string and only "1" counts as in the calendar; equals is called on
                // the flag itself, so a null flag throws.
                boolean inCalender = agendaItem.getAddedToCalender().equals("1");
                String dateText = agendaItem.getDateString(itemView.getContext());
                agendaDate.setText(dateText);
                addToCalendarText.setText(inCalender ? itemView.getContext().getText(R.string.remove_from_calendar) : itemView.getContext().getText(R.string.add_to_my_calendar));
                // The icon is shown only for items not yet in the calendar, while the label
                // switches between the remove and add texts.
                addToCalenderIcon.setVisibility(inCalender ? View.GONE : View.VISIBLE);
                addToCalenderIcon.setImageResource(R.mipmap.add_to_calender_icon);
            }

        }
    }
}
