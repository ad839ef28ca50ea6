/*
 * Response model for the industries call. On top of ApiResponse's fields, Gson fills industryList
 * from the JSON array named "InterestList"; the getter returns null when that key is absent.
 */
package com.norbebex.africa2019.data.industries.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.ApiResponse;
import com.norbebex.africa2019.entities.Industry;

import java.util.List;

public class IndustriesResponse extends ApiResponse {

    @SerializedName("InterestList")
    @Expose
    private List<Industry> industryList;

    public List<Industry> getIndustryList() {
        return industryList;
    }
}
