/*
 * Orders user types by title case-sensitively, so "Zeta" sorts before "alpha", and treats two user
 * types with equal ids as the same.
 */
package com.norbebex.africa2019.domain.sortedlist;

import com.norbebex.africa2019.entities.UserType;

public class UserTypesComparator implements Comparator<UserType> {

    @Override
    public int compare(UserType o1, UserType o2) {
        return o1.getTitle().compareTo(o2.getTitle());
    }

    @Override
    public boolean areSame(UserType o1, UserType o2) {
        return o1.getId().equals(o2.getId());
    }
}
