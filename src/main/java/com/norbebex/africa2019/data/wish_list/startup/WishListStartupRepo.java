package com.norbebex.africa2019.data.wish_list.startup;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.wish_list.models.WishListRequestBody;
import com.norbebex.africa2019.entities.Startup;

import java.util.List;

/**
 * Fetches the current user's startup wish list, with the same flow as the investor repo. A request
 * body comes from stored preferences, the service returns a LiveData, and its first value is
 * relayed by postValue into one MediatorLiveData reused by every call.
 */
public class WishListStartupRepo {

    private WishListStartupService wishListStartupService;
    private A1SSharedPreference a1SSharedPreference;

    public WishListStartupRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.wishListStartupService = new WishListStartupService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    /**
     * Package-private rather than private, so classes in this package can reach this mediator
     * directly; it lives as long as the repo.
     */
    MediatorLiveData<Resource<List<Startup>>> mediatorLiveData = new MediatorLiveData<>();
    public LiveData<Resource<List<Startup>>> requestWishList(){
        WishListRequestBody requestBody = new WishListRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId());
        // postValue keeps the call usable from any thread, but a result posted before the main
        // thread runs can overwrite this loading value.
        mediatorLiveData.postValue(Resource.<List<Startup>>loading());
        final LiveData<Resource<List<Startup>>> serviceSource = wishListStartupService.requestWishList(requestBody);
        mediatorLiveData.addSource(serviceSource, new Observer<Resource<List<Startup>>>() {
            @Override
            public void onChanged(Resource<List<Startup>> listResource) {
                // Removing the source on its first value stops later emissions from that request
                // and keeps repeated calls from stacking listeners.
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.postValue(listResource);
            }
        });
        return mediatorLiveData;
    }
}
