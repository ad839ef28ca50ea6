/*
 * Gson request body for deleting time slots: the language goes to the base class, and the user id
 * and slot ids are sent under the keys user_id and timeslotIds.
 */
package com.norbebex.africa2019.data.delete_time_slot.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

import java.util.List;

public class DeleteTimeSlotRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private final String userId;
    @SerializedName("timeslotIds")
    private final List<String> timeSlotIds;


    public DeleteTimeSlotRequestBody(String lang, String userId, List<String> timeSlotIds) {
        super(lang);
        this.userId = userId;
        this.timeSlotIds = timeSlotIds;
    }
}
