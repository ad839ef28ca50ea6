/*
 * Gson request body for toggling an agenda item in the user's calendar. It adds user id, agenda id
 * and a flag to the language held by BaseRequestBody.
 */
package com.norbebex.africa2019.data.agenda.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class AddToCalendarRequestBody extends BaseRequestBody {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("agenda_id")
    private String agendaId;
    /**
     * The JSON key comes from this annotation string, not from the field name. The repository
     * passes "1" to add and "0" to remove.
     */
    @SerializedName("adddedtocalender")
    private String addToCalendar;

    public AddToCalendarRequestBody(String language,String userId, String agendaId, String addToCalendar) {
        super(language);
        this.userId = userId;
        this.agendaId = agendaId;
        this.addToCalendar = addToCalendar;
    }

    public String getUserId() {
        return userId;
    }

    public String getAgendaId() {
        return agendaId;
    }

    public String getAddToCalendar() {
        return addToCalendar;
    }
}
