package com.norbebex.africa2019.data.time_slots.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class TimeSlotsRequestBody extends BaseRequestBody {

    /**
     * The user whose free slots are asked for.
     */
    @SerializedName("receiver_id")
    private final String receiverId;

    public TimeSlotsRequestBody(String lang, String receiverId) {
        super(lang);
        this.receiverId = receiverId;
    }
}
