/*
 * Groups a list of Parcelable items under one "yyyy-MM-dd" date string and an id, read from the
 * JSON keys "id", "date" and "data". getDateString(Context) turns the date into a heading: a
 * localized "today" or "tomorrow" string, or else a short weekday-day-month form, with the raw
 * string returned when parsing fails. Parcelling writes the list size, then the first element's
 * class, then the list. The Parcel constructor reads them back in that order so it can use that
 * class's loader. Two instances are equal when their ids match, whatever their dates or items.
 */
package com.norbebex.africa2019.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SectionedDate<T extends Parcelable> implements Parcelable {


    /**
     * Raw-typed because a static field cannot name T. The element type is recovered from the class
     * written into the parcel.
     */
    public static final Creator<SectionedDate> CREATOR = new Creator<SectionedDate>() {
        @Override
        public SectionedDate createFromParcel(Parcel in) {
            return new SectionedDate(in);
        }

        @Override
        public SectionedDate[] newArray(int size) {
            return new SectionedDate[size];
        }
    };
    private final static SimpleDateFormat networkFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Renders a parsed date as an abbreviated weekday, an unpadded day and an abbreviated month.
     */
    private final static SimpleDateFormat logicFormat = new SimpleDateFormat("EEE, d MMM", Locale.US);

    @Expose
    @SerializedName("id")
    private String id;

    @SerializedName("date")
    private final String date;

    @SerializedName("data")
    private List<T> listData;


    public SectionedDate(String id, String date, List<T> listData) {
        this.id = id;
        this.date = date;
        this.listData = listData;
    }

    protected SectionedDate(Parcel in) {
        id = in.readString();
        date = in.readString();
        // A size of 0 stands for both a null and an empty list, so an empty list comes back as
        // null after a round trip.
        int size = in.readInt();
        if (size == 0)
            listData = null;
        else {
            // the element class is written before the list so its class loader can be used
            Class<?> type = (Class<?>) in
                    .readSerializable();
            listData = new ArrayList<>(size);
            in.readList(listData, type.getClassLoader());
        }
    }

    public String getId() {
        return id;
    }

    public String getDateString(Context context) {
        try {
            // Tomorrow is the current time plus one day. Only its year and day of year are
            // compared below, so the time of day does not matter.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            Date parsedDate = networkFormat.parse(date);
            Calendar day = Calendar.getInstance();
            day.setTime(parsedDate);

            if (DateUtils.isToday(parsedDate.getTime())) return context.getString(R.string.coming_up_today);
            // Comparing the year as well keeps a date in another year with the same day number
            // from matching.
            if (tomorrow.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && tomorrow.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR))
                return context.getString(R.string.tomorrow);

            return logicFormat.format(parsedDate);
        } catch (Exception e) {
            return date;
        }
    }

    public Date getDate() {
        try {
            return networkFormat.parse(date);
        } catch (ParseException e) {
            // An unparsable date yields the current time instead of an exception. getMonthName and
            // getDayNumber below throw in that case instead.
            return Calendar.getInstance().getTime();
        }
    }

    public String getDateString() {
        return date;
    }

    public List<T> getListData() {
        return listData;
    }

    public String getMonthName() throws ParseException {
        Calendar calendar = Calendar.getInstance();
        Date parsedDate = networkFormat.parse(date);
        calendar.setTime(parsedDate);
        // Month names are always English because of Locale.US, whatever the device language.
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
    }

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
        dest.writeString(date);
        // Null and empty lists both write only the 0 size, with no class or list after it,
        // matching the check in the Parcel constructor.
        if (listData == null || listData.size() == 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(listData.size());
            // Only the first element's class is recorded, and its class loader is used when
            // reading the whole list back.
            Class<?> objectsType = listData.get(0).getClass();
            dest.writeSerializable(objectsType);
            dest.writeList(listData);
        }
    }

    public String getRawDate() {
        return this.date;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // SectionedDate.
        if (o == null || getClass() != o.getClass()) return false;
        SectionedDate<?> that = (SectionedDate<?>) o;
        // Only the id is compared, matching hashCode, so two sections with the same id but
        // different dates or data count as equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
