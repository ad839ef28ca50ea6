/*
 * Request body for fetching startups to vote on, adding the user id under the user_id key to the
 * language given to BaseRequestBody.
 */
package com.norbebex.africa2019.data.vote.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class VoteStartupsRequestBody extends BaseRequestBody {
    public VoteStartupsRequestBody(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }

    @SerializedName("user_id")
    private final String userId;

}
