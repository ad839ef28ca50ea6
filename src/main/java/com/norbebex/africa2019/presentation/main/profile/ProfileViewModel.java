/*
 * Gives ProfileFragment its data access. It builds an interests repository and a time-slot
 * repository over the same API interface and shared preferences, and reads and writes the stored
 * user through those preferences.
 */
package com.norbebex.africa2019.presentation.main.profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.interestes.InterestesRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.time_slots.TimeSlotsRepo;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;
import com.norbebex.africa2019.entities.User;

import java.util.List;

public class ProfileViewModel  extends ViewModel {

    private A1SSharedPreference a1SSharedPreference;
    private InterestesRepo interestesRepo;
    private TimeSlotsRepo timeSlotsRepo;

    public ProfileViewModel(A1SSharedPreference a1SSharedPreference, A1SApiInterface a1SApiInterface) {
        this.a1SSharedPreference = a1SSharedPreference;
        interestesRepo = new InterestesRepo(a1SApiInterface,a1SSharedPreference);
        timeSlotsRepo = new TimeSlotsRepo(a1SApiInterface,a1SSharedPreference);
    }

    LiveData<Resource<List<Industry>>> getInterestes(String userId){
        return interestesRepo.getInterestes(userId);
    }

    LiveData<Resource<List<SectionedDate<TimeSlot>>>> getTimeSlots(String userId){
        String finalUserId;
        // A null id means the signed-in user's own profile, so the id saved in preferences is
        // used. For example, a fragment opened without a User argument passes null here and gets
        // the stored user's slots.
        if (userId!=null)
            finalUserId = userId;
        else
            finalUserId= a1SSharedPreference.getUserId();
        return timeSlotsRepo.getTimeSlots(finalUserId);
    }
    User getUser(){
        return a1SSharedPreference.getUser();
    }

    void setUser(User user){
        // Persists the edited user, so later calls to getUser return it, including after the
        // fragment is recreated.
        a1SSharedPreference.setUser(user);
    }

}
