/*
 * Wraps the API call that lists countries: each call creates its own MutableLiveData, enqueues the
 * request with a SimpleNetworkCallBack bound to it, and returns the holder at once so CountryRepo
 * can pass it as the network source.
 */
package com.norbebex.africa2019.data.country;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.country.model.CountriesRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.Country;

import java.util.List;

class CountryService {
    private A1SApiInterface a1SApiInterface;

    CountryService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    LiveData<Resource<List<Country>>> requestCountries(CountriesRequestBody body) {
        MutableLiveData<Resource<List<Country>>> mutableLiveData = new MutableLiveData<>();
        // Nothing is set here; the holder stays empty until the callback built by with() fills it
        // from the response.
        a1SApiInterface.requestCountries(body).enqueue(new SimpleNetworkCallBack<>().with(mutableLiveData));
        return mutableLiveData;
    }

}
