/*
 * Fetches the user's calendar as a list of SectionedDate of CalenderItem and passes it through one
 * long-lived MediatorLiveData. Each getCalender call posts loading and builds a request from the
 * stored language and user id. It then attaches the new service LiveData and drops the one before
 * it, so only the newest request can update the mediator. Callers get the same mediator on every
 * call.
 */
package com.norbebex.africa2019.data.calender;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.calender.models.CalenderRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.SectionedDate;

import java.util.List;

public class CalenderRepo {
    private CalenderService calenderService;
    private A1SSharedPreference a1SSharedPreference;
    private MediatorLiveData<Resource<List<SectionedDate<CalenderItem>>>> mediatorLiveData = new MediatorLiveData<>();

    /**
     * Holds the most recent service source so the next call can detach it, and stays null until
     * the first call.
     */
    private LiveData<Resource<List<SectionedDate<CalenderItem>>>> lastSource;

    public CalenderRepo(A1SSharedPreference a1SSharedPreference,
                        A1SApiInterface a1SApiInterface) {
        this.a1SSharedPreference = a1SSharedPreference;
        this.calenderService = new CalenderService(a1SApiInterface);
    }

    public MediatorLiveData<Resource<List<SectionedDate<CalenderItem>>>> getCalender() {
        // postValue sends the value to the main thread, so it can be called from any thread. The
        // loading value may be applied after this method returns.
        mediatorLiveData.postValue(Resource.<List<SectionedDate<CalenderItem>>>loading());

        CalenderRequestBody calenderRequestBody = new CalenderRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId());
        final LiveData<Resource<List<SectionedDate<CalenderItem>>>> serviceSource = calenderService.requestCalender(calenderRequestBody);
        // The older request is detached, so its late answer cannot replace this one's.
        if (lastSource != null)
            mediatorLiveData.removeSource(lastSource);
        // The source is recorded before it is attached, so a following call always finds and
        // removes it, whether or not it has answered.
        lastSource = serviceSource;

        mediatorLiveData.addSource(serviceSource, new Observer<Resource<List<SectionedDate<CalenderItem>>>>() {
            @Override
            public void onChanged(Resource<List<SectionedDate<CalenderItem>>> listResource) {
                // The service returns a new LiveData for each call, and it is detached after its
                // one result.
                mediatorLiveData.removeSource(serviceSource);
                // The result is posted rather than set, so observers get it on the main thread.
                mediatorLiveData.postValue(listResource);
            }
        });


        return mediatorLiveData;
    }
}
