/*
 * Exposes two LiveData strings filled from the event-date repository. The constructor builds that
 * repository from the executors, the database's event-dates DAO, the API interface and shared
 * preferences. getEventDaysStrings subscribes to the repository request. On a successful, non-null
 * result it publishes the first entry's date as the days text and the second entry's date as the
 * times text.
 */
package com.norbebex.africa2019.presentation.main.settings.about;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.event_dates.EventDatesRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.EventDate;

import java.util.List;

public class AboutViewModel extends ViewModel {

    private MutableLiveData<String> eventDays = new MutableLiveData<>();
    private MutableLiveData<String> eventTimes = new MutableLiveData<>();

    private EventDatesRepo eventDatesRepo;


    public AboutViewModel(AppExecutors appExecutors,
                          A1SDatabase a1SDatabase,
                          A1SApiInterface a1SApiInterface,
                          A1SSharedPreference a1SSharedPreference) {
        eventDatesRepo = new EventDatesRepo(appExecutors,
                a1SDatabase.eventDatesDao(),
                a1SApiInterface,
                a1SSharedPreference);
    }

    /**
     * Must be called to load anything. observeForever is not tied to a lifecycle, so each call
     * adds another observer that stays attached. Statuses other than SUCCESS leave both values as
     * they were.
     */
    void getEventDaysStrings(){
        eventDatesRepo.requestEventDates().observeForever(new Observer<Resource<List<EventDate>>>() {
            @Override
            public void onChanged(Resource<List<EventDate>> listResource) {
                if (listResource.status== Resource.Status.SUCCESS&&listResource.data!=null){
                    // Needs at least two entries: index 0 feeds eventDays and index 1 feeds
                    // eventTimes. setValue is legal here because LiveData delivers observer
                    // callbacks on the main thread.
                    eventDays.setValue(listResource.data.get(0).getDate());
                    eventTimes.setValue(listResource.data.get(1).getDate());
                }
            }
        });
    }

    public MutableLiveData<String> getEventDaysLiveData() {
        return eventDays;
    }

    public MutableLiveData<String> getEventTimesLiveData() {
        return eventTimes;
    }
}
