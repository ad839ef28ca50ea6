/*
 * Orders attendees by name, ignoring case, and treats two attendees as the same when their ids are
 * equal.
 */
package com.norbebex.africa2019.domain.sortedlist;

import com.norbebex.africa2019.entities.Attendee;

public class AttendeeComparator implements Comparator<Attendee> {

    @Override
    public int compare(Attendee o1, Attendee o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }

    @Override
    public boolean areSame(Attendee o1, Attendee o2) {
        return o1.getId().equals(o2.getId());
    }
}
