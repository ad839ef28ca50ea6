/*
 * Request body for the calendar call. It adds the user id, which Gson sends under user_id, to the
 * language held by BaseRequestBody.
 */
package com.norbebex.africa2019.data.calender.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class CalenderRequestBody extends BaseRequestBody {
    @SerializedName("user_id")
    private final String userId;

    public CalenderRequestBody(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
