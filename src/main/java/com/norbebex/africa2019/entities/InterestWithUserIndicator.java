/*
 * Extends Industry with the JSON "interested" field, kept as the raw string, which marks the item
 * as of interest or not.
 */
package com.norbebex.africa2019.entities;

import com.google.gson.annotations.SerializedName;

public class InterestWithUserIndicator extends Industry {
    @SerializedName("interested")
    String isInterested;

    public String getIsInterested() {
        return isInterested;
    }

    public void setIsInterested(String isInterested) {
        this.isInterested = isInterested;
    }
}
