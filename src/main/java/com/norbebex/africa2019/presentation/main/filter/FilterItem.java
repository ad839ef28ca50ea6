/*
 * Carries a filter choice across a Parcel: writeToParcel writes the three strings in a fixed
 * order, the Parcel constructor reads them back in that same order, and CREATOR ties the two
 * together for unparceling. Otherwise the fields are only read. No equals is defined, so sets and
 * lookups compare items by instance.
 */
package com.norbebex.africa2019.presentation.main.filter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice in a filter sheet: the id it filters on, the title shown and an optional image.
 */
public class FilterItem implements Parcelable {

    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            return new FilterItem(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };

    private String filterId;
    private String filterTitle;
    private String image;

    public FilterItem(String filterId, String filterTitle, String image) {
        this.filterId = filterId;
        this.filterTitle = filterTitle;
        this.image = image;
    }

    /**
     * Reads must stay in writeToParcel's order; swapping two would silently mix up id, title and
     * image.
     */
    protected FilterItem(Parcel in) {
        filterId = in.readString();
        filterTitle = in.readString();
        image = in.readString();
    }

    public String getFilterId() {
        return filterId;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterId);
        dest.writeString(filterTitle);
        dest.writeString(image);
    }
}
