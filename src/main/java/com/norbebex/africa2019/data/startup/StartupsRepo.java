/*
 * Provides the startup list by combining a local database cache with a network refresh through a
 * network-bound resource. The resource loads the cached rows, asks whether to fetch, calls the API
 * with the stored language and user id when it should, and saves the fetched list into the
 * database. Exceptions from the DAO on read or write are caught here, so the caller gets a list
 * rather than an exception.
 */
package com.norbebex.africa2019.data.startup;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.db.daos.StartupDao;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkBoundResource;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.startup.model.StartupRequestBody;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.util.NetworkFetchHandler;

import java.util.ArrayList;
import java.util.List;

public class StartupsRepo {


    private StartupDao startupDao;

    private StartupsService startupsService;

    private A1SSharedPreference a1SSharedPreference;

    private AppExecutors appExecutors;


    public StartupsRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        this.startupsService = new StartupsService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
        this.appExecutors = appExecutors;
        this.startupDao = a1SDatabase.startupDao();
    }


    public LiveData<Resource<List<Startup>>> requestStartups() {
        // Each call builds a new resource, so every caller starts its own load-then-maybe-fetch
        // cycle.
        return new SimpleNetworkBoundResource<List<Startup>>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull List<Startup> item) {
                // An insert failure leaves the cache as it was and is not passed on from this
                // method.
                try {
                    startupDao.insertAll(item);
                } catch (Exception e) {
                    // a failed insert is ignored
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Startup> data) {
                // The decision goes to a shared handler keyed by the Startup class name, so that
                // handler's per-type rules govern how often startups are refetched.
                return NetworkFetchHandler.getINSTANCE().shouldFetch(data, Startup.class.getName());
            }

            @NonNull
            @Override
            protected LiveData<List<Startup>> loadFromDb() {
                try {
                    return startupDao.loadInBackground();
                } catch (Exception e) {
                    // If the DAO throws, an empty list is returned instead, so the resource still
                    // receives data and can go on to decide whether to fetch.
                    MutableLiveData<List<Startup>> listMutableLiveData = new MutableLiveData<>();
                    listMutableLiveData.setValue(new ArrayList<Startup>());
                    return listMutableLiveData;

                }
            }

            @NonNull
            @Override
            protected LiveData<Resource<List<Startup>>> createCall() {
                // Language and user id are read when the call is created, not when the repo is
                // built, so later changes to either are picked up.
                return startupsService.requestStartups(new StartupRequestBody(a1SSharedPreference.getLang(),
                        a1SSharedPreference.getUserId()));
            }
        }.getAsLiveData();
    }
}
