/*
 * Pairs one item with the id and display date of the section it came from, so a flat list can be
 * regrouped by dateId.
 */
package com.norbebex.africa2019.domain.mapper;

import android.os.Parcelable;

public class SectionedItemFlatWrapper<T extends Parcelable>  {
    private String dateId;
    private String date;
    private T t;

    public SectionedItemFlatWrapper(String id, String date, T t) {
        dateId = id;
        this.date = date;
        this.t = t;
    }

    public String getDateId() {
        return dateId;
    }

    public String getDate() {
        return date;
    }

    public T getT() {
        return t;
    }
}
