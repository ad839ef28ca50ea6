/*
 * Supplies the time-slot list for one receiver to the picker screen by delegating to a
 * TimeSlotsRepo built from the API interface and shared preferences this view model is constructed
 * with.
 */
package com.norbebex.africa2019.presentation.pick_time_slot;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.time_slots.TimeSlotsRepo;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;

import java.util.List;

public class PickTimeSlotViewModel extends ViewModel {


    private TimeSlotsRepo timeSlotsRepo;

    public PickTimeSlotViewModel(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.timeSlotsRepo = new TimeSlotsRepo(a1SApiInterface, a1SSharedPreference);
    }

    /**
     * Each call asks the repository again and returns its LiveData, which wraps the day-grouped
     * slots in a Resource.
     */
    public LiveData<Resource<List<SectionedDate<TimeSlot>>>> getTimeSlots(String reciverId){
        return this.timeSlotsRepo.getTimeSlots(reciverId);
    }
}
