/*
 * Orders industries by title case-sensitively, so "Zeta" sorts before "alpha", and treats two
 * industries with equal ids as the same.
 */
package com.norbebex.africa2019.domain.sortedlist;

import com.norbebex.africa2019.entities.Industry;

public class IndustryCompartor implements Comparator<Industry> {

    @Override
    public int compare(Industry o1, Industry o2) {
        return o1.getTitle().compareTo(o2.getTitle());
    }

    @Override
    public boolean areSame(Industry o1, Industry o2) {
        return o1.getId().equals(o2.getId());
    }
}
