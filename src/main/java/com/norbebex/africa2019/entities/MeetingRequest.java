/*
 * Holds one meeting request, filled from JSON through its SerializedName keys and passed between
 * Android components as a Parcelable. The slot times are stored as received, in 24-hour "HH:mm"
 * form. getSlotFrom and getSlotTo convert them to the 12-hour display form on each call, and fall
 * back to the raw text when it does not parse. writeToParcel and the Parcel constructor must
 * handle the eleven string fields in the same order. The accept-loading flag is not parcelled.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MeetingRequest implements Parcelable {


    /**
     * Display format. The hour is on the 12-hour clock with a marker, so "09:15" shows as "09:15
     * AM" and "14:30" as "02:30 PM".
     */
    private static SimpleDateFormat logicFormat = new SimpleDateFormat("hh:mm aaa", Locale.US);
    /**
     * Parses the 24-hour form the slot strings arrive in, such as "14:30". Both formats are
     * static, so every instance shares the same two formatter objects.
     */
    private static SimpleDateFormat networkFormat = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * Sets only the six fields marked with Expose. Email, type, country, country image and sender
     * id stay null until their setters run.
     */
    public MeetingRequest(String slotId, String senderName, String senderImage, String slotFrom, String slotTo, String company) {
        this.slotId = slotId;
        this.senderName = senderName;
        this.senderImage = senderImage;
        this.slotFrom = slotFrom;
        this.slotTo = slotTo;
        this.company = company;
    }

    public MeetingRequest() {
    }

    /**
     * Android rebuilds instances through this public static field, which hands the Parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<MeetingRequest> CREATOR = new Parcelable.Creator<MeetingRequest>() {
        @Override
        public MeetingRequest createFromParcel(Parcel in) {
            return new MeetingRequest(in);
        }

        @Override
        public MeetingRequest[] newArray(int size) {
            return new MeetingRequest[size];
        }
    };

    @Expose
    @SerializedName("slot_id")
    private String slotId;

    @Expose
    @SerializedName("sender_name")
    private String senderName;

    @Expose
    @SerializedName("sender_image")
    private String senderImage;

    @Expose
    @SerializedName("slot_from")
    private String slotFrom;

    @Expose
    @SerializedName("slot_to")
    private String slotTo;

    @Expose
    @SerializedName("company")
    private String company;

    @SerializedName("sender_email")
    private String senderEmail;

    @SerializedName("sender_type")
    private String senderType;

    @SerializedName("sender_country")
    private String senderCountry;

    @SerializedName("sender_country_img")
    private String senderCountryImg;

    @SerializedName("sender_id")
    private String senderId;


    /**
     * Screen state only: it has no SerializedName key and writeToParcel skips it, so a copy
     * rebuilt from a Parcel starts with false.
     */
    private boolean isAcceptLoading;

    /**
     * Reads the eleven strings in exactly the order writeToParcel writes them. A field added in
     * one place must go at the same position in the other, or every later field shifts into the
     * wrong slot.
     */
    protected MeetingRequest(Parcel in) {
        slotId = in.readString();
        senderName = in.readString();
        senderImage = in.readString();
        slotFrom = in.readString();
        slotTo = in.readString();
        company = in.readString();
        senderEmail = in.readString();
        senderType = in.readString();
        senderCountry = in.readString();
        senderCountryImg = in.readString();
        senderId = in.readString();
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public void setSenderImage(String senderImage) {
        this.senderImage = senderImage;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getSenderCountry() {
        return senderCountry;
    }

    public void setSenderCountry(String senderCountry) {
        this.senderCountry = senderCountry;
    }

    public String getSenderCountryImg() {
        return senderCountryImg;
    }

    public void setSenderCountryImg(String senderCountryImg) {
        this.senderCountryImg = senderCountryImg;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /**
     * Returns the start time in display form rather than the stored value, so "13:05" is parsed as
     * 24-hour time and comes back as "01:05 PM".
     */
    public String getSlotFrom() {
        try {
            Date date = networkFormat.parse(slotFrom);
            return logicFormat.format(date);
        } catch (ParseException e) {
            // A value not in "HH:mm" form, such as "noon", comes back unchanged instead of raising
            // an error.
            return slotFrom;
        }
    }

    /**
     * Stores the text as given. Pass the 24-hour network form, since the getter converts only from
     * that form.
     */
    public void setSlotFrom(String slotFrom) {
        this.slotFrom = slotFrom;
    }

    /**
     * Uses the same conversion as getSlotFrom for the end time, so "09:00" becomes "09:00 AM".
     */
    public String getSlotTo() {
        try {
            Date date = networkFormat.parse(slotTo);
            return logicFormat.format(date);
        } catch (ParseException e) {
            return slotTo;
        }
    }

    public void setSlotTo(String slotTo) {
        this.slotTo = slotTo;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public boolean isAcceptLoading() {
        return isAcceptLoading;
    }

    public void setAcceptLoading(boolean acceptLoading) {
        isAcceptLoading = acceptLoading;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slotId);
        dest.writeString(senderName);
        dest.writeString(senderImage);
        // The raw network-form times are parcelled, not the display strings the getters return, so
        // the receiving side converts them again when it reads them.
        dest.writeString(slotFrom);
        dest.writeString(slotTo);
        dest.writeString(company);
        dest.writeString(senderEmail);
        dest.writeString(senderType);
        dest.writeString(senderCountry);
        dest.writeString(senderCountryImg);
        dest.writeString(senderId);
    }
}
