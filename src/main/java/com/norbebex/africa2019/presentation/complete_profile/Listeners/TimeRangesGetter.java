/*
 * Lets a caller request one AvailableDate from whichever object implements it.
 */
package com.norbebex.africa2019.presentation.complete_profile.Listeners;

import com.norbebex.africa2019.entities.AvailableDate;

public interface TimeRangesGetter {
    AvailableDate getTimeRanges();
}
