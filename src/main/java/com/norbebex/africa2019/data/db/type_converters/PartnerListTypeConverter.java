/*
 * Room type converter pair that stores a List of Partner as a JSON String with Gson and parses it
 * back, mapping null to null in both directions.
 */
package com.norbebex.africa2019.data.db.type_converters;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbebex.africa2019.entities.partners.Partner;

import java.lang.reflect.Type;
import java.util.List;

public class PartnerListTypeConverter {

    @TypeConverter
    public String convertFromPartners(List<Partner> partnerList) {
        if (partnerList == null) return null;
        Gson gson = new Gson();
        Type type = new TypeToken<List<Partner>>() {
        }.getType();
        return gson.toJson(partnerList, type);
    }

    @TypeConverter
    public List<Partner> convertToPartners(String json) {
        if (json == null) return null;
        Gson gson = new Gson();
        // The TypeToken carries List<Partner>, so Gson builds Partner elements when reading.
        Type type = new TypeToken<List<Partner>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

}
