/*
 * Country row stored by Room and read from JSON. id is the non-null primary key. name and image
 * use country_name and country_image_file as both the column name and the JSON key. Room builds
 * rows through the no-argument constructor and the setters.
 */
package com.norbebex.africa2019.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Entity
public class Country {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    private String id;

    @ColumnInfo(name = "country_name")
    @SerializedName("country_name")
    private String name;

    @ColumnInfo(name = "country_image_file")
    @SerializedName("country_image_file")
    private String image;

    public Country() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
