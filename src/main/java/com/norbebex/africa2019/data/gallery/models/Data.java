package com.norbebex.africa2019.data.gallery.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.entities.GalleryItem;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("gallery")
    private List<GalleryItem> galleryItems;

    /**
     * Accepted meetings still waiting for the user's feedback.
     */
    @SerializedName("feedback")
    private ArrayList<Feedback> feedbackArrayList;

    public List<GalleryItem> getGalleryItems() {
        return galleryItems;
    }

    public ArrayList<Feedback> getFeedbackArrayList() {
        return feedbackArrayList;
    }
}
