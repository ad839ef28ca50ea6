/*
 * Looks up each view of one speaker agenda row by resource id and stores it into the holder's
 * fields, then clears those fields again on unbind. All seven fields are set together in the
 * constructor. Unbind works only once: a second call finds the target already null and throws.
 */
package com.norbebex.africa2019.presentation.main.attendee.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.africa2019.R;

public class SpeakerAgendaItemsAdapter$SpeakerAgendaItemsViewHolder_ViewBinding implements Unbinder {
    private SpeakerAgendaItemsAdapter.SpeakerAgendaItemsViewHolder target;

    public SpeakerAgendaItemsAdapter$SpeakerAgendaItemsViewHolder_ViewBinding(SpeakerAgendaItemsAdapter.SpeakerAgendaItemsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or the view has
        // another class; the quoted field name is used in that error message.
        target.agendaTitle = Utils.findRequiredViewAsType(source, R.id.agenda_title, "field 'agendaTitle'", TextView.class);
        target.agendaDate = Utils.findRequiredViewAsType(source, R.id.agenda_date, "field 'agendaDate'", TextView.class);
        target.agendaFromTo = Utils.findRequiredViewAsType(source, R.id.agenda_from_to, "field 'agendaFromTo'", TextView.class);
        target.addToCalenderIcon = Utils.findRequiredViewAsType(source, R.id.add_to_calender_icon, "field 'addToCalenderIcon'", ImageView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.addToCalendarText = Utils.findRequiredViewAsType(source, R.id.add_to_calendar_text, "field 'addToCalendarText'", TextView.class);
        // A plain lookup is enough here because the field is typed as View and only receives a
        // click listener.
        target.addToCalendar = Utils.findRequiredView(source, R.id.add_to_calendar, "field 'addToCalendar'");
    }

    @Override
    public void unbind() {
        SpeakerAgendaItemsAdapter.SpeakerAgendaItemsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before nulling the fields makes any repeated call fail at the null
        // check above.
        this.target = null;

        target.agendaTitle = null;
        target.agendaDate = null;
        target.agendaFromTo = null;
        target.addToCalenderIcon = null;
        target.pb = null;
        target.addToCalendarText = null;
        target.addToCalendar = null;
    }
}
