/*
 * Attendee profile that arrives from JSON and can be passed in a Parcel. No public constructor or
 * setters exist, so values come only from deserialization or from the Parcel constructor. That
 * constructor reads the seven strings in the same order writeToParcel writes them. The type stays
 * a raw string and is resolved on every getType call.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Attendee implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("bio")
    private String bio;
    @SerializedName("company")
    private String company;
    @SerializedName("type")
    private String type;

    public static final Creator<Attendee> CREATOR = new Creator<Attendee>() {
        @Override
        public Attendee createFromParcel(Parcel in) {
            return new Attendee(in);
        }

        @Override
        public Attendee[] newArray(int size) {
            return new Attendee[size];
        }
    };

    protected Attendee(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        image = in.readString();
        bio = in.readString();
        company = in.readString();
        type = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getBio() {
        return bio;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Converts the stored string through User.UserTypes.getUserType on each call. What an unknown
     * or null string maps to is decided there.
     */
    public User.UserTypes getType() {
        return User.UserTypes.getUserType(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(bio);
        dest.writeString(company);
        dest.writeString(type);
    }
}
