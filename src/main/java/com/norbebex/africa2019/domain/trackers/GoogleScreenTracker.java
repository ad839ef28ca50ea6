/*
 * Declares a class with no members, so it carries no state or behavior.
 */
package com.norbebex.africa2019.domain.trackers;

public class GoogleScreenTracker {
}
