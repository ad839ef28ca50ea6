/*
 * Gives the startups screen its data by building one repository per source from the injected API,
 * preferences, database and executors. Each getter passes on the LiveData its repository returns,
 * and the fragment observes it. Filtering and search hold no list of their own: they delegate to
 * StartupFilter on whatever list the caller passes.
 */
package com.norbebex.africa2019.presentation.main.startups;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.add_to_wish_list.AddToWishListRepo;
import com.norbebex.africa2019.data.country.CountryRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.industries.IndustriesRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.schedule_meeting.ScheduleMeetingRepo;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.startup.StartupsRepo;
import com.norbebex.africa2019.domain.filter.StartupFilter;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.List;

public class StartupsViewModel extends ViewModel {

    private StartupsRepo startupsRepo;
    private ScheduleMeetingRepo scheduleMeetingRepo;
    private AddToWishListRepo addToWishListRepo;
    private IndustriesRepo industriesRepo;
    private CountryRepo countryRepo;
    private StartupFilter startupFilter = new StartupFilter();
    private A1SSharedPreference a1SSharedPreference;

    public StartupsViewModel(A1SApiInterface a1SApiInterface,
                             A1SSharedPreference a1SSharedPreference, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        // Every repository is built here from the same four dependencies, which the app's view
        // model factory supplies.
        startupsRepo = new StartupsRepo(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        countryRepo = new CountryRepo(a1SApiInterface, a1SDatabase.countryDao(), appExecutors, a1SSharedPreference);
        industriesRepo = new IndustriesRepo(a1SApiInterface, a1SSharedPreference,
                a1SDatabase.industryDao(), appExecutors);
        scheduleMeetingRepo = new ScheduleMeetingRepo(a1SApiInterface, a1SSharedPreference);
        addToWishListRepo = new AddToWishListRepo(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
        this.a1SSharedPreference = a1SSharedPreference;
    }


    /**
     * Each call asks the repository again; the fragment calls this on create and again from its
     * retry action.
     */
    LiveData<Resource<List<Startup>>> getStartups() {
        return startupsRepo.requestStartups();
    }

    LiveData<Resource<Object>> requestMeeting(String receiverId, String timeSlotsId, String dayId,
                                              String attendeeNum) {
        return scheduleMeetingRepo.requestAMeeting(receiverId, timeSlotsId, dayId, attendeeNum);
    }


    /**
     * Both wishlist calls tag the target as a startup through User.UserTypes.Startup, and the
     * fragment observes the returned LiveData for the outcome.
     */
    MutableLiveData<Resource<Object>> addToWishList(String receiverId) {
        return addToWishListRepo.requestAddToWishList(receiverId, User.UserTypes.Startup);
    }

    MutableLiveData<Resource<Object>> removeFromWishlist(String receiverId) {
        return addToWishListRepo.requestRemoveFromWishList(receiverId, User.UserTypes.Startup);
    }

    LiveData<Resource<List<Industry>>> getInterests() {
        return industriesRepo.getInterests();
    }

    LiveData<Resource<List<Country>>> getCountries() {
        return countryRepo.getCountries();
    }

    /**
     * Works on the list the caller supplies, which in the fragment is its master list, and returns
     * a new result without storing it.
     */
    List<Startup> filterStartups(List<Startup> startups, List<FilterItem> country, List<FilterItem> industry) {
        return startupFilter.filterStartups(startups, country, industry);
    }

    List<Startup> searchStartups(List<Startup> startups, String query) {
        return startupFilter.searchStartups(startups, query);
    }

    /**
     * The user type is read from shared preferences on each call.
     */
    public User.UserTypes getUserType() {
        return a1SSharedPreference.getUserType();
    }
}
