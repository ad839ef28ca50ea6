/*
 * Request body for casting a vote, serialized by Gson under the keys user_id, startup_id and vote,
 * next to the language passed to BaseRequestBody.
 */
package com.norbebex.africa2019.data.vote.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class VoteRequestBody extends BaseRequestBody {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("startup_id")
    private String startupId;
    /**
     * A string rather than a boolean, since VoteRepo passes its isYes argument here unchanged.
     */
    @SerializedName("vote")
    private String vote;

    public VoteRequestBody(String lang, String userId, String startupId, String vote) {
        super(lang);
        this.userId = userId;
        this.startupId = startupId;
        this.vote = vote;
    }
}
