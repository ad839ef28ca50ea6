/*
 * Holds the fields of a profile-completion request, both as a Gson body whose keys come from the
 * SerializedName annotations and as a Parcelable so it can travel between Android components. The
 * superclass handles the language field; this class writes its own six fields after it and reads
 * them back in that same order.
 */
package com.norbebex.africa2019.data.complete_your_profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;
import com.norbebex.africa2019.entities.AvailableDate;

import java.util.ArrayList;
import java.util.List;

public class CompletedProfileRequestBody extends BaseRequestBody implements Parcelable {
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("industry_id")
    @Expose
    private String industryId;
    /**
     * Starts null when built with the no-argument constructor and stays null until set.
     */
    @SerializedName("interestIds")
    @Expose
    private List<String> interestIds = null;
    @SerializedName("availableTimes")
    @Expose
    private List<AvailableDate> availableTimes = null;
    /**
     * Sent under the JSON key "type" but read and written through getTypeId and setTypeId.
     */
    @SerializedName("type")
    @Expose
    private String typeString;

    public CompletedProfileRequestBody() {
    }

    /**
     * super(in) must come first because writeToParcel writes the superclass fields before this
     * class's fields.
     */
    protected CompletedProfileRequestBody(Parcel in) {
        super(in);
        userId = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        industryId = (String) in.readValue(String.class.getClassLoader());
        // Read in the same order as writeToParcel writes
        interestIds = new ArrayList<>();
        in.readList(interestIds, String.class.getClassLoader());
        availableTimes = new ArrayList<>();
        in.readList(availableTimes, AvailableDate.class.getClassLoader());
        typeString = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves typeString null, so the "type" value is only present after setTypeId is called.
     */
    public CompletedProfileRequestBody(String lang, String userId, String mobile, String industryId, List<String> interestIds, List<AvailableDate> availableTimes) {
        super(lang);
        this.userId = userId;
        this.mobile = mobile;
        this.industryId = industryId;
        this.interestIds = interestIds;
        this.availableTimes = availableTimes;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public List<String> getInterestIds() {
        return interestIds;
    }

    public void setInterestIds(List<String> interestIds) {
        this.interestIds = interestIds;
    }

    public List<AvailableDate> getAvailableTimes() {
        return availableTimes;
    }

    public void setAvailableTimes(List<AvailableDate> availableTimes) {
        this.availableTimes = availableTimes;
    }


    public String getTypeId() {
        return typeString;
    }

    public void setTypeId(String typeId) {
        this.typeString = typeId;
    }

    /**
     * The order of these writes is the contract with the Parcel constructor; adding, removing or
     * reordering a field here means changing the reads there the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(userId);
        dest.writeValue(mobile);
        dest.writeValue(industryId);
        dest.writeList(interestIds);
        dest.writeList(availableTimes);
        dest.writeValue(typeString);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<CompletedProfileRequestBody> CREATOR = new Parcelable.Creator<CompletedProfileRequestBody>() {

        @Override
        public CompletedProfileRequestBody createFromParcel(Parcel in) {
            return new CompletedProfileRequestBody(in);
        }

        @Override
        public CompletedProfileRequestBody[] newArray(int size) {
            return new CompletedProfileRequestBody[size];
        }

    };
}
