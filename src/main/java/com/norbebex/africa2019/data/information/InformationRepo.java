/*
 * Fetches the information list over the network with the stored language. The result is relayed
 * through one MediatorLiveData kept for the repo's lifetime, so every caller of getInformation
 * observes the same object.
 */
package com.norbebex.africa2019.data.information;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.information.models.InformationRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Information;

import java.util.List;

public class InformationRepo {

    private InformationService informationService;
    private MediatorLiveData<Resource<List<Information>>> mediatorLiveData;
    private A1SSharedPreference a1SSharedPreference;

    public InformationRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        mediatorLiveData = new MediatorLiveData<>();
        informationService = new InformationService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<List<Information>>> getInformation() {
        // Loading is published first so observers can show progress before the service answers.
        // setValue requires the main thread, so this method must be called there.
        mediatorLiveData.setValue(Resource.loading());
        final MutableLiveData<Resource<List<Information>>> serviceSource = informationService.requestInformations(new InformationRequestBody(a1SSharedPreference.getLang()));
        mediatorLiveData.addSource(serviceSource, new Observer<Resource<List<Information>>>() {
            @Override
            public void onChanged(Resource<List<Information>> listResource) {
                // Detaching on the first emission forwards only one result per request. It also
                // keeps finished sources from piling up on the shared mediator across repeated
                // calls.
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.setValue(listResource);
            }
        });
        return mediatorLiveData;
    }
}
