/*
 * Holds the id and date string of one event day, filled by Gson and passed as a Parcelable.
 * getDate turns the network "yyyy-MM-dd" form into a short weekday, day and month label.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EventDate implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date")
    @Expose
    private String date;

    static private final SimpleDateFormat networkFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    static private final SimpleDateFormat logicFormat = new SimpleDateFormat("EEE, d MMM", Locale.US);

    public final static Parcelable.Creator<EventDate> CREATOR = new Creator<EventDate>() {

        @SuppressWarnings({"unchecked"})
        public EventDate createFromParcel(Parcel in) {
            return new EventDate(in);
        }

        public EventDate[] newArray(int size) {
            return (new EventDate[size]);
        }
    };

    protected EventDate(Parcel in) {
        // readValue pairs with writeValue, which stores a type tag for each value, so a null id or
        // date survives the round trip.
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.date = ((String) in.readValue((String.class.getClassLoader())));
    }

    public EventDate() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(date);
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Yields the id, not the date, wherever the object is shown as text.
        return id;
    }

    public String getDate() {
        try {
            // Any failure, including a null or malformed date, falls back to the stored string.
            return logicFormat.format(networkFormat.parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    public void setDate(String date) {
        this.date = date;
    }
}
