/*
 * Room type converters that store Industry values as JSON text. A list of industries or a single
 * industry is written with Gson into a String column and read back into objects the same way. Each
 * converter returns null for null input, so a null column stays null in both directions.
 */
package com.norbebex.africa2019.data.db.type_converters;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbebex.africa2019.entities.Industry;

import java.lang.reflect.Type;
import java.util.List;

public class IndustryTypeConverter {

    @TypeConverter
    public String convertFromIndustries(List<Industry> industries) {
        if (industries == null) return null;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson rebuilds
        // Industry objects rather than generic maps.
        Type type = new TypeToken<List<Industry>>() {
        }.getType();
        return gson.toJson(industries, type);
    }

    @TypeConverter
    public List<Industry> convertToIndustries(String json) {
        if (json == null) return null;
        Gson gson = new Gson();
        Type type = new TypeToken<List<Industry>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @TypeConverter
    public String convertFromIndustry(Industry industry) {
        if (industry == null) return null;
        Gson gson = new Gson();
        return gson.toJson(industry, Industry.class);
    }

    @TypeConverter
    public Industry convertToIndustry(String json) {
        if (json == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(json, Industry.class);
    }

}
