/*
 * Turns dated sections into one flat list with a wrapper per item that carries its section's id
 * and date, and later rebuilds sections from such a list. flatten records the section ids in
 * first-seen order in dateIds, and merge walks that set. So merge must come after a flatten, and
 * it only finds sections whose ids the latest flatten saw.
 */
package com.norbebex.africa2019.domain.mapper;

import android.os.Parcelable;

import com.norbebex.africa2019.entities.SectionedDate;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SectionedDateMapper<T extends Parcelable> {

    /**
     * Keeps insertion order and drops duplicates; this order is the section order that merge
     * produces.
     */
    private Set<String> dateIds = new LinkedHashSet<>();


    public SectionedDateMapper(){}

    /**
     * Lets a caller supply the id set, which flatten then clears and refills in place.
     */
    SectionedDateMapper(Set<String> dateIds){
        this.dateIds = dateIds;
    }

    public List<SectionedItemFlatWrapper<T>> flatten(List<SectionedDate<T>> list) {
        // Clearing first means ids from an earlier flatten never reappear in a later merge.
        dateIds.clear();

        saveUniqueDates(list);

        return getFlatList(list);
    }

    private List<SectionedItemFlatWrapper<T>> getFlatList(List<SectionedDate<T>> list) {
        List<SectionedItemFlatWrapper<T>> flattened = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SectionedDate<T> sectionedDate = list.get(i);

            ArrayList<SectionedItemFlatWrapper<T>> wrapped = wrapItems(sectionedDate);

            flattened.addAll(wrapped);
        }
        return flattened;
    }

    private ArrayList<SectionedItemFlatWrapper<T>> wrapItems(SectionedDate<T> sectionedDate) {
        ArrayList<SectionedItemFlatWrapper<T>> wrapped = new ArrayList<>();
        for (T t: sectionedDate.getListData()) {

            SectionedItemFlatWrapper<T> wrapper = new SectionedItemFlatWrapper<>(sectionedDate.getId(), sectionedDate.getDateString(), t);
            wrapped.add(wrapper);
        }
        return wrapped;
    }

    private void saveUniqueDates(List<SectionedDate<T>> list) {
        for (int i = 0; i < list.size(); i++) {
            SectionedDate<T> sectionedDate = list.get(i);
            dateIds.add(sectionedDate.getId());
        }
    }

    /**
     * Sections keep the order of the latest flatten. Sections left without
     * items are dropped, and duplicate section ids collapse into one section.
     */
    public List<SectionedDate<T>> merge(List<SectionedItemFlatWrapper<T>> list) {

        if (dateIds.isEmpty())
            return new ArrayList<>();

        List<SectionedDate<T>> sectionedDates = new ArrayList<>();

        // Example: flatten of A(x, y), B(z) gives [A:x, A:y, B:z]; if z is removed from the flat
        // list before merge, the result is A(x, y) only.
        for (String id : dateIds) {

            List<T> matchingItems = getMatchingItems(list, id);

            // This is the index of the first wrapper with this id, and that wrapper's date names
            // the section. The 0 fallback is never used, because a section with no match is
            // skipped just below.
            int validIndexToGetDate = getValidIndex(list, id);

            if (matchingItems.isEmpty())
                continue;

            SectionedDate<T> sectionedDate = new SectionedDate<>(id, list.get(validIndexToGetDate).getDate(), matchingItems);
            sectionedDates.add(sectionedDate);

        }
        return sectionedDates;
    }

    private int getValidIndex(List<SectionedItemFlatWrapper<T>> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDateId().equals(id))
                return i;
        }
        return 0;
    }

    private List<T> getMatchingItems(List<SectionedItemFlatWrapper<T>> list, String id) {
        ArrayList<T> ts = new ArrayList<>();
        for (SectionedItemFlatWrapper<T> wrapper : list) {
            if (wrapper.getDateId().equals(id))
                ts.add(wrapper.getT());
        }
        return ts;
    }

    public Set<String> getDateIds() {
        return dateIds;
    }
}
