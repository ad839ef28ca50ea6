/*
 * Agenda entry read from JSON and carried in a Parcel, holding its day as a year-month-day string.
 * getDateString turns that string into a label: today, tomorrow or a short weekday-day-month form.
 * getMonthName and getDayNumber split the same string into an English month name and a day number.
 * The date string is parsed anew with the shared static formats on every call.
 */
package com.norbebex.africa2019.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AgendaItem implements Parcelable {

    /**
     * networkFormat reads the stored day as a four-digit year, month and day. logicFormat writes
     * it as abbreviated weekday, day and abbreviated month, in English.
     */
    private final static SimpleDateFormat networkFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final static SimpleDateFormat logicFormat = new SimpleDateFormat("EEE, d MMM", Locale.US);

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("timeFrom")
    private String timeFrom;
    @SerializedName("timeTo")
    private String timeTo;
    @SerializedName("trackId")
    private String trackId;
    @SerializedName("addedToCalender")
    private String addedToCalender;
    @SerializedName("date")
    private String date;

    public static final Creator<AgendaItem> CREATOR = new Creator<AgendaItem>() {
        @Override
        public AgendaItem createFromParcel(Parcel in) {
            return new AgendaItem(in);
        }

        @Override
        public AgendaItem[] newArray(int size) {
            return new AgendaItem[size];
        }
    };

    public AgendaItem(String id, String title, String timeFrom, String timeTo, String trackId, String addedToCalender, String date) {
        this.id = id;
        this.title = title;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.trackId = trackId;
        this.addedToCalender = addedToCalender;
        this.date = date;
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them. Changing one order without
     * the other shifts every later field.
     */
    protected AgendaItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        timeFrom = in.readString();
        timeTo = in.readString();
        trackId = in.readString();
        addedToCalender = in.readString();
        date = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getAddedToCalender() {
        return addedToCalender;
    }

    public void setAddedToCalender(String addedToCalender) {
        this.addedToCalender = addedToCalender;
    }

    public String getDate() {
        return date;
    }

    /**
     * Today wins over tomorrow. Any exception, including a null or malformed date, is caught, and
     * the stored string is returned unchanged.
     */
    public String getDateString(Context context) {
        try {
            Calendar tomorrow = Calendar.getInstance();
            // Tomorrow is found by adding one day to the current time and is compared by year and
            // day-of-year. On the last day of a year, tomorrow is day 1 of the next year, so both
            // fields must match.
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            Date parsedDate = networkFormat.parse(date);
            Calendar day = Calendar.getInstance();
            day.setTime(parsedDate);

            if (DateUtils.isToday(parsedDate.getTime())) return context.getString(R.string.coming_up_today);
            if (tomorrow.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && tomorrow.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR))
                return context.getString(R.string.tomorrow);

            return logicFormat.format(parsedDate);
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * Throws ParseException when the date does not fit the year-month-day pattern. Locale.US makes
     * the month name English whatever the device language.
     */
    public String getMonthName() throws ParseException {
        Calendar calendar = Calendar.getInstance();
        Date parsedDate = networkFormat.parse(date);
        calendar.setTime(parsedDate);
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
    }

    /**
     * Returns the day of month, from 1 to 31, of the parsed date. A malformed date throws
     * ParseException, as in getMonthName.
     */
    public int getDayNumber() throws ParseException {
        Calendar calendar = Calendar.getInstance();
        Date parsedDate = networkFormat.parse(date);
        calendar.setTime(parsedDate);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(timeFrom);
        dest.writeString(timeTo);
        dest.writeString(trackId);
        dest.writeString(addedToCalender);
        dest.writeString(date);
    }
}
