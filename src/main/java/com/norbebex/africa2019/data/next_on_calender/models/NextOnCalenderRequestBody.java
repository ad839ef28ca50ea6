/*
 * Request body for the next-on-calendar call, adding the user id as "user_id" beside the inherited
 * "lang" field.
 */
package com.norbebex.africa2019.data.next_on_calender.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class NextOnCalenderRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private final String userId;

    public NextOnCalenderRequestBody(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
