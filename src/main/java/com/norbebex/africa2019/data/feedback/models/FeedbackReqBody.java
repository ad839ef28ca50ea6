package com.norbebex.africa2019.data.feedback.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class FeedbackReqBody extends BaseRequestBody {

    @SerializedName("user_id")
    private final String userId;
    @SerializedName("meeting_id")
    private final String meetingId;
    @SerializedName("feedback")
    private final String feedback;
    @SerializedName("rate")
    private final String rate;
    @SerializedName("remind")
    private final String remind;

    public FeedbackReqBody(String userId, String lang, String meetingId, String feedback, String rate, String remind) {
        super(lang);
        this.userId = userId;
        this.meetingId = meetingId;
        this.feedback = feedback;
        this.rate = rate;
        this.remind = remind;
    }
}
