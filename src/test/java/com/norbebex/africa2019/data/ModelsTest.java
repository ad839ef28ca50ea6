/*
 * Checks that four request bodies come back from a Parcel unchanged, by comparing their Gson JSON
 * before and after the round trip. It also checks that CalenderItem and MeetingRequest show
 * 24-hour times on a 12-hour clock with AM or PM.
 */
package com.norbebex.africa2019.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.norbebex.africa2019.data.complete_your_profile.model.CompletedProfileRequestBody;
import com.norbebex.africa2019.data.investor.models.InvestorsRequestBody;
import com.norbebex.africa2019.data.schedule_meeting.models.ScheduleMeetingRequestBody;
import com.norbebex.africa2019.data.startup.model.StartupRequestBody;
import com.norbebex.africa2019.entities.AvailableDate;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.MeetingRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /** Writes the body to a parcel, reads it back through CREATOR and gives the JSON the server would get. */
    private static <T extends Parcelable> String parcelled(T body, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        body.writeToParcel(parcel, 0);
        // The read position has to go back to 0 after writing; otherwise CREATOR would start
        // reading at the end of the written data.
        parcel.setDataPosition(0);
        // Comparing Gson output checks every serialized field in one assertion, without relying on
        // equals in the body classes.
        String json = new Gson().toJson(creator.createFromParcel(parcel));
        parcel.recycle();
        return json;
    }

    @Test
    public void requestBodiesComeBackFromAParcelAsTheyWent() {
        CompletedProfileRequestBody profile = new CompletedProfileRequestBody("en", "1", "0100", "2",
                Arrays.asList("1", "3"), new ArrayList<AvailableDate>());
        // typeId is set apart from the constructor so that this field is part of the compared JSON
        // as well.
        profile.setTypeId("Investor");
        ScheduleMeetingRequestBody meeting = new ScheduleMeetingRequestBody("en", "1", "6", "4", "2", "3");
        StartupRequestBody startups = new StartupRequestBody("en", "1");
        InvestorsRequestBody investors = new InvestorsRequestBody("en", "1");

        assertEquals(new Gson().toJson(profile), parcelled(profile, CompletedProfileRequestBody.CREATOR));
        assertEquals(new Gson().toJson(meeting), parcelled(meeting, ScheduleMeetingRequestBody.CREATOR));
        assertEquals(new Gson().toJson(startups), parcelled(startups, StartupRequestBody.CREATOR));
        assertEquals(new Gson().toJson(investors), parcelled(investors, InvestorsRequestBody.CREATOR));
    }

    @Test
    public void afternoonTimesShowOnTheTwelveHourClock() {
        // Expected: 14:30 shows as 02:30 PM, 09:15 keeps its leading zero with AM, and 13:00
        // becomes 01:00 PM.
        assertEquals("02:30 PM", new CalenderItem("1", "14:30", "15:00", "Pitch", null, "meeting", "Nile").getFrom());
        MeetingRequest request = new MeetingRequest("4", "Omar", null, "09:15", "13:00", "Nile");
        assertEquals("09:15 AM", request.getSlotFrom());
        assertEquals("01:00 PM", request.getSlotTo());
    }
}
