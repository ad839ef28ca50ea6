/*
 * Provides the event dates list backed by the local database and the network. A
 * SimpleNetworkBoundResource is built around a request body holding the stored language, and its
 * four overrides supply loading from the DAO, the fetch decision, the network call and saving the
 * response. The repository only wires these together; the order they run in is set by
 * SimpleNetworkBoundResource, and callers observe the LiveData it returns.
 */
package com.norbebex.africa2019.data.event_dates;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.daos.EventDatesDao;
import com.norbebex.africa2019.data.event_dates.models.EventDatesRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkBoundResource;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.EventDate;
import com.norbebex.africa2019.util.NetworkFetchHandler;

import java.util.ArrayList;
import java.util.List;

public class EventDatesRepo {


    private AppExecutors appExecutors;
    private EventDatesDao eventDatesDao;
    private EventDatesService eventDatesService;
    private A1SSharedPreference a1SSharedPreference;

    public EventDatesRepo(
            AppExecutors appExecutors,
            EventDatesDao eventDatesDao,
            A1SApiInterface a1SApiInterface,
            A1SSharedPreference a1SSharedPreference) {
        this.appExecutors = appExecutors;
        this.eventDatesDao = eventDatesDao;
        eventDatesService = new EventDatesService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }


    public LiveData<Resource<List<EventDate>>> requestEventDates() {
        // The body is built once per call and captured by createCall, so the language read here is
        // the one sent.
        EventDatesRequestBody requestBody = new EventDatesRequestBody();
        requestBody.setLang(a1SSharedPreference.getLang());
        return new SimpleNetworkBoundResource<List<EventDate>>(appExecutors){

            @Override
            protected void saveCallResult(List<EventDate> item) {
                // An exception thrown while inserting is swallowed, so a failed save does not
                // propagate into the resource.
                try {
                    eventDatesDao.insertAll(item);
                } catch (Exception e) {
                    // Insertion failures are ignored.
                }
            }

            @Override
            protected boolean shouldFetch(List<EventDate> data) {
                // The fetch decision is delegated to NetworkFetchHandler, keyed by the simple
                // class name of EventDate.
                return NetworkFetchHandler.getINSTANCE().shouldFetch(data,EventDate.class.getSimpleName());
            }

            @Override
            protected LiveData<List<EventDate>> loadFromDb() {
                // If the DAO query throws, an empty list is returned instead so the resource still
                // has data to emit; setValue here requires the main thread.
                try {
                    return eventDatesDao.loadInBackground();
                }catch (Exception e){
                    MutableLiveData<List<EventDate>> datesMutableLiveData = new MutableLiveData<>();
                    datesMutableLiveData.setValue(new ArrayList<>());
                    return datesMutableLiveData;
                }
            }

            @Override
            protected LiveData<Resource<List<EventDate>>> createCall() {
                return eventDatesService.requestEventDates(requestBody);
            }
        }.getAsLiveData();
    }

}
