/*
 * Checks that SectionedDateMapper.flatten turns day sections into one wrapper per item, each
 * carrying its day's id and date. It also checks that merge regroups a filtered subset back into
 * sections and leaves out days with no item left. Merged sections are keyed by id in a map, so the
 * checks don't depend on the order merge returns them in.
 */
package com.norbebex.africa2019.domain;

import com.norbebex.africa2019.domain.mapper.SectionedDateMapper;
import com.norbebex.africa2019.domain.mapper.SectionedItemFlatWrapper;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.SectionedDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SectionedDateMapperTest {

    private static AgendaItem session(String id, String date) {
        // Only the id and the date matter to the mapper; every session shares one time and track.
        return new AgendaItem(id, "Session " + id, "09:00", "10:00", "t1", "0", date);
    }

    private static SectionedDate<AgendaItem> day(String id, String date, AgendaItem... items) {
        // Items go into a new ArrayList, so the section holds a resizable list rather than the
        // fixed-size one Arrays.asList returns.
        return new SectionedDate<>(id, date, new ArrayList<>(Arrays.asList(items)));
    }

    @Test
    public void flattenThenMergeRebuildsDaysAndDropsEmptiedOnes() {
        SectionedDateMapper<AgendaItem> mapper = new SectionedDateMapper<>();
        List<SectionedDate<AgendaItem>> days = Arrays.asList(
                day("d1", "2019-11-21", session("s1", "2019-11-21"), session("s2", "2019-11-21")),
                day("d2", "2019-11-22", session("s3", "2019-11-22")),
                day("d3", "2019-11-23", session("s4", "2019-11-23"), session("s5", "2019-11-23")));

        // Two, one and two items give five wrappers.
        List<SectionedItemFlatWrapper<AgendaItem>> flat = mapper.flatten(days);
        assertEquals(5, flat.size());
        // Index 4 is the last item of day d3, so flatten keeps both the order of the days and the
        // order of items within each day.
        assertEquals("d3", flat.get(4).getDateId());
        assertEquals("2019-11-23", flat.get(4).getDate());

        // What a filter leaves: s2 and s5; day d2 is left empty.
        List<SectionedItemFlatWrapper<AgendaItem>> kept = Arrays.asList(flat.get(1), flat.get(4));
        // Keeping flat indexes 1 and 4 (s2 of d1 and s5 of d3) leaves d2 with nothing.
        Map<String, SectionedDate<AgendaItem>> merged = new HashMap<>();
        for (SectionedDate<AgendaItem> section : mapper.merge(kept))
            merged.put(section.getId(), section);

        // d2 has no section after the merge, so only two remain.
        assertEquals(2, merged.size());
        assertEquals("2019-11-21", merged.get("d1").getDateString());
        // d1 keeps only the one item that passed, not its original two.
        assertEquals(1, merged.get("d1").getListData().size());
        assertEquals("s2", merged.get("d1").getListData().get(0).getId());
        assertEquals("s5", merged.get("d3").getListData().get(0).getId());
    }
}
