/*
 * Gson model for one gallery entry, holding the image path from the JSON "image" field.
 */
package com.norbebex.africa2019.entities;

import com.google.gson.annotations.SerializedName;

public class GalleryItem {
    @SerializedName("image")
    private final String imagePath;

    public GalleryItem(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
