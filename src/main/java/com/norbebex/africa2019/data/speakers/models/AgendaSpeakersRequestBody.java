/*
 * Request body for an agenda item's speakers: the base body carries the language and this class
 * adds the item id, sent as agenda_id.
 */
package com.norbebex.africa2019.data.speakers.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class AgendaSpeakersRequestBody extends BaseRequestBody {

    @SerializedName("agenda_id")
    private final String agendaId;

    public AgendaSpeakersRequestBody(String envLang, String agendaId) {
        super(envLang);
        this.agendaId = agendaId;
    }
}
