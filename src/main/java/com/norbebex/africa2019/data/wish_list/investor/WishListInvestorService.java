/*
 * Wraps the investor wish-list API call. Each request is enqueued through A1SApiInterface with a
 * SimpleNetworkCallBack bound to a new MutableLiveData, which is returned before the response
 * arrives. WishListInvestorRepo attaches that LiveData to its mediator as a one-shot source.
 */
package com.norbebex.africa2019.data.wish_list.investor;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.wish_list.models.WishListRequestBody;
import com.norbebex.africa2019.entities.Investor;

import java.util.List;

class WishListInvestorService {
    private A1SApiInterface a1SApiInterface;

    WishListInvestorService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Every requestWishList call returns a new LiveData that only its own response fills.
     */
    MutableLiveData<Resource<List<Investor>>> requestWishList(WishListRequestBody requestBody) {
        MutableLiveData<Resource<List<Investor>>> liveData = new  MutableLiveData<>();
        // enqueue returns at once; the LiveData holds no value until the callback sets it, so
        // observers must tolerate an initial empty state.
        a1SApiInterface.requestWishListInvestor(requestBody).enqueue(new SimpleNetworkCallBack<>().with(liveData));
        return liveData;
    }
}
