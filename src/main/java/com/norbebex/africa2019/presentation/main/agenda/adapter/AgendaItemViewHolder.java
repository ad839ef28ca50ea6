/*
 * Shows one agenda item that follows a day's first item, with its title, time range and calendar
 * label, and always hides the triangle. The row tap reports the item through onItemClicked. A tap
 * on the calendar frame reaches onViewClicked through the binding class and reports current
 * through onAddToCalendarClicked.
 */
package com.norbebex.africa2019.presentation.main.agenda.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.AgendaItem;

public class AgendaItemViewHolder extends RecyclerView.ViewHolder {
    ImageView addIcon;
    TextView itemName;
    TextView itemDuration;
    TextView addToCalendar;
    View triangle;
    View hideableDivider;

    private AgendaSection.ClickListener clickListener;
    private AgendaItem current;
    private int lastIndex;

    public AgendaItemViewHolder(View itemView, AgendaSection.ClickListener clickListener, int lastIndex) {
        super(itemView);
        this.lastIndex = lastIndex;
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    /**
     * last is compared with the adapter position across the whole list, so for last = 9 only the
     * holder at position 9 hides its divider.
     */
    public void bind(AgendaItem agendaItem, int last) {
        current = agendaItem;
        if(last == getAdapterPosition()){
            hideableDivider.setVisibility(View.GONE);
        }

        bindItemInfo(agendaItem);

        setItemClick(agendaItem);
    }

    private void setItemClick(final AgendaItem agendaItem) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClicked(agendaItem);
            }
        });
    }

    private void bindItemInfo(AgendaItem agendaItem) {
        // INVISIBLE keeps the triangle's space in the layout, so rows stay aligned with the
        // header, which is not hidden this way.
        triangle.setVisibility(View.INVISIBLE);
        itemName.setText(agendaItem.getTitle());

        String text = agendaItem.getTimeFrom() + "-"+agendaItem.getTimeTo();

        itemDuration.setText(text);

        // Only the exact string "1" counts as already added to the calendar.
        bindAddedToCalendar(agendaItem.getAddedToCalender().equals("1"));
    }

    private void bindAddedToCalendar(boolean addedToCalendar) {
        if(addedToCalendar){
            addIcon.setVisibility(View.GONE);
            addToCalendar.setText(R.string.remove_from_calendar);
        } else {
            addIcon.setVisibility(View.VISIBLE);
            addToCalendar.setText(R.string.add_to_my_calendar);
        }
    }

    /**
     * This reports the item from the latest bind, which can differ from the one captured by the
     * row click listener.
     */
    public void onViewClicked() {
        clickListener.onAddToCalendarClicked(current);
    }
}
