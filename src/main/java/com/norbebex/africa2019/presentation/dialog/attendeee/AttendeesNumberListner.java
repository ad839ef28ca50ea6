/*
 * Receives an attendee count and is Parcelable, so it can be placed in a Bundle.
 */
package com.norbebex.africa2019.presentation.dialog.attendeee;

import android.os.Parcelable;

public interface AttendeesNumberListner extends Parcelable {

    void onSetAttendessNumber(int attendeesNumber);
}
