/*
 * Request body for the startups call that adds the user id, sent as user_id, to the base body's
 * language. It can also travel through a Parcel, with the base class writing and reading its part
 * first.
 */
package com.norbebex.africa2019.data.startup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class StartupRequestBody extends BaseRequestBody implements Parcelable {

    @SerializedName("user_id")
    String userId;

    protected StartupRequestBody(Parcel in) {
        // The base part must be read first because writeToParcel writes it first; reading in
        // another order would shift every field.
        super(in);
        userId = in.readString();
    }

    public StartupRequestBody(String envLang, String userId) {
        super(envLang);
        this.userId = userId;
    }

    /**
     * Leaves userId null until setUserId is called.
     */
    public StartupRequestBody() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
    }

    public static final Creator<StartupRequestBody> CREATOR = new Creator<StartupRequestBody>() {
        @Override
        public StartupRequestBody createFromParcel(Parcel in) {
            return new StartupRequestBody(in);
        }

        @Override
        public StartupRequestBody[] newArray(int size) {
            return new StartupRequestBody[size];
        }
    };

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
