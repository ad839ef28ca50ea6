/*
 * Holds one calendar entry, either a meeting or an agenda slot, with fields mapped by Gson names
 * and passed between Android components as a Parcelable. The raw strings are stored as received.
 * getFrom reformats the start time for display, and getType maps the type string to the enum.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalenderItem implements Parcelable {

    @SerializedName("id")
    private final String id;
    @SerializedName("time_from")
    private final String from;
    @SerializedName("time_to")
    private final String to;
    @SerializedName("title")
    private final String title;
    @SerializedName("sender_image")
    private final String senderImage;
    @SerializedName("type")
    private final String type;
    @SerializedName("company")
    private String company;

    /**
     * Static formatters shared by every instance: networkFormat reads 24-hour "HH:mm", and
     * logicFormat writes 12-hour time with AM/PM in the US locale.
     */
    private static SimpleDateFormat logicFormat = new SimpleDateFormat("hh:mm aaa", Locale.US);
    private static SimpleDateFormat networkFormat = new SimpleDateFormat("HH:mm", Locale.US);

    public static final Creator<CalenderItem> CREATOR = new Creator<CalenderItem>() {
        @Override
        public CalenderItem createFromParcel(Parcel in) {
            return new CalenderItem(in);
        }

        @Override
        public CalenderItem[] newArray(int size) {
            return new CalenderItem[size];
        }
    };

    public CalenderItem(String id, String from, String to, String title, String senderImage, String type, String company) {
        this.id = id;
        this.from = from;
        this.to = to;
        this.title = title;
        this.senderImage = senderImage;
        this.type = type;
        this.company = company;
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them, so a change on one side
     * needs the same change on the other.
     */
    protected CalenderItem(Parcel in) {
        id = in.readString();
        from = in.readString();
        to = in.readString();
        title = in.readString();
        senderImage = in.readString();
        type = in.readString();
        company = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getFrom() {
        try {
            // "14:30" parses and prints as "02:30 PM". Parsing stops after the pattern, so
            // "14:30:00" also works, while text that does not start with HH:mm falls back to the
            // raw value.
            Date date = networkFormat.parse(from);
            return logicFormat.format(date);
        } catch (ParseException e) {
            return from;
        }
    }

    public String getTo() {
        // Returned raw, unlike getFrom.
        return to;
    }

    public String getTitle() {
        return title;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public Type getType() {
        // valueOf is case-sensitive and throws IllegalArgumentException for anything other than
        // "meeting" or "agenda".
        return Type.valueOf(type);
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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
        dest.writeString(title);
        dest.writeString(senderImage);
        dest.writeString(type);
        dest.writeString(company);
    }

    public enum Type {
        meeting, agenda
    }
}
