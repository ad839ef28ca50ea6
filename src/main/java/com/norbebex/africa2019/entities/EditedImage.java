/*
 * Gson model holding an image path read from the JSON "image" field.
 */
package com.norbebex.africa2019.entities;

import com.google.gson.annotations.SerializedName;

public class EditedImage {

    @SerializedName("image")
    private final String imagePath;

    public EditedImage(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
