/*
 * Request payload for saving available time ranges, serialized with Gson under the keys shown. The
 * language is passed up to BaseRequestBody.
 */
package com.norbebex.africa2019.data.add_time_range.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;
import com.norbebex.africa2019.entities.AvailableDate;

import java.util.ArrayList;

public class AddTimeRangeRequestBody extends BaseRequestBody {

    /**
     * The list is kept by reference, so later changes to the caller's list before serialization
     * show up in the request.
     */
    @SerializedName("availableTimes")
    private final ArrayList<AvailableDate> availableDates;
    @SerializedName("user_id")
    private final String userId;

    public AddTimeRangeRequestBody(String lang, ArrayList<AvailableDate> availableDates, String userId) {
        super(lang);
        this.availableDates = availableDates;
        this.userId = userId;
    }
}
