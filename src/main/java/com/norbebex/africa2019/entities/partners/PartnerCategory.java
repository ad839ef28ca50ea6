/*
 * Stores a titled group of partners as a Room table row keyed by id, with the same fields read
 * from JSON through Gson. Room has no column type for the partner list, so
 * PartnerListTypeConverter turns the list into one for storage and back again on load.
 */
package com.norbebex.africa2019.entities.partners;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.db.type_converters.PartnerListTypeConverter;

import java.util.List;

@Entity
public class PartnerCategory {

    /**
     * Room requires the primary key to be non-null, hence the NonNull marks on the field, the
     * getter and the setter.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @TypeConverters(PartnerListTypeConverter.class)
    @SerializedName("partnerList")
    private List<Partner> partnerList;

    public PartnerCategory() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Partner> getPartnerList() {
        return partnerList;
    }

    public void setPartnerList(List<Partner> partnerList) {
        this.partnerList = partnerList;
    }
}
