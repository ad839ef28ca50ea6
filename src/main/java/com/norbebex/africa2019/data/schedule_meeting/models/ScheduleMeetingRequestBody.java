/*
 * Holds the fields of a schedule-meeting request, which Gson turns into JSON under the
 * @SerializedName keys and which Android can pass between components as a Parcelable. The parent
 * BaseRequestBody carries the language and reads and writes its own part of the parcel first. This
 * class then writes its five strings in a fixed order, and the Parcel constructor reads them back
 * in that same order.
 */
package com.norbebex.africa2019.data.schedule_meeting.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class ScheduleMeetingRequestBody extends BaseRequestBody implements Parcelable {

    @SerializedName("sender_id")
    @Expose
    private String senderId;

    @SerializedName("receiver_id")
    @Expose
    private String receiverId;

    @SerializedName("timeslot_id")
    @Expose
    private String timeslotId;

    @SerializedName("date_id")
    @Expose
    private String dayId;

    @SerializedName("attende_num")
    private String attendeeNum;

    /**
     * Lets the base class consume its part of the parcel first, then reads the strings in exactly
     * the order writeToParcel writes them; reordering one side without the other silently swaps
     * field values.
     */
    protected ScheduleMeetingRequestBody(Parcel in) {
        super(in);
        senderId = in.readString();
        receiverId = in.readString();
        timeslotId = in.readString();
        dayId = in.readString();
        attendeeNum = in.readString();
    }

    public static final Creator<ScheduleMeetingRequestBody> CREATOR = new Creator<ScheduleMeetingRequestBody>() {
        @Override
        public ScheduleMeetingRequestBody createFromParcel(Parcel in) {
            return new ScheduleMeetingRequestBody(in);
        }

        @Override
        public ScheduleMeetingRequestBody[] newArray(int size) {
            return new ScheduleMeetingRequestBody[size];
        }
    };

    /**
     * Only lang goes to the base class; every other argument is stored as given, and null values
     * are allowed.
     */
    public ScheduleMeetingRequestBody(String lang, String senderId, String receiverId, String timeslotId, String dayId, String attendeeNum) {
        super(lang);
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.timeslotId = timeslotId;
        this.dayId = dayId;
        this.attendeeNum = attendeeNum;
    }

    /**
     * Leaves every field null; the setters below fill it in afterwards.
     */
    public ScheduleMeetingRequestBody() {
    }


    public String getDayId() {
        return dayId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getAttendeeNum() {
        return attendeeNum;
    }

    public void setAttendeeNum(String attendeeNum) {
        this.attendeeNum = attendeeNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class must write first, because the Parcel constructor reads the base part
        // before these five strings.
        super.writeToParcel(dest, flags);
        dest.writeString(senderId);
        dest.writeString(receiverId);
        dest.writeString(timeslotId);
        dest.writeString(dayId);
        dest.writeString(attendeeNum);
    }
}
