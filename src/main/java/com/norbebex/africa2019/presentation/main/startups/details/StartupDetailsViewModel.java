/*
 * Connects the startup details screen to three repositories. The constructor builds the
 * repositories from the shared API, preferences, database and executors, and each method forwards
 * one call and returns the repository's LiveData for the activity to observe. Both wishlist calls
 * tag the receiver with the Startup user type.
 */
package com.norbebex.africa2019.presentation.main.startups.details;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.add_to_wish_list.AddToWishListRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.rate.RateRepo;
import com.norbebex.africa2019.data.schedule_meeting.ScheduleMeetingRepo;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.User;

public class StartupDetailsViewModel extends ViewModel {

    private ScheduleMeetingRepo scheduleMeetingRepo;
    private AddToWishListRepo addToWishListRepo;
    private RateRepo rateRepo;
    private A1SSharedPreference a1SSharedPreference;


    /**
     * Only the wishlist repository receives the database and executors. The preferences are also
     * kept here for getUserType.
     */
    public StartupDetailsViewModel(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        scheduleMeetingRepo = new ScheduleMeetingRepo(a1SApiInterface,a1SSharedPreference);
        addToWishListRepo = new AddToWishListRepo(a1SApiInterface,a1SSharedPreference,a1SDatabase,appExecutors);
        rateRepo = new RateRepo(a1SApiInterface,a1SSharedPreference);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    /**
     * Sends the rating for the given startup id; the activity observes the result and reuses this
     * method on retry.
     */
    LiveData<Resource<Object>> addRate(String startupId, double rating){
        return rateRepo.requestAddRate(startupId,rating);
    }


    /**
     * Ids come from the TimeSlotDto that PickTimeSlotActivity returns; the receiver is the startup
     * id.
     */
    LiveData<Resource<Object>> requestMeeting(String receiverId, String timeSlotsId,String dayId, String attendeeNum){
        return scheduleMeetingRepo.requestAMeeting(receiverId,timeSlotsId,dayId,attendeeNum);
    }


    /**
     * Returns MutableLiveData, unlike the rate and meeting calls, because that is the type the
     * repository call returns.
     */
    MutableLiveData<Resource<Object>> addToWishList(String receiverId){
        return addToWishListRepo.requestAddToWishList(receiverId, User.UserTypes.Startup);
    }


    MutableLiveData<Resource<Object>> removeFromWishlist(String receiverId){
        return addToWishListRepo.requestRemoveFromWishList(receiverId, User.UserTypes.Startup);
    }

    /**
     * Reads the stored user type from preferences on each call.
     */
    public User.UserTypes getUserType() {
        return a1SSharedPreference.getUserType();
    }
}
