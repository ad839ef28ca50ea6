package com.norbebex.africa2019.data.gallery.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Feedback implements Parcelable {

    @SerializedName("meeting_id")
    private String meetingId;
    @SerializedName("sender_image")
    private String sender_image;
    @SerializedName("sender_name")
    private String sender_name;
    @SerializedName("slot_from")
    private String slot_from;
    @SerializedName("slot_to")
    private String slot_to;

    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

    protected Feedback(Parcel in) {
        meetingId = in.readString();
        sender_image = in.readString();
        sender_name = in.readString();
        slot_from = in.readString();
        slot_to = in.readString();
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getSender_image() {
        return sender_image;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getSlot_from() {
        return slot_from;
    }

    public String getSlot_to() {
        return slot_to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meetingId);
        dest.writeString(sender_image);
        dest.writeString(sender_name);
        dest.writeString(slot_from);
        dest.writeString(slot_to);
    }
}
