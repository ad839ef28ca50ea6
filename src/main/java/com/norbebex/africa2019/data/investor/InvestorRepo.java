/*
 * Provides the investor list in two ways, both going through InvestorsService. getInvestors runs a
 * cache-then-network resource backed by InvestorDao, with NetworkFetchHandler deciding on a
 * refresh and fetched lists written back to the DAO. getPaginationInvestors sends a caller-built
 * request straight to the network and relays the answer through one shared MediatorLiveData.
 */
package com.norbebex.africa2019.data.investor;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.db.daos.InvestorDao;
import com.norbebex.africa2019.data.investor.models.InvestorsRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkBoundResource;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.util.NetworkFetchHandler;

import java.util.ArrayList;
import java.util.List;

public class InvestorRepo {

    private InvestorsService investorsService;
    /**
     * Used only by getPaginationInvestors; every call there returns this same mediator.
     */
    private MediatorLiveData<Resource<List<Investor>>> mediatorLiveData;
    private A1SSharedPreference a1SSharedPreference;
    private AppExecutors appExecutors;
    private InvestorDao investorDao;

    public InvestorRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference, final A1SDatabase a1SDatabase, final AppExecutors appExecutors) {
        mediatorLiveData = new MediatorLiveData<>();
        investorsService = new InvestorsService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
        this.appExecutors = appExecutors;

        // Only the DAO is kept from the database; the database object itself is not stored.
        investorDao = a1SDatabase.investorDao();
    }

    public LiveData<Resource<List<Investor>>> getInvestors() {

        // Language and user id are read once, when getInvestors is called. createCall reuses this
        // same body, however late the resource invokes it.
        final InvestorsRequestBody requestBody = new InvestorsRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId());

        return new SimpleNetworkBoundResource<List<Investor>>(appExecutors) {
            @Override
            protected void saveCallResult(final List<Investor> item) {
                try {
                    investorDao.insertAll(item);
                } catch (Exception ex) {
                }
            }

            @Override
            protected boolean shouldFetch(final List<Investor> data) {
                // The key passed is the simple class name "Investor".
                return NetworkFetchHandler.getINSTANCE().shouldFetch(data, Investor.class.getSimpleName());
            }

            @Override
            protected LiveData<List<Investor>> loadFromDb() {
                try {
                    return investorDao.loadInBackground();
                } catch (Exception ex) {
                    final MutableLiveData<List<Investor>> listMutableLiveData = new MutableLiveData<>();
                    listMutableLiveData.setValue(new ArrayList<>());
                    return listMutableLiveData;
                }
            }

            @Override
            protected LiveData<Resource<List<Investor>>> createCall() {
                return investorsService.getInvestors(requestBody);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<List<Investor>>> getPaginationInvestors(InvestorsRequestBody investorsRequestBody) {
        // Each call resets the shared mediator to loading, so any observer of it sees every
        // pagination request, not only its own.
        mediatorLiveData.setValue(Resource.loading());
        final MutableLiveData<Resource<List<Investor>>> serviceSource = investorsService.getPaginationInvestors(investorsRequestBody);
        mediatorLiveData.addSource(serviceSource, new Observer<Resource<List<Investor>>>() {
            @Override
            public void onChanged(Resource<List<Investor>> investorsResource) {
                // Removing the source on its first value forwards a single result per request and
                // keeps finished sources from staying attached.
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.setValue(investorsResource);
            }
        });
        return mediatorLiveData;
    }
}
