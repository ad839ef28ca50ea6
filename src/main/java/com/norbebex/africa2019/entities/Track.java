package com.norbebex.africa2019.entities;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.Objects;

public class Track {

    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;

    public Track(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A filter item with the same id counts as equal, so a list of filter items can be searched
     * with a Track.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof FilterItem) return Objects.equals(id, ((FilterItem) o).getFilterId());
        if (!(o instanceof Track)) return false;
        Track track = (Track) o;
        return Objects.equals(id, track.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
