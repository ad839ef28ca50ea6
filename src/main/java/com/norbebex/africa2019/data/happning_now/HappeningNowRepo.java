/*
 * Fetches the happening-now agenda item in the stored language and relays the outcome through one
 * mediator shared by all calls. requestHappeningNow asks HappeningNowService for a fresh holder,
 * posts loading to the mediator, and forwards that holder's first value before detaching it.
 * Because every call returns the same mediator, an observer attached once receives each later
 * refresh as well.
 */
package com.norbebex.africa2019.data.happning_now;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.happning_now.models.HappeningNowRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.AgendaItem;

public class HappeningNowRepo {
    private HappeningNowService service;
    private MediatorLiveData<Resource<AgendaItem>> mediatorLiveData = new MediatorLiveData<>();
    private A1SSharedPreference a1SSharedPreference;

    public HappeningNowRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.service = new HappeningNowService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<AgendaItem>> requestHappeningNow() {
        // Only the stored language goes into the request; no user id is sent.
        final LiveData<Resource<AgendaItem>> serviceSource = service.requestHappeningNow(new HappeningNowRequestBody(a1SSharedPreference.getLang()));
        mediatorLiveData.postValue(Resource.loading());
        mediatorLiveData.addSource(serviceSource, new Observer<Resource<AgendaItem>>() {
            @Override
            public void onChanged(Resource<AgendaItem> agendaItemResource) {
                // Detaching after the first value stops a finished request's holder from feeding
                // the shared mediator.
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.postValue(agendaItemResource);
            }
        });
        // The same mediator comes back on every call, so repeated requests need no new observer.
        return mediatorLiveData;
    }
}
