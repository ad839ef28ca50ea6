/*
 * Carries the language through BaseRequestBody and the user id, serialized as user_id, for the
 * relevant-investors request.
 */
package com.norbebex.africa2019.data.relevant_investors.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class RelevantInvestorRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private final String userId;

    public RelevantInvestorRequestBody(String lang , String userId) {
        super(lang);
        this.userId = userId;
    }
}
