/*
 * Narrows attendee lists in two ways: by whether their type is in a chosen set of user types, and
 * by a case-insensitive text search over company and name; both return new lists in input order.
 */
package com.norbebex.africa2019.domain.filter;

import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.entities.User;

import java.util.ArrayList;
import java.util.List;

public class AttendeeFilter {

    public List<Attendee> filterAttendees(List<Attendee> attendees, List<User.UserTypes> types) {
        return getMatchingTypeAttendees(attendees,types);
    }

    private List<Attendee> getMatchingTypeAttendees(List<Attendee> attendees, List<User.UserTypes> types) {
        ArrayList<Attendee> filtered = new ArrayList<>();
        for (Attendee attendee : attendees) {
            // An empty type list keeps no attendee.
            if(types.contains(attendee.getType()))
                filtered.add(attendee);
        }
        return filtered;
    }

    public List<Attendee> searchAttendees(List<Attendee> attendees, String charSequence) {
        List<Attendee> filterList = new ArrayList<>();
        if (attendees.size() != 0) {
            for (Attendee attendee : attendees) {
                // Both fields and the query are lower-cased before the substring test, so "acme"
                // finds "ACME Ltd"; company and name must be non-null or toLowerCase throws.
                if (attendee.getCompany().toLowerCase().contains(charSequence.toLowerCase()) ||
                        attendee.getName().toLowerCase().contains(charSequence.toLowerCase())) {
                    filterList.add(attendee);
                }
            }
        }
        return filterList;
    }
}
