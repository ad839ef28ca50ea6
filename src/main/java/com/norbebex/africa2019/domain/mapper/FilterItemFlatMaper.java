/*
 * Converts domain lists (countries, industries, tracks and user types) into FilterItem lists for
 * the filter screen, either as plain lists or grouped in a HashMap under the keys "Country",
 * "Industry" and "Attendee". Each call builds new lists, and an empty input gives an empty list or
 * a map entry holding one. Countries carry their image into the item, while industries, tracks and
 * user types pass null in that slot.
 */
package com.norbebex.africa2019.domain.mapper;

import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Track;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterItemFlatMaper {

    public static List<FilterItem> flatCountries(List<Country> countries) {
        List<FilterItem> filterItems = new ArrayList<>();
        for (Country country : countries) {
            filterItems.add(new FilterItem(country.getId(), country.getName(), country.getImage()));
        }
        return filterItems;
    }

    /**
     * Holds the same items flatCountries builds, wrapped in a one-entry map under "Country", the
     * key the combined method also uses.
     */
    public static HashMap<String, ArrayList<FilterItem>> flatCountriesInMap(List<Country> countries) {
        HashMap<String, ArrayList<FilterItem>> filterItemsHashMap = new HashMap<>();
        ArrayList<FilterItem> filterItems = new ArrayList<>();
        for (Country country : countries) {
            filterItems.add(new FilterItem(country.getId(), country.getName(), country.getImage()));
        }
        filterItemsHashMap.put("Country", filterItems);
        return filterItemsHashMap;
    }

    public static List<FilterItem> flatIndustries(List<Industry> industries) {
        List<FilterItem> filterItems = new ArrayList<>();
        for (Industry industry : industries) {
            filterItems.add(new FilterItem(industry.getId(), industry.getTitle(), null));
        }
        return filterItems;
    }

    /**
     * Gives the industry items the same map shape, keyed "Industry", so a consumer can read this
     * result and the combined one the same way.
     */
    public static HashMap<String, ArrayList<FilterItem>> flatIndustriesInMap(List<Industry> industries) {
        HashMap<String, ArrayList<FilterItem>> filterHashmap = new HashMap<>();
        ArrayList<FilterItem> filterItems = new ArrayList<>();
        for (Industry industry : industries) {
            filterItems.add(new FilterItem(industry.getId(), industry.getTitle(), null));
        }
        filterHashmap.put("Industry", filterItems);
        return filterHashmap;
    }

    /**
     * Builds all three filter groups in one map; the "Industry" and "Country" entries match the
     * single-group methods, and "Attendee" is only produced here.
     */
    public static HashMap<String, ArrayList<FilterItem>> flatIndustriesAndCountriesInMap(List<Industry> industries, List<Country> countries) {
        HashMap<String, ArrayList<FilterItem>> filterHashmap = new HashMap<>();
        ArrayList<FilterItem> filterItems = new ArrayList<>();
        for (Industry industry : industries) {
            filterItems.add(new FilterItem(industry.getId(), industry.getTitle(), null));
        }
        filterHashmap.put("Industry", filterItems);

        ArrayList<FilterItem> countryFilterItems = new ArrayList<>();
        for (Country country : countries) {
            countryFilterItems.add(new FilterItem(country.getId(), country.getName(), country.getImage()));
        }
        filterHashmap.put("Country", countryFilterItems);

        ArrayList<FilterItem> list = new ArrayList<>();
        // Every UserTypes constant except Startup_owner, Speaker and Participant becomes an
        // Attendee option, in declaration order. Its toString() value is the filter id, the same
        // id UserTypesFlatMaper.flat passes to getUserType to map a selection back.
        for (User.UserTypes type : User.UserTypes.values()) {
            if (type != User.UserTypes.Startup_owner && type != User.UserTypes.Speaker && type != User.UserTypes.Participant)
                list.add(new FilterItem(type.toString(), type.getName(), null));
        }

        filterHashmap.put("Attendee", list);
        return filterHashmap;
    }

    /**
     * Tracks have no image, so null fills that slot.
     */
    public static ArrayList<FilterItem> flatTracks(List<Track> tracks) {
        ArrayList<FilterItem> filterItems = new ArrayList<>();
        for (Track track : tracks) {
            filterItems.add(new FilterItem(track.getId(), track.getName(), null));
        }
        return filterItems;
    }
}
