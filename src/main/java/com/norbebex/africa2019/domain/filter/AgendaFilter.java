/*
 * Keeps the agenda entries whose item's track matches one of the chosen filter items, in their
 * original order; filterAgenda only forwards to the private loop, which builds a new list.
 */
package com.norbebex.africa2019.domain.filter;

import com.norbebex.africa2019.domain.mapper.SectionedItemFlatWrapper;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Track;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class AgendaFilter {

    public List<SectionedItemFlatWrapper<AgendaItem>> filterAgenda(List<SectionedItemFlatWrapper<AgendaItem>> agendaItems, List<FilterItem> tracks) {
        return getMatchingAgendaItems(agendaItems, tracks);
    }

    private List<SectionedItemFlatWrapper<AgendaItem>> getMatchingAgendaItems(List<SectionedItemFlatWrapper<AgendaItem>> agendaItems, List<FilterItem> tracks) {
        List<SectionedItemFlatWrapper<AgendaItem>> filtered = new ArrayList<>();
        for (int i = 0; i < agendaItems.size(); i++) {
            AgendaItem agendaItem = agendaItems.get(i).getT();
            // Matching relies on the list's equals test between each filter item and a Track built
            // from the entry's track id, so an empty filter list keeps no entry.
            if (tracks.contains(new Track(agendaItem.getTrackId(), "")))
                filtered.add(agendaItems.get(i));
        }
        return filtered;
    }
}
