/*
 * Fetches the gallery for the stored user and language and relays the outcome through one mediator
 * shared by all calls. requestGallery asks GalleryService for a fresh holder, posts loading to the
 * mediator, and forwards that holder's first value before detaching it. Every call returns the
 * same mediator, so one observer sees each refresh in turn.
 */
package com.norbebex.africa2019.data.gallery;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.gallery.models.Data;
import com.norbebex.africa2019.data.gallery.models.GalleryRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class GalleryRepo {
    private MediatorLiveData<Resource<Data>> mediatorLiveData = new MediatorLiveData<>();
    private GalleryService service;
    private A1SSharedPreference a1SSharedPreference;

    public GalleryRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.service = new GalleryService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<Data>> requestGallery() {
        final LiveData<Resource<Data>> serviceSource = service.requestGallery(new GalleryRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId()));
        // postValue hands the write to the main thread, so it can be called from any thread; if
        // two posts land before that thread runs, only the later is delivered.
        mediatorLiveData.postValue(Resource.loading());
        mediatorLiveData.addSource(serviceSource, new Observer<Resource<Data>>() {
            @Override
            public void onChanged(Resource<Data> galleryResponseResource) {
                // Detaching after the first value stops a finished request's holder from feeding
                // the shared mediator.
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.postValue(galleryResponseResource);
            }
        });
        return mediatorLiveData;
    }
}
