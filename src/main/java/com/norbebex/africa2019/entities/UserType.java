/*
 * Holds one user type, an id with a display title, read from JSON through Gson and passed as a
 * Parcelable that holds the id and then the title.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UserType implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public static final Creator<UserType> CREATOR = new Creator<UserType>() {
        @Override
        public UserType createFromParcel(Parcel in) {
            return new UserType(in);
        }

        @Override
        public UserType[] newArray(int size) {
            return new UserType[size];
        }
    };

    /**
     * Must read id then title, the order in which writeToParcel writes them.
     */
    protected UserType(Parcel in) {
        id = in.readString();
        title = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserType)) return false;
        UserType userType = (UserType) o;
        // Only the id decides equality, so a type reloaded with a changed title still matches one
        // already held in a selection set.
        return Objects.equals(id, userType.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }
}
