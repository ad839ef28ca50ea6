/*
 * Request body for fetching a user's meeting requests: the language held by the base class plus
 * the user id, sent under the JSON key user_id.
 */
package com.norbebex.africa2019.data.meetings_request.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class MeetingRequestRequestBody extends BaseRequestBody {
    @SerializedName("user_id")
    private String userId;

    public MeetingRequestRequestBody(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }


}
