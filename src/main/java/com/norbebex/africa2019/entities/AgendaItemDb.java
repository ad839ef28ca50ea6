/*
 * Converts agenda data between a list of day sections and a flat list of rows, each row carrying
 * its section's day id, and back again. fromSectionedDates flattens in section order, then item
 * order. mapToSectionedFrom regroups the rows by day id, ordering sections by the first appearance
 * of each day id.
 */
package com.norbebex.africa2019.entities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class AgendaItemDb extends AgendaItem {

    /**
     * Id of the SectionedDate the row came from; the key used to regroup rows.
     */
    private String dayId;

    public AgendaItemDb(String id, String title, String timeFrom, String timeTo, String trackId, String addedToCalender, String date, String dayId) {
        super(id, title, timeFrom, timeTo, trackId, addedToCalender, date);
        this.dayId = dayId;
    }

    /**
     * Section A with two items and section B with one give three rows, the first two tagged with
     * A's id. Empty input gives an empty list.
     */
    public static List<AgendaItemDb> fromSectionedDates(List<SectionedDate<AgendaItem>> sectionedDates) {
        List<AgendaItemDb> list = new ArrayList<>();
        for (int i = 0; i < sectionedDates.size(); i++) {
            SectionedDate<AgendaItem> agendaItemSectionedDate = sectionedDates.get(i);
            List<AgendaItem> listData = agendaItemSectionedDate.getListData();
            for (int j = 0; j < listData.size(); j++) {
                AgendaItem agendaItem = listData.get(j);
                list.add(new AgendaItemDb(agendaItem.getId(), agendaItem.getTitle(), agendaItem.getTimeFrom(), agendaItem.getTimeTo(), agendaItem.getTrackId(), agendaItem.getAddedToCalender(), agendaItem.getDate(), agendaItemSectionedDate.getId()));
            }
        }
        return list;
    }

    public static List<SectionedDate<AgendaItem>> mapToSectionedFrom(List<AgendaItemDb> agendaItemDbs) {
        List<SectionedDate<AgendaItem>> list = new ArrayList<>();
        HashSet<String> uniqueIds = getUniqueIds(agendaItemDbs);
        // Each distinct day id scans every row, so the cost is days times rows. Rows keep their
        // original relative order within a section.
        for (String dayId : uniqueIds) {
            List<AgendaItem> agendaItems = new ArrayList<>();
            String sectionDayId = null;
            String sectionDate = null;
            for (int i = 0; i < agendaItemDbs.size(); i++) {
                AgendaItemDb agendaItemDb = agendaItemDbs.get(i);
                if (agendaItemDb.getDayId().equals(dayId)) {
                    agendaItems.add(new AgendaItem(agendaItemDb.getId(), agendaItemDb.getTitle(), agendaItemDb.getTimeFrom(), agendaItemDb.getTimeTo(), agendaItemDb.getTrackId(), agendaItemDb.getAddedToCalender(), agendaItemDb.getDate()));
                    sectionDayId = agendaItemDb.getDayId();
                    // The section's date comes from whichever matching row is last.
                    sectionDate = agendaItemDb.getDate();
                }
            }
            // sectionDayId is set on any match, so this throws only when the last row of that day
            // has a null date.
            if (sectionDayId != null && sectionDate != null)
                list.add(new SectionedDate<>(sectionDayId, sectionDate, agendaItems));
            else
                throw new RuntimeException("Mapping is not correct");
        }
        return list;
    }

    private static HashSet<String> getUniqueIds(List<AgendaItemDb> agendaItemDbs) {
        // Though typed as HashSet, the LinkedHashSet keeps first-seen order, which fixes the
        // section order: day ids d2, d1, d2 give sections d2 then d1.
        HashSet<String> dayIds = new LinkedHashSet<>();
        for (int i = 0; i < agendaItemDbs.size(); i++) {
            AgendaItemDb agendaItemDb = agendaItemDbs.get(i);
            dayIds.add(agendaItemDb.getDayId());
        }
        return dayIds;
    }


    public String getDayId() {
        return dayId;
    }
}
