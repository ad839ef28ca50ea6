/*
 * Provides partner categories by combining the local database and the network. A
 * SimpleNetworkBoundResource subclass loads rows through the DAO, asks NetworkFetchHandler whether
 * a refresh is due, calls the service with the stored language and stores results back through the
 * DAO. The repo only wires these callbacks together; the order in which they run comes from the
 * resource class, driven by the given executors.
 */
package com.norbebex.africa2019.data.partners;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.db.daos.PartnersDao;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkBoundResource;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.partners.models.PartnersRequestBody;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.partners.PartnerCategory;
import com.norbebex.africa2019.util.NetworkFetchHandler;

import java.util.ArrayList;
import java.util.List;

public class PartnersRepo {


    private PartnersService partnersService;

    private A1SSharedPreference a1SSharedPreference;
    private PartnersDao partnersDao;
    private AppExecutors appExecutors;

    public PartnersRepo(A1SApiInterface a1SApiInterface,
                        A1SSharedPreference a1SSharedPreference,
                        A1SDatabase a1SDatabase,
                        AppExecutors appExecutors) {

        this.partnersService = new PartnersService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
        // The DAO is fetched once here and is used by both the save and load callbacks below.
        this.partnersDao = a1SDatabase.partnersDao();
        this.appExecutors = appExecutors;
    }


    public LiveData<Resource<List<PartnerCategory>>> getPartners(){

        SimpleNetworkBoundResource<List<PartnerCategory>> networkBoundResource = new SimpleNetworkBoundResource<List<PartnerCategory>>(appExecutors) {
            @Override
            protected void saveCallResult(List<PartnerCategory> item) {
                try {
                    partnersDao.insertAll(item);
                } catch (Exception e) {
                }
            }

            @Override
            protected boolean shouldFetch(List<PartnerCategory> data) {

                // The decision is keyed by the simple name "PartnerCategory", passed together with
                // the cached data.
                return NetworkFetchHandler.getINSTANCE()
                        .shouldFetch(data,PartnerCategory.class.getSimpleName());

            }

            @Override
            protected LiveData<List<PartnerCategory>> loadFromDb() {
                try {

                    return partnersDao.loadInBackground();

                } catch (Exception e) {

                    // If the DAO query throws, a LiveData already holding an empty list is
                    // returned so the resource still receives a value.
                    MutableLiveData<List<PartnerCategory>> listMutableLiveData = new MutableLiveData<>();
                    listMutableLiveData.setValue(new ArrayList<PartnerCategory>());

                    return listMutableLiveData;
                }
            }

            @Override
            protected LiveData<Resource<List<PartnerCategory>>> createCall() {

                // The body is built fresh on each network call, so the current language setting is
                // used.
                return partnersService.getPartners(new PartnersRequestBody(a1SSharedPreference.getLang()));
            }
        };

        return  networkBoundResource.getAsLiveData();
    }


}
