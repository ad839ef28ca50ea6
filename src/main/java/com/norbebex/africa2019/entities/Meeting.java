/*
 * Holds one scheduled meeting slot and details of its sender, mapped from JSON by Gson names and
 * passed between Android components as a Parcelable. The slot id, partner name, image and times
 * are fixed at construction. Company and the sender fields can change through setters.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Meeting implements Parcelable {

    /**
     * JSON slot_id identifies the time slot, not the sender, whose own id is in senderId.
     */
    @SerializedName("slot_id")
    private final String id;
    /**
     * Filled from sender_name, so the partner is the meeting's sender.
     */
    @SerializedName("sender_name")
    private final String partnerName;
    @SerializedName("sender_image")
    private final String partnerImage;
    /**
     * Start and end of the slot, returned as received without reformatting, unlike CalenderItem's
     * start time.
     */
    @SerializedName("slot_from")
    private final String from;
    @SerializedName("slot_to")
    private final String to;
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

    public static final Parcelable.Creator<Meeting> CREATOR = new Parcelable.Creator<Meeting>() {
        @Override
        public Meeting createFromParcel(Parcel in) {
            return new Meeting(in);
        }

        @Override
        public Meeting[] newArray(int size) {
            return new Meeting[size];
        }
    };

    /**
     * Leaves email, type, country, country image and sender id null until their setters run.
     */
    public Meeting(String id, String partnerName, String partnerImage, String from, String to, String company) {
        this.id = id;
        this.partnerName = partnerName;
        this.partnerImage = partnerImage;
        this.from = from;
        this.to = to;
        this.company = company;
    }

    /**
     * Reads eleven strings in the order writeToParcel writes them. A field added to one method
     * must go in the same position in the other, or every later field shifts.
     */
    protected Meeting(Parcel in) {
        id = in.readString();
        partnerName = in.readString();
        partnerImage = in.readString();
        from = in.readString();
        to = in.readString();
        company = in.readString();
        senderEmail = in.readString();
        senderType = in.readString();
        senderCountry = in.readString();
        senderCountryImg = in.readString();
        senderId = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerImage() {
        return partnerImage;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderCountryImg(String senderCountryImg) {
        this.senderCountryImg = senderCountryImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is slot, partner name, partner image, from, to and company, then the five
        // sender fields. writeString accepts null, so unset sender fields come back as null.
        dest.writeString(id);
        dest.writeString(partnerName);
        dest.writeString(partnerImage);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(company);
        dest.writeString(senderEmail);
        dest.writeString(senderType);
        dest.writeString(senderCountry);
        dest.writeString(senderCountryImg);
        dest.writeString(senderId);
    }
}
