/*
 * Wraps the startup wish-list API call, returning a new MutableLiveData that a
 * SimpleNetworkCallBack fills once the enqueued request completes. The class is public but its
 * constructor is package-private, so only this package, namely WishListStartupRepo, creates it.
 */
package com.norbebex.africa2019.data.wish_list.startup;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.wish_list.models.WishListRequestBody;
import com.norbebex.africa2019.entities.Startup;

import java.util.List;

public class WishListStartupService {
    private A1SApiInterface a1SApiInterface;

    WishListStartupService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Every requestWishList call returns a new LiveData that only its own response fills.
     */
    MutableLiveData<Resource<List<Startup>>> requestWishList(WishListRequestBody requestBody) {
        MutableLiveData<Resource<List<Startup>>> liveData = new  MutableLiveData<>();
        // Asynchronous: the LiveData is returned unset and receives its value later through the
        // callback.
        a1SApiInterface.requestWishListStartup(requestBody).enqueue(new SimpleNetworkCallBack<>().with(liveData));
        return liveData;
    }
}
