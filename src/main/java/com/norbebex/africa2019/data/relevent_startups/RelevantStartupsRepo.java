/*
 * Loads the startups relevant to the current user and exposes them through one shared
 * MediatorLiveData. A call posts LOADING, builds the request body from the stored language and
 * user id, and gets a fresh source from RelevantStartupsService. It forwards that source's first
 * value and then detaches it. The constructor also takes executors and two DAOs, which it stores
 * in fields.
 */
package com.norbebex.africa2019.data.relevent_startups;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.daos.RelventStartupsDao;
import com.norbebex.africa2019.data.db.daos.StartupDao;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.relevent_startups.models.RelevantStartupRequestBody;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.RelevantStartup;
import com.norbebex.africa2019.entities.Startup;

import java.util.ArrayList;
import java.util.List;

public class RelevantStartupsRepo {

    /**
     * Package-private and shared by all calls, so every caller of getReleventStartups watches the
     * same stream.
     */
    MediatorLiveData<Resource<List<Startup>>> mediatorLiveData = new MediatorLiveData<>();
    private A1SSharedPreference a1SSharedPreference;
    private RelevantStartupsService service;
    private AppExecutors appExecutors;
    private RelventStartupsDao relventStartupsDao;
    private StartupDao startupDao;

    public RelevantStartupsRepo(A1SApiInterface a1SApiInterface , AppExecutors appExecutors ,
                                RelventStartupsDao relventStartupsDao , StartupDao startupDao  ,
                                A1SSharedPreference a1SSharedPreference)
    {
        service = new RelevantStartupsService(a1SApiInterface);
        this.appExecutors = appExecutors;
        this.relventStartupsDao = relventStartupsDao;
        this.startupDao = startupDao;
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<List<Startup>>> getReleventStartups()
    {
        // Posted before the request starts, so observers see LOADING unless a faster result
        // replaces it before the main thread applies it.
        mediatorLiveData.postValue(Resource.loading());
        final MutableLiveData<Resource<List<Startup>>> serviceSource = service.requestReleventStartups(new RelevantStartupRequestBody(a1SSharedPreference.getLang() ,
                a1SSharedPreference.getUserId()));

        mediatorLiveData.addSource(serviceSource, new Observer<Resource<List<Startup>>>() {
            @Override
            public void onChanged(Resource<List<Startup>> listResource) {
                // Removing the source first keeps the forwarded results to one per request.
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.postValue(listResource);
            }
        });
        return mediatorLiveData;
    }


    /**
     * Maps each Startup to a RelevantStartup holding only its id and keeps the list order; an
     * empty list gives an empty list, and a null list throws NullPointerException.
     */
    private List<RelevantStartup> convetToRelevent(List<Startup> list)
    {
        List<RelevantStartup> newList = new ArrayList<>();
        for (Startup s :
                list) {
            newList.add(new RelevantStartup(s.getId()));
        }
        return newList;
    }

}
