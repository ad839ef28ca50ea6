/*
 * Holds the home screen's data, one cached MutableLiveData per section: startups, investors,
 * next-on-calendar, happening-now, gallery, speakers and partners. Each getX method first passes
 * the section's current value to requestDataAgain. If that method returns true, the matching
 * requestX subscribes a field observer to the LiveData its repository returns, and the observer
 * copies every update into the cached LiveData the UI watches. Otherwise the cached value is
 * posted again. The favourite, unfavourite and meeting calls bypass this cache and hand back the
 * repositories' LiveData directly. The partners observer also reshapes its data, turning
 * categories into a flat partner list before storing it.
 */
package com.norbebex.africa2019.presentation.main.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.add_to_wish_list.AddToWishListRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.gallery.GalleryRepo;
import com.norbebex.africa2019.data.gallery.models.Data;
import com.norbebex.africa2019.data.happning_now.HappeningNowRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.next_on_calender.NextOnCalenderRepo;
import com.norbebex.africa2019.data.partners.PartnersRepo;
import com.norbebex.africa2019.data.relevant_investors.RelevantInvestorRepo;
import com.norbebex.africa2019.data.relevent_startups.RelevantStartupsRepo;
import com.norbebex.africa2019.data.schedule_meeting.ScheduleMeetingRepo;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.speakers.SpeakersRepo;
import com.norbebex.africa2019.domain.mapper.PartnerCategoryDataMaper;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.entities.partners.Partner;
import com.norbebex.africa2019.entities.partners.PartnerCategory;

import java.util.List;

public class HomeViewModel extends ViewModel {

    private RelevantStartupsRepo relevantStartupsRepo;
    private RelevantInvestorRepo relevantInvestorRepo;
    private GalleryRepo galleryRepo;
    private HappeningNowRepo happeningNowRepo;
    private NextOnCalenderRepo nextOnCalenderRepo;
    private A1SSharedPreference a1SSharedPreference;
    private AddToWishListRepo addToWishListRepo;
    private ScheduleMeetingRepo scheduleMeetingRepo;
    private SpeakersRepo speakersRepo;

    /**
     * These cached LiveData objects are the state the getX methods share with the observers. Their
     * current value decides whether a fetch is repeated.
     */
    private MutableLiveData<Resource<List<Startup>>> relevantStartupsLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<List<Investor>>> relevantInvestorsLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<CalenderItem>> nextOnCalenderLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<AgendaItem>> happeningNowLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Data>> galleryLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<List<Attendee>>> speakersLiveData = new MutableLiveData<>();


    private MutableLiveData<Resource<List<Partner>>> partnersLiveData = new MutableLiveData<>();
    private PartnersRepo partnersRepo;


