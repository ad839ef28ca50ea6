/*
 * Gson request body for editing interests: the base class holds the language, and the user id,
 * industry id and interest ids are sent under user_id, industry_id and interestIds.
 */
package com.norbebex.africa2019.data.edit_interests.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

import java.util.List;

public class EditInterestsRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private final String userid;
    @SerializedName("industry_id")
    private final String industryId;
    @SerializedName("interestIds")
    private final List<String> interestIds;


    public EditInterestsRequestBody(
            String lang,
            String userid,
            String industryId,
            List<String> interestIds
    ) {
        super(lang);
        this.userid = userid;
        this.industryId = industryId;
        this.interestIds = interestIds;
    }
}
