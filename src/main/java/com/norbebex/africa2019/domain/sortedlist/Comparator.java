/*
 * Pairs an ordering with a separate identity check for items in sorted lists.
 */
package com.norbebex.africa2019.domain.sortedlist;

public interface Comparator<T> {
    int compare(T o1, T o2);

    boolean areSame(T o1, T o2);
}
