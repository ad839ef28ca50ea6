/*
 * Issues the gallery API call for a request body and returns a new holder that
 * SimpleNetworkCallBack, bound to it, fills with the Resource outcome.
 */
package com.norbebex.africa2019.data.gallery;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.gallery.models.Data;
import com.norbebex.africa2019.data.gallery.models.GalleryRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;

public class GalleryService {

    private A1SApiInterface a1SApiInterface;

    GalleryService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<Data>> requestGallery(GalleryRequestBody requestBody) {
        MutableLiveData<Resource<Data>> data = new MutableLiveData<>();
        // The holder is returned empty; GalleryRepo sets loading on its own mediator instead.
        a1SApiInterface.requestGallery(requestBody).enqueue(new SimpleNetworkCallBack<>().with(data));
        return data;
    }
}
