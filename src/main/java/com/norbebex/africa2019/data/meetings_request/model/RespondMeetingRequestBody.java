/*
 * Request body for answering a meeting request. It carries the language from the base class plus
 * the user, the meeting, the accept flag and an attendee count, all as strings under the JSON keys
 * set by @SerializedName.
 */
package com.norbebex.africa2019.data.meetings_request.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class RespondMeetingRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private String userId;

    /**
     * Sent under meeting_id, so the Java name and the wire name differ; renaming this field leaves
     * the JSON key unchanged.
     */
    @SerializedName("meeting_id")
    private String requestId;

    /**
     * A String rather than a boolean, so the caller chooses the exact text the server receives for
     * accept or reject.
     */
    @SerializedName("accepted")
    private String isApproved;

    /**
     * The value is passed through as given; the constructor does not check or convert it.
     */
    @SerializedName("attende_num")
    private String attendeesNumbers;


    public RespondMeetingRequestBody(String lang, String userId, String requestId, String isApproved, String attendeesNum) {
        super(lang);
        this.userId = userId;
        this.requestId = requestId;
        this.isApproved = isApproved;
        this.attendeesNumbers = attendeesNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public String getAttendeesNumbers() {
        return attendeesNumbers;
    }

    public void setAttendeesNumbers(String attendeesNumbers) {
        this.attendeesNumbers = attendeesNumbers;
    }
}
