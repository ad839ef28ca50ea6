/*
 * Backs the investor details screen with three actions: a meeting request, and adding or removing
 * the investor from the wishlist. Each action hands its arguments to a repository and returns that
 * repository's LiveData for the activity to observe. The constructor builds both repositories from
 * the same API service and shared preferences; the wishlist repository also gets the database and
 * the executors. The wishlist calls always pass Investor as the user type.
 */
package com.norbebex.africa2019.presentation.main.investors.details;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.add_to_wish_list.AddToWishListRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.schedule_meeting.ScheduleMeetingRepo;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.User;

public class InvestorDetailsViewModel extends ViewModel {

    private ScheduleMeetingRepo scheduleMeetingRepo;
    private AddToWishListRepo addToWishListRepo;
    private A1SSharedPreference a1SSharedPreference;

    public InvestorDetailsViewModel(A1SApiInterface apiService, A1SSharedPreference a1SSharedPreference,
                                    A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        scheduleMeetingRepo = new ScheduleMeetingRepo(apiService, a1SSharedPreference);
        addToWishListRepo = new AddToWishListRepo(apiService, a1SSharedPreference, a1SDatabase, appExecutors);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    /**
     * The ids pass through unchanged: the investor id, and the picked slot's time-slot id, day id
     * and attendee count.
     */
    LiveData<Resource<Object>> requestMeeting(String receiverId, String timeSlotId, String dayId, String attendeeNum) {
        return scheduleMeetingRepo.requestAMeeting(receiverId, timeSlotId,dayId, attendeeNum);
    }

    MutableLiveData<Resource<Object>> addToWishList(String receiverId) {
        return addToWishListRepo.requestAddToWishList(receiverId, User.UserTypes.Investor);
    }

    MutableLiveData<Resource<Object>> removeFromWishlist(String receiverId) {
        return addToWishListRepo.requestRemoveFromWishList(receiverId, User.UserTypes.Investor);
    }

    /**
     * Reads the current user's type from shared preferences on every call.
     */
    public User.UserTypes getUserType() {
        return a1SSharedPreference.getUserType();
    }
}