    /**
     * The same API interface and shared preferences go into every repository. The database is
     * passed only to the startups, wish-list and partners repositories, and the executors only to
     * those three.
     */
    public HomeViewModel(A1SApiInterface a1SApiInterface,
                         A1SSharedPreference a1SSharedPreference,
                         AppExecutors appExecutors,
                         A1SDatabase a1SDatabase) {

        // Relevant startups get two DAOs from the database besides the network interface, unlike
        // the investor repository below.
        relevantStartupsRepo = new RelevantStartupsRepo(a1SApiInterface,
                appExecutors,
                a1SDatabase.relventStartupsDao(),
                a1SDatabase.startupDao(),
                a1SSharedPreference);

        relevantInvestorRepo = new RelevantInvestorRepo(a1SApiInterface,a1SSharedPreference);
        galleryRepo = new GalleryRepo(a1SApiInterface,a1SSharedPreference);
        happeningNowRepo = new HappeningNowRepo(a1SApiInterface, a1SSharedPreference);
        nextOnCalenderRepo = new NextOnCalenderRepo(a1SApiInterface, a1SSharedPreference);
        this.a1SSharedPreference = a1SSharedPreference;
        addToWishListRepo = new AddToWishListRepo(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);

        scheduleMeetingRepo = new ScheduleMeetingRepo(a1SApiInterface, a1SSharedPreference);
        speakersRepo = new SpeakersRepo(a1SApiInterface, a1SSharedPreference);
        partnersRepo = new PartnersRepo(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
    }


    /**
     * postValue may be called from any thread; the value is delivered to observers on the main
     * thread.
     */
    private Observer<Resource<List<Startup>>> relevantStartupObserver = new Observer<Resource<List<Startup>>>() {
        @Override
        public void onChanged(Resource<List<Startup>> listResource) {
            relevantStartupsLiveData.postValue(listResource);
        }
    };

    private Observer<Resource<List<Investor>>> relevantInvestorObserver = new Observer<Resource<List<Investor>>>() {
        @Override
        public void onChanged(Resource<List<Investor>> listResource) {
            relevantInvestorsLiveData.postValue(listResource);
        }
    };

    private Observer<Resource<CalenderItem>> nextOnCalenderObserver = new Observer<Resource<CalenderItem>>() {
        @Override
        public void onChanged(Resource<CalenderItem> calenderItemResource) {
            nextOnCalenderLiveData.postValue(calenderItemResource);
        }
    };

    private Observer<Resource<AgendaItem>> happeningNowObserver = new Observer<Resource<AgendaItem>>() {
        @Override
        public void onChanged(Resource<AgendaItem> agendaItemResource) {
            happeningNowLiveData.postValue(agendaItemResource);
        }
    };

    private Observer<Resource<Data>> galleryObserver = new Observer<Resource<Data>>() {
        @Override
        public void onChanged(Resource<Data> galleryResponseResource) {
            galleryLiveData.postValue(galleryResponseResource);
        }
    };

    private Observer<Resource<List<Attendee>>> speakersObserver = new Observer<Resource<List<Attendee>>>() {
        @Override
        public void onChanged(Resource<List<Attendee>> listResource) {
            // Unlike the other forwarding observers, this uses setValue, which must run on the
            // main thread.
            speakersLiveData.setValue(listResource);
        }
    };

    LiveData<Resource<List<Startup>>> getRelevantStartups() {
        // A null value means nothing was requested yet, so the first call always starts a fetch.
        if (requestDataAgain(relevantStartupsLiveData.getValue())) {
            requestRelevantStartups();
        } else {
            // Posting the current value again pushes it once more to every active observer. For
            // example, a LOADING resource is re-posted as LOADING without starting a second
            // request.
            relevantStartupsLiveData.postValue(relevantStartupsLiveData.getValue());
        }
        return relevantStartupsLiveData;
    }


    LiveData<Resource<List<Investor>>> getRelevantInvestors() {
        if (requestDataAgain(relevantInvestorsLiveData.getValue())) {
            requestRelevantInvestors();
        } else {
            relevantInvestorsLiveData.postValue(relevantInvestorsLiveData.getValue());
        }
        return relevantInvestorsLiveData;
    }

    LiveData<Resource<CalenderItem>> getNextOnCalender() {
        if (requestDataAgain(nextOnCalenderLiveData.getValue())) {
            requestNextOnCalender();
        } else {
            nextOnCalenderLiveData.postValue(nextOnCalenderLiveData.getValue());
        }
        return nextOnCalenderLiveData;
    }

    LiveData<Resource<AgendaItem>> getHappeningNow() {
        if (requestDataAgain(happeningNowLiveData.getValue())) {
            requestHappeningNow();
        } else {
            happeningNowLiveData.postValue(happeningNowLiveData.getValue());
        }
        return happeningNowLiveData;
    }

    LiveData<Resource<Data>> getGallery() {
        if (requestDataAgain(galleryLiveData.getValue())) {
            requestGallery();
        } else {
            galleryLiveData.postValue(galleryLiveData.getValue());
        }
        return galleryLiveData;
    }

    LiveData<Resource<List<Attendee>>> getSpeakers() {
        if (requestDataAgain(speakersLiveData.getValue())) {
            requestSpeakers();
        } else {
            speakersLiveData.postValue(speakersLiveData.getValue());
        }
        return speakersLiveData;
    }

    LiveData<Resource<List<Partner>>> getPartners() {
        if (requestDataAgain(partnersLiveData.getValue())) {
            requestPartners();
        } else {
            partnersLiveData.postValue(partnersLiveData.getValue());
        }
        return partnersLiveData;
    }

    /**
     * Read from shared preferences on every call rather than cached in this ViewModel.
     */
    public User.UserTypes getUserType() {
        return a1SSharedPreference.getUserType();
    }

    public String getUserImage() {
        return a1SSharedPreference.getUserImage();
    }

    /**
     * observeForever delivers updates regardless of any lifecycle, so this observer keeps
     * forwarding whatever the returned LiveData emits.
     */
    void requestRelevantStartups() {
        relevantStartupsRepo.getReleventStartups().observeForever(relevantStartupObserver);
    }

    void requestRelevantInvestors() {
        relevantInvestorRepo.requestReleventInvestors().observeForever(relevantInvestorObserver);
    }

    void requestNextOnCalender() {
        nextOnCalenderRepo.requestNextOnCalender().observeForever(nextOnCalenderObserver);
    }

    void requestHappeningNow() {
        happeningNowRepo.requestHappeningNow().observeForever(happeningNowObserver);
    }

    void requestGallery() {
        galleryRepo.requestGallery().observeForever(galleryObserver);
    }

    LiveData<Resource<Object>> requestAddToFavorite(String reciverId, User.UserTypes reciverType) {
        // The favourited user's type picks the local table; the caller observes the returned
        // LiveData directly, so nothing is cached here.
        return addToWishListRepo.requestAddToWishList(reciverId, reciverType);
    }

    LiveData<Resource<Object>> requestRemoveFromFavorite(String reciverId, User.UserTypes reciverType) {
        return addToWishListRepo.requestRemoveFromWishList(reciverId, reciverType);
    }

    LiveData<Resource<Object>> requestScheduleMeeting(String reciverID, String timeSlotID, String dayId, String attendeeNum) {
        return scheduleMeetingRepo.requestAMeeting(reciverID, timeSlotID, dayId, attendeeNum);
    }

    void requestSpeakers() {
        // The speakers repository is called with a null argument; the result reaches
        // speakersLiveData through speakersObserver.
        speakersRepo.getSpeakers(null).observeForever(speakersObserver);
    }

    void requestPartners() {
        // The repository emits categories, not partners; partnersObserver does the conversion
        // before partnersLiveData sees anything.
        partnersRepo.getPartners().observeForever(partnersObserver);
    }

    // Request again only when nothing was loaded yet or the last attempt failed.
    private boolean requestDataAgain(Resource resource) {
        // Null covers both a section never requested and a cached LiveData never set.
        if (resource == null) return true;

        // Worked case: while a request is in flight the status is LOADING. A repeated getX then
        // returns false, so no duplicate request starts. After ERROR or CONNECTION_ERROR it
        // returns true and the fetch is retried.
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                return false;
            case ERROR:
            case CONNECTION_ERROR:
                return true;
        }
        // Reached only for a status not listed in the switch; such a value is treated like a
        // failure and refetched.
        return true;
    }

    /**
     * The result type changes from List of PartnerCategory to List of Partner, so each status is
     * rebuilt as a new Resource instead of being forwarded as is.
     */
    private Observer<Resource<List<PartnerCategory>>> partnersObserver = new Observer<Resource<List<PartnerCategory>>>() {
        @Override
        public void onChanged(Resource<List<PartnerCategory>> listResource) {
            // setValue is used in every branch, so this observer must be notified on the main
            // thread.
            switch (listResource.status) {
                case SUCCESS:
                    // flatList turns the category list into one partner list; only the SUCCESS
                    // branch reads listResource.data.
                    partnersLiveData.setValue(Resource.success(PartnerCategoryDataMaper.flatList(listResource.data)));
                    break;
                case ERROR:
                    // Only the error message is carried over; no partner data accompanies an
                    // error.
                    partnersLiveData.setValue(Resource.error(listResource.message));
                    break;
                case CONNECTION_ERROR:
                    partnersLiveData.setValue(Resource.connectionError());
                    break;
                case LOADING:
                    partnersLiveData.setValue(Resource.loading());
                    break;
            }
        }
    };
}
