/*
 * Request body for relevant startups: the language goes through BaseRequestBody and the user id is
 * serialized as user_id.
 */
package com.norbebex.africa2019.data.relevent_startups.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class RelevantStartupRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private final String userId;

    public RelevantStartupRequestBody(String lang , String userId) {
        super(lang);
        this.userId = userId;
    }
}
