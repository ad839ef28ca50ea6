/*
 * Request body for a speaker's agenda items. It adds the speaker id and user id to the base
 * language field, and Gson sends them as speaker_id and user_id.
 */
package com.norbebex.africa2019.data.attendee.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class SpeakerAgendaItemsRequestBody extends BaseRequestBody {

    @SerializedName("speaker_id")
    private final String speakerId;
    @SerializedName("user_id")
    private final String userId;

    public SpeakerAgendaItemsRequestBody(String lang, String speakerId, String userId) {
        super(lang);
        this.speakerId = speakerId;
        this.userId = userId;
    }
}
