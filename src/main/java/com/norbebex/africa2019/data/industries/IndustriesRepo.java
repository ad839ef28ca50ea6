/*
 * Serves the industry list through a cache-then-network resource. SimpleNetworkBoundResource is
 * given four hooks: one reads cached rows from IndustryDao, one asks NetworkFetchHandler whether
 * to refresh, one calls the API through IndustriesService with the stored language, and one writes
 * the fetched list back to the DAO. Callers observe the LiveData returned by getInterests.
 * SimpleNetworkBoundResource decides the order in which the hooks run.
 */
package com.norbebex.africa2019.data.industries;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.daos.IndustryDao;
import com.norbebex.africa2019.data.industries.models.IndustriesRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkBoundResource;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.util.NetworkFetchHandler;

import java.util.ArrayList;
import java.util.List;

public class IndustriesRepo {

    private IndustriesService industriesService;
    private A1SSharedPreference a1SSharedPreference;
    private IndustryDao industryDao;
    private AppExecutors appExecutors;

    public IndustriesRepo(final A1SApiInterface a1SApiInterface,
                          final A1SSharedPreference a1SSharedPreference, final IndustryDao industryDao, final AppExecutors appExecutors) {
        this.industriesService = new IndustriesService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
        this.industryDao = industryDao;
        this.appExecutors = appExecutors;
    }

    /**
     * Each call builds a new resource. The language is read from preferences only when createCall
     * runs, not when the repo is constructed.
     */
    public LiveData<Resource<List<Industry>>> getInterests() {

        return new SimpleNetworkBoundResource<List<Industry>>(appExecutors) {
            @Override
            protected void saveCallResult(final List<Industry> item) {
                try {
                    industryDao.insertAll(item);
                } catch (Exception e) {

                }
            }

            @Override
            protected boolean shouldFetch(final List<Industry> data) {
                // The entity's simple class name, here "Industry", is passed as the key together
                // with the cached data so NetworkFetchHandler can decide whether to refresh.
                return NetworkFetchHandler.getINSTANCE().shouldFetch(data, Industry.class.getSimpleName());
            }

            @Override
            protected LiveData<List<Industry>> loadFromDb() {
                try {
                    return industryDao.loadInBackground();
                } catch (Exception e) {
                    final MutableLiveData<List<Industry>> listMutableLiveData = new MutableLiveData<>();
                    listMutableLiveData.setValue(new ArrayList<>());
                    return listMutableLiveData;
                }

            }

            @Override
            protected LiveData<Resource<List<Industry>>> createCall() {
                return industriesService.getInterests(new IndustriesRequestBody(a1SSharedPreference.getLang()));
            }
        }.getAsLiveData();

    }
}
