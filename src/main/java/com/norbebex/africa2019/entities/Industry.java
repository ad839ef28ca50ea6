/*
 * Industry stored by Room, read from JSON and carried in a Parcel. id is the primary key. The name
 * lives under industry_name as both column and JSON key, but is exposed as title. Investor and
 * Startup nest this type.
 */
package com.norbebex.africa2019.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Entity
public class Industry implements Parcelable {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    private String id;

    @ColumnInfo(name = "industry_name")
    @SerializedName("industry_name")
    private String title;

    public static final Creator<Industry> CREATOR = new Creator<Industry>() {
        @Override
        public Industry createFromParcel(Parcel in) {
            return new Industry(in);
        }

        @Override
        public Industry[] newArray(int size) {
            return new Industry[size];
        }
    };

    public Industry() {
    }

    /**
     * Reads id, then title, the order writeToParcel writes them.
     */
    protected Industry(Parcel in) {
        id = in.readString();
        title = in.readString();
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Equality uses only id, so two industries with the same id but different titles are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Industry)) return false;
        Industry industry = (Industry) o;
        return Objects.equals(id, industry.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares. This keeps sets and maps consistent
        // with equality.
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
