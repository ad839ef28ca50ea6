/*
 * Supplies the country list from a Room cache backed by the network. getCountries builds a
 * SimpleNetworkBoundResource whose hooks load countries from CountryDao, ask NetworkFetchHandler
 * whether the cached list should be refreshed, request countries from the API in the language
 * stored in shared preferences, and save fetched lists back through the DAO. Callers observe the
 * Resource-wrapped LiveData it returns.
 */
package com.norbebex.africa2019.data.country;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.country.model.CountriesRequestBody;
import com.norbebex.africa2019.data.db.daos.CountryDao;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkBoundResource;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.util.NetworkFetchHandler;

import java.util.ArrayList;
import java.util.List;

public class CountryRepo {
    private CountryService countryService;
    private CountryDao countryDao;
    private AppExecutors appExecutors;
    private A1SSharedPreference a1SSharedPreference;

    public CountryRepo(A1SApiInterface a1SApiInterface, CountryDao countryDao, AppExecutors appExecutors, A1SSharedPreference a1SSharedPreference) {
        this.countryService = new CountryService(a1SApiInterface);
        this.countryDao = countryDao;
        this.appExecutors = appExecutors;
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<List<Country>>> getCountries() {

        return new SimpleNetworkBoundResource<List<Country>>(appExecutors) {
            @Override
            protected void saveCallResult(List<Country> item) {
                // Any failure during the insert is swallowed, so a failed save leaves the cache as
                // it was and raises no error to observers.
                try {
                    countryDao.insertCountries(item);
                } catch (Exception e) {
                }
            }

            @Override
            protected boolean shouldFetch(List<Country> data) {
                // The class simple name "Country" is the key the fetch handler uses to decide for
                // this data type.
                return NetworkFetchHandler.getINSTANCE().shouldFetch(data, Country.class.getSimpleName());
            }

            @Override
            protected LiveData<List<Country>> loadFromDb() {
                // If the DAO throws, observers get an empty list instead of an exception, which
                // shouldFetch then judges like any other cached value.
                try {
                    return countryDao.loadInBackground();
                } catch (Exception e) {
                    MutableLiveData<List<Country>> countries = new MutableLiveData<>();
                    countries.setValue(new ArrayList<>());
                    return countries;
                }
            }

            @Override
            protected LiveData<Resource<List<Country>>> createCall() {

                // The language is read at call time, so a changed preference affects the next
                // fetch.
                return countryService.requestCountries( new CountriesRequestBody(a1SSharedPreference.getLang()));
            }
        }.getAsLiveData();

    }


}
