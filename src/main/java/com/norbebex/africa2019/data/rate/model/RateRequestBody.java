/*
 * Holds the JSON body for adding a rating. The language goes to BaseRequestBody, and the user id,
 * startup id and numeric rate are serialized under user_id, startup_id and rate, with a getter and
 * setter for each.
 */
package com.norbebex.africa2019.data.rate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class RateRequestBody extends BaseRequestBody {

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("startup_id")
    private String startupId;

    @Expose
    @SerializedName("rate")
    private double rate;

    public RateRequestBody(String lang ,String userId, String startupId, double rate) {
        super(lang);
        this.userId = userId;
        this.startupId = startupId;
        this.rate = rate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStartupId() {
        return startupId;
    }

    public void setStartupId(String startupId) {
        this.startupId = startupId;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
