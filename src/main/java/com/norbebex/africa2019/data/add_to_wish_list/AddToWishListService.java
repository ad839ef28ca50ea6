/*
 * Sends one favourite-toggle request to the API and passes its result back as LiveData. The
 * repository uses this for both adding and removing, since the favourite flag inside the body
 * decides which.
 */
package com.norbebex.africa2019.data.add_to_wish_list;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.add_to_wish_list.models.AddToWishListRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;

class AddToWishListService {

    private A1SApiInterface a1SApiInterface;

    AddToWishListService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Returns a new LiveData at once. The SimpleNetworkCallBack bound to it sets the server's
     * outcome after the enqueued call finishes.
     */
    MutableLiveData<Resource<Object>> requestAddToWishList(AddToWishListRequestBody requestBody){
        MutableLiveData<Resource<Object>> networkResponse = new MutableLiveData<>();
        a1SApiInterface.addToWishList(requestBody).enqueue(new SimpleNetworkCallBack<Object>().with(networkResponse));
        return networkResponse;
    }
}
