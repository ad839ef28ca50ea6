/*
 * A Meeting that also carries a date string. Both the Parcel constructor and writeToParcel handle
 * the superclass fields first and date last, so the two orders stay in step.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class AcceptedMeeting extends Meeting {

    @SerializedName("date")
    private final String date;

    public AcceptedMeeting(String slotId, String senderName, String senderImage, String slotFrom, String slotTo, String date, String company) {
        super(slotId, senderName, senderImage, slotFrom, slotTo, company);
        this.date = date;
    }

    protected AcceptedMeeting(Parcel in) {
        super(in);
        date = in.readString();
    }

    public String getDate() {
        return date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(date);
    }
}
