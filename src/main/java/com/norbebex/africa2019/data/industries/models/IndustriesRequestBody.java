/*
 * Request payload for the industries call. It holds the language itself, which Gson serializes
 * under the JSON key "lang".
 */
package com.norbebex.africa2019.data.industries.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndustriesRequestBody {

    @SerializedName("lang")
    @Expose
    private String language;

    public IndustriesRequestBody(final String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
