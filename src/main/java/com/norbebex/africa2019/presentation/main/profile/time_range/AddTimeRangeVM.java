/*
 * Forwards the activity's chosen availability dates to AddTimeRangeRepo and returns the
 * repository's LiveData of the request status; the view model keeps no other state.
 */
package com.norbebex.africa2019.presentation.main.profile.time_range;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.add_time_range.AddTimeRangeRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.AvailableDate;

import java.util.ArrayList;

public class AddTimeRangeVM extends ViewModel{

    private AddTimeRangeRepo repo;

    public AddTimeRangeVM(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        // AddTimeRangeRepo takes the preferences first and the API interface second, the reverse
        // of this constructor's order.
        repo = new AddTimeRangeRepo(a1SSharedPreference, a1SApiInterface);
    }
    
    LiveData<Resource<Object>> addTimeRange(ArrayList<AvailableDate> availableDates) {
        return repo.addTimeRange(availableDates);
    }
}
