/*
 * Orders investors by name case-sensitively, so "Zeta" sorts before "alpha", and treats two
 * investors with equal ids as the same.
 */
package com.norbebex.africa2019.domain.sortedlist;

import com.norbebex.africa2019.entities.Investor;

public class InvestorComparator implements Comparator<Investor> {
    @Override
    public int compare(Investor o1, Investor o2) {
        return o1.getName().compareTo(o2.getName());
    }

    @Override
    public boolean areSame(Investor o1, Investor o2) {
        return o1.getId().equals(o2.getId());
    }
}
