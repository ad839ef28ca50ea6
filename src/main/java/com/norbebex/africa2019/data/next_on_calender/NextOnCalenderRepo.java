/*
 * Fetches the user's next calendar item by building a request from the stored language and user id
 * and handing it to the service. The service's result is relayed through one MediatorLiveData that
 * lives as long as the repo, with a loading state emitted first.
 */
package com.norbebex.africa2019.data.next_on_calender;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.next_on_calender.models.NextOnCalenderRequestBody;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.CalenderItem;

public class NextOnCalenderRepo {

    private NextOnCalenderService service;
    private A1SSharedPreference a1SSharedPreference;

    /**
     * Shared by every call to requestNextOnCalender, so observers from an earlier call also see
     * later results.
     */
    private MediatorLiveData<Resource<CalenderItem>> mediatorLiveData;

    public NextOnCalenderRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {

        mediatorLiveData = new MediatorLiveData<>();

        service = new NextOnCalenderService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }


    public LiveData<Resource<CalenderItem>> requestNextOnCalender() {

        final LiveData<Resource<CalenderItem>> serviceSource = service.requestNextOnCalender(
                new NextOnCalenderRequestBody(a1SSharedPreference.getLang(),a1SSharedPreference.getUserId())
        );

        // postValue delivers on the main thread later; if the service result is also posted before
        // that, only the newer value reaches observers.
        mediatorLiveData.postValue(Resource.loading());

        mediatorLiveData.addSource(serviceSource, new Observer<Resource<CalenderItem>>() {
            @Override
            public void onChanged(Resource<CalenderItem> calenderItemResource) {

                // Detaching after the first emission forwards only one result per request and
                // stops the mediator from holding the service LiveData.
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.postValue(calenderItemResource);
            }
        });

        return mediatorLiveData;
    }
}
