/*
 * Supplies event dates to the time slot screen and reads or clears the time range show case flag
 * kept in preferences. The constructor builds an EventDatesRepo from the executors, the database's
 * event dates DAO, the API and preferences; getEventDates hands back that repo's LiveData, while
 * the two show case methods pass straight through to A1SSharedPreference.
 */
package com.norbebex.africa2019.presentation.complete_profile.times;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.event_dates.EventDatesRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.EventDate;

import java.util.List;

public class AddTimeSlotsVM extends ViewModel {

    private A1SSharedPreference a1SSharedPreference;
    private EventDatesRepo eventDatesRepo;


    public AddTimeSlotsVM(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        this.a1SSharedPreference = a1SSharedPreference;
        this.eventDatesRepo = new EventDatesRepo(appExecutors,a1SDatabase.eventDatesDao(),a1SApiInterface,a1SSharedPreference);
    }

    LiveData<Resource<List<EventDate>>> getEventDates() {
        return eventDatesRepo.requestEventDates();
    }

    public boolean shouldShowShowCase() {
        return a1SSharedPreference.shouldShowShowCaseTimeRange();
    }

    /**
     * Only writes false; nothing here sets the flag back to true.
     */
    public void showCaseDone() {
        a1SSharedPreference.setShouldShowShowCaseTimeRange(false);
    }
}
