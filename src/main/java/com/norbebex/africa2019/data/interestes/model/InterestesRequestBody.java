/*
 * Request payload for the interests call: the language via BaseRequestBody, plus the user id,
 * which Gson serializes under "user_id".
 */
package com.norbebex.africa2019.data.interestes.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class InterestesRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private final String userId;

    public InterestesRequestBody(final String lang, final String userId) {
        super(lang);
        this.userId = userId;
    }
}
