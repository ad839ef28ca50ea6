/*
 * Holds one partner's name, image, website and category strings, filled from the matching JSON
 * keys by Gson; the class exposes getters only.
 */
package com.norbebex.africa2019.entities.partners;

import com.google.gson.annotations.SerializedName;

public class Partner {

    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("website")
    private String website;
    @SerializedName("category")
    private String category;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getWebsite() {
        return website;
    }

    public String getCategory() {
        return category;
    }
}
