/*
 * Holds one time slot, an id with from and to strings, filled from the matching JSON keys by Gson
 * and passed between Android components as a Parcelable. The Parcel constructor reads the three
 * strings in the order writeToParcel writes them, and equality and hashing use only the id.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TimeSlot implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;

    public static final Creator<TimeSlot> CREATOR = new Creator<TimeSlot>() {
        @Override
        public TimeSlot createFromParcel(Parcel in) {
            return new TimeSlot(in);
        }

        @Override
        public TimeSlot[] newArray(int size) {
            return new TimeSlot[size];
        }
    };

    /**
     * The read order must match writeToParcel (id, from, to), so a new field has to be added to
     * both methods at the same position.
     */
    protected TimeSlot(Parcel in) {
        id = in.readString();
        from = in.readString();
        to = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeSlot)) return false;
        TimeSlot timeSlot = (TimeSlot) o;
        // Two slots with the same id but different from or to values count as equal.
        return Objects.equals(id, timeSlot.id);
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
        dest.writeString(from);
        dest.writeString(to);
    }
}
