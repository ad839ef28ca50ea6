/*
 * Holds a from/to pair of time strings under the JSON keys "From" and "To", parcelled in that
 * order. The int setters build whole-hour strings, and isValid parses both ends with "HH:mm" to
 * check that the range moves forward.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeRange implements Parcelable {

    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);


    public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
        @Override
        public TimeRange createFromParcel(Parcel in) {
            return new TimeRange(in);
        }

        @Override
        public TimeRange[] newArray(int size) {
            return new TimeRange[size];
        }
    };

    @SerializedName("From")
    private String from;

    @SerializedName("To")
    private String to;

    protected TimeRange(Parcel in) {
        from = in.readString();
        to = in.readString();
    }

    public TimeRange(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public TimeRange() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(to);
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(int hourOfDay, int minutes) {
        from = getStringTimeFrom(hourOfDay, minutes);
    }

    public String getTo() {
        return to;
    }

    public void setTo(int hourOfDay, int minutes) {
        to = getStringTimeFrom(hourOfDay, 0);
    }

    /**
     * Builds the hour followed by ":00", so 9 gives "9:00" and 14 gives "14:00".
     */
    private String getStringTimeFrom(int hourOfDay, int minutes) {
        return String.valueOf(hourOfDay) + ":" + "00";
    }

    /**
     * True only when the end is strictly later than the start. "09:00" to "10:00" passes, while
     * equal ends or "10:00" to "09:00" fail. An unparsable end throws ParseException.
     */
    public boolean isValid() throws ParseException {
        Date fromDate = simpleDateFormat.parse(from);
        Date toDate = simpleDateFormat.parse(to);
        return !(toDate.before(fromDate) || fromDate.equals(toDate));
    }
}
