/*
 * Serves the agenda data. getAgenda builds a SimpleNetworkBoundResource from four hooks: read
 * cached AgendaItemDb rows as sectioned dates, ask NetworkFetchHandler whether to refetch, request
 * the agenda with the stored language and user id, and flatten the reply back into rows.
 * addToCalendar and removeFromCalendar send the same request with the flag "1" or "0" and expose
 * loading at once. On success they write that flag into the matching cached row on the disk
 * executor.
 */
package com.norbebex.africa2019.data.agenda;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.agenda.model.AddToCalendarRequestBody;
import com.norbebex.africa2019.data.agenda.model.AgendaRequestBody;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.db.daos.AgendaDao;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkBoundResource;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.AgendaItemDb;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.util.NetworkFetchHandler;

import java.util.ArrayList;
import java.util.List;

public class AgendaRepo {


    private AgendaService agendaService;
    private A1SSharedPreference a1SSharedPreference;


    private AgendaDao agendaDao;

    private AppExecutors appExecutors;

    /**
     * Only the DAO is taken from the database here, and the service built from the API interface
     * is private to this repository.
     */
    public AgendaRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        this.agendaService = new AgendaService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
        this.agendaDao = a1SDatabase.agendaDao();
        this.appExecutors = appExecutors;
    }

    public LiveData<Resource<List<SectionedDate<AgendaItem>>>> getAgenda() {
        return new SimpleNetworkBoundResource<List<SectionedDate<AgendaItem>>>(this.appExecutors) {
            @Override
            protected void saveCallResult(List<SectionedDate<AgendaItem>> item) {
                // Each sectioned date is flattened into AgendaItemDb rows. An insert failure is
                // swallowed, so the rows cached earlier stay as they were.
                List<AgendaItemDb> agendaItemDbs = AgendaItemDb.fromSectionedDates(item);
                try {
                    agendaDao.insertAll(agendaItemDbs);
                } catch (Exception ignore) {
                }
            }

            @Override
            protected boolean shouldFetch(List<SectionedDate<AgendaItem>> data) {
                // The decision is left to the shared NetworkFetchHandler, which gets the loaded
                // data and the key "AgendaItemDb", the simple class name.
                return NetworkFetchHandler.getINSTANCE().shouldFetch(data, AgendaItemDb.class.getSimpleName());

            }

            @Override
            protected LiveData<List<SectionedDate<AgendaItem>>> loadFromDb() {
                try {
                    LiveData<List<AgendaItemDb>> listLiveData = agendaDao.loadInBackground();
                    MediatorLiveData<List<SectionedDate<AgendaItem>>> mediatorLiveData = new MediatorLiveData<>();
                    mediatorLiveData.addSource(listLiveData, new Observer<List<AgendaItemDb>>() {
                        @Override
                        public void onChanged(List<AgendaItemDb> agendaItemDbs) {
                            // Once a non-empty list arrives, the source is detached before
                            // mapping, so later table changes, such as a calendar flag update, no
                            // longer reach this LiveData. A null or empty result emits an empty
                            // list and keeps listening.
                            if (agendaItemDbs != null && agendaItemDbs.size() > 0) {
                                mediatorLiveData.removeSource(listLiveData);
                                List<SectionedDate<AgendaItem>> sectionedDates = AgendaItemDb.mapToSectionedFrom(agendaItemDbs);
                                mediatorLiveData.setValue(sectionedDates);

                            } else {
                                mediatorLiveData.setValue(new ArrayList<>());
                            }

                        }
                    });
                    return mediatorLiveData;
                } catch (Exception e) {
                    // If the DAO call throws, a LiveData already holding an empty list is
                    // returned, so the resource still receives a value.
                    MutableLiveData<List<SectionedDate<AgendaItem>>> listMutableLiveData = new MutableLiveData<>();
                    listMutableLiveData.setValue(new ArrayList<>());
                    return listMutableLiveData;
                }
            }

            @Override
            protected LiveData<Resource<List<SectionedDate<AgendaItem>>>> createCall() {

                // Language and user id are read at call time, so a change in preferences applies
                // to the next fetch.
                return agendaService.getAgenda(new AgendaRequestBody(a1SSharedPreference.getLang(),a1SSharedPreference.getUserId()));
            }

        }.getAsLiveData();
    }


    public LiveData<Resource<Object>> addToCalendar(final String agendaId){
        // The flag "1" marks the item as added; removeFromCalendar sends "0" through the same
        // service method.
        AddToCalendarRequestBody addToCalendarRequestBody = new AddToCalendarRequestBody(a1SSharedPreference.getLang(),a1SSharedPreference.getUserId(),agendaId,"1");
        final MutableLiveData<Resource<Object>> resourceMutableLiveData = agendaService.addToCalendar(addToCalendarRequestBody);
        // setValue is allowed only on the main thread, so this method must be called from it. The
        // caller sees loading until a later value replaces it.
        resourceMutableLiveData.setValue(Resource.loading());
        // observeForever needs no lifecycle owner, so the cached flag is updated even when no
        // screen is observing. The loading value set just above is delivered first and skipped by
        // the status check.
        resourceMutableLiveData.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                if (objectResource.status == Resource.Status.SUCCESS){
                    // The DAO write runs on the disk executor instead of the thread delivering
                    // LiveData updates. Any exception is swallowed, and the returned LiveData
                    // still shows success.
                    appExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                agendaDao.updateAddedToCalendar(agendaId,"1");
                            }catch (Exception e){

                            }
                        }
                    });
                }
            }
        });
        return resourceMutableLiveData;
    }

    public LiveData<Resource<Object>> removeFromCalendar(final String agendaId){
        // Works like addToCalendar but with flag "0", both in the request and in the cached row
        // update.
        AddToCalendarRequestBody addToCalendarRequestBody = new AddToCalendarRequestBody(a1SSharedPreference.getLang(),a1SSharedPreference.getUserId(),agendaId,"0");
        final MutableLiveData<Resource<Object>> resourceMutableLiveData = agendaService.addToCalendar(addToCalendarRequestBody);
        resourceMutableLiveData.setValue(Resource.loading());
        resourceMutableLiveData.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                if (objectResource.status == Resource.Status.SUCCESS){
                    appExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                agendaDao.updateAddedToCalendar(agendaId,"0");
                            }catch (Exception e){

                            }
                        }
                    });
                }
            }
        });
        return resourceMutableLiveData;
    }
}
