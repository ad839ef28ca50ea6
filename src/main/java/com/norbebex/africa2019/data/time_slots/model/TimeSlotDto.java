package com.norbebex.africa2019.data.time_slots.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The slot picked on the time slot screen and the id of its day, handed back to the caller.
 */
public class TimeSlotDto implements Parcelable {

    private final String timeSlotId;
    private final String dayId;

    public static final Creator<TimeSlotDto> CREATOR = new Creator<TimeSlotDto>() {
        @Override
        public TimeSlotDto createFromParcel(Parcel in) {
            return new TimeSlotDto(in);
        }

        @Override
        public TimeSlotDto[] newArray(int size) {
            return new TimeSlotDto[size];
        }
    };

    public TimeSlotDto(String timeSlotId, String dayId) {
        this.timeSlotId = timeSlotId;
        this.dayId = dayId;
    }

    protected TimeSlotDto(Parcel in) {
        timeSlotId = in.readString();
        dayId = in.readString();
    }

    public String getTimeSlotId() {
        return timeSlotId;
    }

    public String getDayId() {
        return dayId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeSlotId);
        dest.writeString(dayId);
    }
}
