/*
 * Holds one information item whose four string fields Gson fills from the JSON keys named in the
 * annotations, and which can be passed through a Parcel: CREATOR rebuilds it with the Parcel
 * constructor from the strings that writeToParcel wrote.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Information implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("description")
    private String description;

    public static final Creator<Information> CREATOR = new Creator<Information>() {
        @Override
        public Information createFromParcel(Parcel in) {
            return new Information(in);
        }

        @Override
        public Information[] newArray(int size) {
            return new Information[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order on one
     * side only puts each value into the wrong field.
     */
    protected Information(Parcel in) {
        id = in.readString();
        title = in.readString();
        image = in.readString();
        description = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id has no getter but is still written, so it survives a parcel round trip.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(description);
    }
}
