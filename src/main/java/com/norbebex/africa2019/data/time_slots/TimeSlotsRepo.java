/*
 * Loads time slots, grouped into dated sections, for a receiver id and feeds every request's
 * answer into one shared mediator that each call returns. A call emits loading, sends the request
 * with the stored language, swaps the previous request out as the mediator's source, and forwards
 * only the first value of the new one. The mediator, the last source and the observer live on the
 * instance, so one repo shows only the latest receiver's slots.
 */
package com.norbebex.africa2019.data.time_slots;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotsRequestBody;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;

import java.util.List;

public class TimeSlotsRepo {

    private TimeSlotsService timeSlotsService;

    private MediatorLiveData<Resource<List<SectionedDate<TimeSlot>>>> mediatorLiveData
            = new MediatorLiveData<>();

    private A1SSharedPreference a1SSharedPreference;

    /**
     * Observer for the most recent request; it is replaced on each call and held only here and by
     * the mediator.
     */
    private Observer<Resource<List<SectionedDate<TimeSlot>>>> onChanged;

    private LiveData<Resource<List<SectionedDate<TimeSlot>>>> lastSource;

    public TimeSlotsRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        timeSlotsService = new TimeSlotsService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }


    public LiveData<Resource<List<SectionedDate<TimeSlot>>>> getTimeSlots(String receiverId) {
        // Unlike the speakers repo, loading is set before the request is created; either way this
        // needs the main thread.
        mediatorLiveData.setValue(Resource.loading());


        final LiveData<Resource<List<SectionedDate<TimeSlot>>>> source = timeSlotsService.requestTimeSlots(new TimeSlotsRequestBody(a1SSharedPreference.getLang(), receiverId));
        // The older request is detached, so its late answer cannot replace this one's.
        if (lastSource != null)
            mediatorLiveData.removeSource(lastSource);
        lastSource = source;
        onChanged = new Observer<Resource<List<SectionedDate<TimeSlot>>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<SectionedDate<TimeSlot>>> listResource) {
                // Removing the source after its first value makes each request deliver once.
                mediatorLiveData.removeSource(source);
                mediatorLiveData.setValue(listResource);
            }
        };
        mediatorLiveData.addSource(source, onChanged);
        return mediatorLiveData;
    }
}
