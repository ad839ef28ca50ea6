/*
 * Request body for the meetings list: the base language plus the user id, sent under the JSON name
 * user_id.
 */
package com.norbebex.africa2019.data.meetings.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class MeetingsRequestBody extends BaseRequestBody {
    @SerializedName("user_id")
    private final String userId;

    public MeetingsRequestBody(String lang,
                               String userId) {
        super(lang);
        this.userId = userId;
    }
}
