/*
 * Shows the first agenda item of a day section as that section's header row, with its day number,
 * month name, title, time range and an add or remove calendar label. ButterKnife.bind fills the
 * view fields from the layout, and bind(list) then takes item 0, fills every view and sets a row
 * click that passes the item to the section's ClickListener. Tapping the calendar frame calls
 * onViewClicked, which reports the item that the latest bind stored in current.
 */
package com.norbebex.africa2019.presentation.main.agenda.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.AgendaItem;

import java.text.ParseException;
import java.util.List;

public class AgendaHeaderViewHolder extends RecyclerView.ViewHolder {

    private AgendaSection.ClickListener clickListener;

    TextView dayOfMonth;

    TextView month;

    TextView addToCalendar;

    ImageView addIcon;

    ImageView dividerHideable;

    TextView itemName;

    TextView itemDuration;

    private AgendaItem current;

    public AgendaHeaderViewHolder(View itemView, AgendaSection.ClickListener clickListener) {
        super(itemView);
        // This must run before any bind, because it sets the view fields; without it they stay
        // null.
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    /**
     * The list must be non-empty, since get(0) throws on an empty one.
     */
    public void bind(final List<AgendaItem> agendaItems) {
        final AgendaItem agendaItem = agendaItems.get(0);

        setDay(agendaItem);

        setMonth(agendaItem);

        hideTopDividerIfFirstItem();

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

    private void bindItemInfo(final AgendaItem agendaItem) {
        current = agendaItem;

        itemName.setText(agendaItem.getTitle());

        String text = agendaItem.getTimeFrom() + "-"+agendaItem.getTimeTo();

        itemDuration.setText(text);

        // The flag is a string and only exactly "1" counts as added; any other value shows the add
        // label.
        bindAddedToCalendar(agendaItem.getAddedToCalender().equals("1"));
    }

    private void bindAddedToCalendar(boolean addedToCalendar) {
        // Both branches set the icon and the label, so a recycled holder never keeps the previous
        // item's state.
        if(addedToCalendar){
            addIcon.setVisibility(View.GONE);
            addToCalendar.setText(R.string.remove_from_calendar);
        } else {
            addIcon.setVisibility(View.VISIBLE);
            addToCalendar.setText(R.string.add_to_my_calendar);
        }
    }

    private void hideTopDividerIfFirstItem() {
        // The adapter position covers the whole list, so only the header of the first section
        // loses its top divider; a recycled header gets it back.
        if(getAdapterPosition() == 0){
            dividerHideable.setVisibility(View.GONE);
        } else {
            dividerHideable.setVisibility(View.VISIBLE);
        }
    }

    private void setMonth(AgendaItem agendaItem) {
        try {
            month.setText(agendaItem.getMonthName());
        } catch (ParseException e) {
            e.printStackTrace();
            month.setText("");
        }
    }

    private void setDay(AgendaItem agendaItem) {
        try {
            int dayNumber = agendaItem.getDayNumber();
            dayOfMonth.setText(String.valueOf(dayNumber));
        } catch (ParseException e) {
            e.printStackTrace();
            dayOfMonth.setText("");
        }
    }

    /**
     * current is set in bindItemInfo, so this holds null until the first bind.
     */
    public void onViewClicked() {
        clickListener.onAddToCalendarClicked(current);
    }
}
