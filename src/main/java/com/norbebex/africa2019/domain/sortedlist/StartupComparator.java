package com.norbebex.africa2019.domain.sortedlist;

import com.norbebex.africa2019.entities.Startup;

/**
 * Orders by name, case-sensitive, like InvestorComparator. Items with matching ids are the same.
 */
public class StartupComparator implements Comparator<Startup> {
    @Override
    public int compare(Startup o1, Startup o2) {
        return o1.getName().compareTo(o2.getName());
    }

    @Override
    public boolean areSame(Startup o1, Startup o2) {
        return o1.getId().equals(o2.getId());
    }
}
