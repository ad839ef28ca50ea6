/*
 * Builds one DeleteTimeSlotRepo from the injected API interface and shared preferences and keeps
 * it for the view model's life. It forwards a list of slot ids to the repo's delete call and
 * returns the repo's LiveData status unchanged, so the observer sees the request's status as the
 * repo reports it.
 */
package com.norbebex.africa2019.presentation.delete_time_slot;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.delete_time_slot.DeleteTimeSlotRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

import java.util.List;

public class DeleteTimeSlotVM extends ViewModel {

    private DeleteTimeSlotRepo repo;

    public DeleteTimeSlotVM(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        repo = new DeleteTimeSlotRepo(a1SSharedPreference, a1SApiInterface);
    }

    LiveData<Resource<Object>> deleteTimeSlots(List<String> timeSlotsIds) {
        return repo.deleteTimeSlot(timeSlotsIds);
    }
}
