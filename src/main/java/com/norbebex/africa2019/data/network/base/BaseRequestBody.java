/*
 * Request body that carries a language code, serialized as "lang"; subclasses add their own fields
 * to the same JSON, and the class is Parcelable so it can travel in a Parcel.
 */
package com.norbebex.africa2019.data.network.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseRequestBody implements Parcelable {

    @SerializedName("lang")
    private String lang;

    /**
     * Must read fields in the same order writeToParcel writes them; only lang is written and read.
     */
    protected BaseRequestBody(Parcel in) {
        lang = in.readString();
    }

    public BaseRequestBody(String lang) {
        this.lang = lang;
    }

    public BaseRequestBody() {
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public static final Creator<BaseRequestBody> CREATOR = new Creator<BaseRequestBody>() {
        @Override
        public BaseRequestBody createFromParcel(Parcel in) {
            return new BaseRequestBody(in);
        }

        @Override
        public BaseRequestBody[] newArray(int size) {
            return new BaseRequestBody[size];
        }


    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lang);
    }
}
