/*
 * Fetches the current user's investor wish list. It builds a WishListRequestBody from the stored
 * language and user id, asks WishListInvestorService for a LiveData, and relays that source's
 * first value into one MediatorLiveData shared by every call. Updates go through postValue, so the
 * method may be called off the main thread, and values reach observers later on the main thread.
 */
package com.norbebex.africa2019.data.wish_list.investor;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.wish_list.models.WishListRequestBody;
import com.norbebex.africa2019.entities.Investor;

import java.util.List;

public class WishListInvestorRepo {
    private WishListInvestorService wishListInvestorService;
    private A1SSharedPreference a1SSharedPreference;

    public WishListInvestorRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.wishListInvestorService = new WishListInvestorService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    /**
     * Kept for the life of the repo; every requestWishList call returns this same mediator, so all
     * observers see each new result.
     */
    private MediatorLiveData<Resource<List<Investor>>> mediatorLiveData = new MediatorLiveData<>();
    public LiveData<Resource<List<Investor>>> requestWishList(){
        WishListRequestBody requestBody = new WishListRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId());
        // postValue is deferred; if a second value is posted before the main thread runs, only the
        // latest is delivered, so a fast result can replace this loading value unseen.
        mediatorLiveData.postValue(Resource.<List<Investor>>loading());
        final LiveData<Resource<List<Investor>>> serviceSource = wishListInvestorService.requestWishList(requestBody);
        mediatorLiveData.addSource(serviceSource, new Observer<Resource<List<Investor>>>() {
            @Override
            public void onChanged(Resource<List<Investor>> listResource) {
                // Detaching after the first value keeps each request one-shot; repeated calls add
                // a fresh source each time instead of piling up listeners.
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.postValue(listResource);
            }
        });
        return mediatorLiveData;
    }
}
