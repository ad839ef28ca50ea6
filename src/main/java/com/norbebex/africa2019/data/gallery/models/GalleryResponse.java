/*
 * Maps a response's data field onto a Data object, read and written through the gallery getter and
 * setter.
 */
package com.norbebex.africa2019.data.gallery.models;

import com.google.gson.annotations.SerializedName;

public class GalleryResponse {
    @SerializedName("data")
    private Data gallery;

    public Data getGallery() {
        return gallery;
    }

    public void setGallery(Data gallery) {
        this.gallery = gallery;
    }
}
