/*
 * Pairs a date id with its TimeRange list, read from JSON and carried in a Parcel.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AvailableDate implements Parcelable {

    @SerializedName("dateId")
    private String dateId;
    @SerializedName("timeRanges")
    private ArrayList<TimeRange> timeRanges;

    public static final Creator<AvailableDate> CREATOR = new Creator<AvailableDate>() {
        @Override
        public AvailableDate createFromParcel(Parcel in) {
            return new AvailableDate(in);
        }

        @Override
        public AvailableDate[] newArray(int size) {
            return new AvailableDate[size];
        }
    };

    public AvailableDate(String dateId, ArrayList<TimeRange> timeRanges) {
        this.dateId = dateId;
        this.timeRanges = timeRanges;
    }

    protected AvailableDate(Parcel in) {
        dateId = in.readString();
        // createTypedArrayList rebuilds each TimeRange through TimeRange.CREATOR, matching
        // writeTypedList in writeToParcel. A null list written there comes back as null.
        timeRanges = in.createTypedArrayList(TimeRange.CREATOR);
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller alter this object.
     */
    public ArrayList<TimeRange> getTimeRanges() {
        return timeRanges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateId);
        dest.writeTypedList(timeRanges);
    }
}
