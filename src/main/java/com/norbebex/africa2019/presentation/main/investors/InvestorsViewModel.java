/*
 * Serves the investors screen by building its own investor, country, industry, meeting and
 * wish-list repositories from the API client, preferences, database and executors given to its
 * constructor, then handing each screen request to one of them. Network-backed calls return
 * LiveData wrapped in Resource straight from those repositories. Filtering and searching of an
 * already-loaded list run synchronously through one InvestorFilter. Preferences supply the
 * language, user id and user type, read again on each call that needs them.
 */
package com.norbebex.africa2019.presentation.main.investors;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.add_to_wish_list.AddToWishListRepo;
import com.norbebex.africa2019.data.country.CountryRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.industries.IndustriesRepo;
import com.norbebex.africa2019.data.investor.InvestorRepo;
import com.norbebex.africa2019.data.investor.models.InvestorsRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.schedule_meeting.ScheduleMeetingRepo;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.domain.filter.InvestorFilter;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class InvestorsViewModel extends ViewModel {
    private InvestorRepo investorRepo;
    private IndustriesRepo industriesRepo;
    private CountryRepo countryRepo;
    private ScheduleMeetingRepo scheduleMeetingRepo;
    private AddToWishListRepo addToWishListRepo;
    /**
     * One instance serves both filterInvestors and searchInvestors, so any state InvestorFilter
     * keeps is shared between them.
     */
    private InvestorFilter investorFilter = new InvestorFilter();

    private A1SSharedPreference a1SSharedPreference;

    /**
     * With constructor arguments, ViewModelProvider's default factory cannot create this class, so
     * it must be built through a custom factory.
     */
    public InvestorsViewModel(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference,
                              A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        investorRepo = new InvestorRepo(a1SApiInterface, a1SSharedPreference,
                a1SDatabase, appExecutors);
        countryRepo = new CountryRepo(a1SApiInterface, a1SDatabase.countryDao(),
                appExecutors, a1SSharedPreference);
        industriesRepo = new IndustriesRepo(a1SApiInterface, a1SSharedPreference,
                a1SDatabase.industryDao(), appExecutors);
        scheduleMeetingRepo = new ScheduleMeetingRepo(a1SApiInterface, a1SSharedPreference);
        addToWishListRepo = new AddToWishListRepo(a1SApiInterface, a1SSharedPreference, a1SDatabase,
                appExecutors);

        // Kept only for getUserType and for building paged request bodies; the repositories
        // receive their own reference above.
        this.a1SSharedPreference = a1SSharedPreference;
    }

    /**
     * This load takes no keyword, filter or page number, unlike getPaginationInvestors.
     */
    LiveData<Resource<List<Investor>>> getInvestors() {
        return investorRepo.getInvestors();
    }

    LiveData<Resource<List<Industry>>> getInterests() {
        return industriesRepo.getInterests();
    }

    LiveData<Resource<List<Country>>> getCountries() {
        return countryRepo.getCountries();
    }

    LiveData<Resource<Object>> requestMeeting(String receiverId, String timeSlotsId,
                                              String dayId, String attendeeNum) {
        return scheduleMeetingRepo.requestAMeeting(receiverId, timeSlotsId, dayId, attendeeNum);
    }

    /**
     * Tagging the request with UserTypes.Investor lets the shared wish-list repository know which
     * kind of receiver the id refers to.
     */
    MutableLiveData<Resource<Object>> addToWishList(String receiverId) {
        return addToWishListRepo.requestAddToWishList(receiverId, User.UserTypes.Investor);
    }

    /**
     * Uses the same Investor tag as addToWishList, so an add and a remove for one receiver go to
     * the same kind of entry.
     */
    MutableLiveData<Resource<Object>> removeFromWishlist(String receiverId) {
        return addToWishListRepo.requestRemoveFromWishList(receiverId, User.UserTypes.Investor);
    }

    /**
     * Works on the list the caller passes in and fetches nothing, so it only sees investors
     * already loaded.
     */
    List<Investor> filterInvestors(List<Investor> investorList, List<FilterItem> country, List<FilterItem> industry) {
        return investorFilter.filterInvestors(investorList, country, industry);
    }

    List<Investor> searchInvestors(List<Investor> investors, String charSequence) {
        return investorFilter.searchInvestors(investors, charSequence);
    }

    public User.UserTypes getUserType() {
        return a1SSharedPreference.getUserType();

    }

    /**
     * Each call builds a fresh request body and returns a new LiveData for that one page, so the
     * caller observes each page separately.
     */
    public LiveData<Resource<List<Investor>>> getPaginationInvestors(String keyword, ArrayList<String> countriesIds,
                                                                     ArrayList<String> typesIds, ArrayList<Integer> industriesList,
                                                                     int pageNum) {

        InvestorsRequestBody requestBody = new InvestorsRequestBody(a1SSharedPreference.getLang(),
                keyword, countriesIds, typesIds, industriesList, pageNum);
        // The body's constructor takes no user id, so it is set here before the request is sent.
        requestBody.setUserId(a1SSharedPreference.getUserId());

        return investorRepo.getPaginationInvestors(requestBody);
    }
}
