/*
 * Shows the startup list with a text search, an industry and country filter sheet, and row actions
 * for details, wishlist, messaging and meeting requests. onCreate builds the adapter and starts
 * observing startups, countries and industries from StartupsViewModel. A successful startups load
 * is kept in the startups field as the master list, which search and filter both read without
 * changing it. Typed text goes through serchSubject, debounced, into searchStartups, while filter
 * picks come back through industryFilterItemsListener into filterStartups; each replaces what the
 * adapter shows. Detail and meeting screens are started for a result and handled in
 * onActivityResult, which passes a picked time slot to the LiveData that observePickedTimeSlot set
 * up.
 */
package com.norbebex.africa2019.presentation.main.startups;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.domain.mapper.FilterItemFlatMaper;
import com.norbebex.africa2019.domain.resourceHandler.GifLoadingPresenter;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.user_behavior.behaviours.StartupListBehaviour;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.africa2019.presentation.main.filter.ExpandableFilterBottomSheet;
import com.norbebex.africa2019.presentation.main.filter.FilterBottomSheet;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;
import com.norbebex.africa2019.presentation.main.listeners.FavoriteListener;
import com.norbebex.africa2019.presentation.main.listeners.MessageListener;
import com.norbebex.africa2019.presentation.main.listeners.RecyclerClickListener;
import com.norbebex.africa2019.presentation.main.listeners.SchaduleMeetingListener;
import com.norbebex.africa2019.presentation.main.startups.adapter.StartupsAdapter;
import com.norbebex.africa2019.presentation.main.startups.details.StartupDetailsActivity;
import com.norbebex.africa2019.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.africa2019.util.RetrySnackBarProvider;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

/**
 * Receives the adapter's row callbacks itself: card clicks, wishlist toggles, meeting requests and
 * message taps, each with the tapped Startup.
 */
public class StartupsFragment extends MainNavigationFragment implements RecyclerClickListener<Startup>,
        SchaduleMeetingListener<Startup>, FavoriteListener<Startup>, MessageListener<Startup> {

    /**
     * The two request codes keep the startActivityForResult flows apart in onActivityResult, so
     * they must stay distinct.
     */
    public static final int sPICK_TIME_SLOT_REQUEST_CODE = 555;
    public static final int sDETAILS_REQUEST_CODE = 5885;

    private StartupsViewModel mViewModel;
    private AppViewModelFactory appViewModelFactory;
    Unbinder unbinder;
    private Snackbar retrySnackBar;
    private StartupsAdapter startupsAdapter;
    private Picasso picasso;
    /**
     * Replaced by observePickedTimeSlot on each meeting request, so only the newest request's
     * observer receives the slot that handlePickTimeSlotResult sets.
     */
    private MutableLiveData<TimeSlotDto> timeSlotDtoMutableLiveData = new MutableLiveData<>();
    private CompositeDisposable searchDisposible;
    /**
     * Current filter picks, replaced as whole lists each time the sheet reports a choice.
     */
    private List<FilterItem> selectedCountry = new ArrayList<>();
    private List<FilterItem> selectedIndustry = new ArrayList<>();
    /**
     * Loaded lists that feed the filter sheet; countries is also used to sort picked items into
     * the country group.
     */
    private List<Country> countries = new ArrayList<>();
    private List<Industry> industries = new ArrayList<>();
    /**
     * Master list from the last successful load; filtering and search compute from it and never
     * narrow it.
     */
    private List<Startup> startups = new ArrayList<>();
    /**
     * Attendee count from the last picked time slot, set before the slot is posted so the meeting
     * request reads the matching value.
     */
    String attendeeNum;
    /**
     * Cached sheet, set back to null whenever industries or countries load so its items follow the
     * newest lists.
     */
    private ExpandableFilterBottomSheet filterBottomSheet;
    /**
     * Receives every text change; observeSearchQuery debounces it before searching.
     */
    private PublishSubject<String> serchSubject = PublishSubject.create();
    /**
     * These three views are filled by StartupsFragment_ViewBinding in onCreateView and set to null
     * on unbind, so they hold views only while a view exists.
     */
    ImageView filterIcon;
    EditText searchEdittxt;
    RecyclerView startupsRecycler;

    public static StartupsFragment newInstance() {
        return new StartupsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment through the component's factory, which
        // supplies its repositories' dependencies, and it survives configuration changes.
        appViewModelFactory = A1SApp.get(getActivity()).getComponent().appViewModelFactory();
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(StartupsViewModel.class);
        picasso = A1SApp.get(getActivity()).getComponent().picasso();
        // The adapter is built before observeViewModel because the startups observer pushes loaded
        // data straight into it.
        startupsAdapter = getStartupsAdapter();

        observeViewModel();
    }

    private StartupsAdapter getStartupsAdapter() {
        // User-behaviour flags decide which row actions the adapter wires; card clicks are
        // attached in every case. The two icons are the wishlisted and not-wishlisted states.
        StartupListBehaviour startupListBehaviour = A1SApp.get(getActivity()).getUserBehaviour().getStartupListBehaviour();
        StartupsAdapter.Builder builder = new StartupsAdapter.Builder(R.layout.startup_item, picasso,
                R.mipmap.icon_wishlisted,
                R.mipmap.icon_wishlist_borderful)
                .withClick(this);
        
        if (startupListBehaviour.showFavorite())
            builder.withFavorite(this);

        if (startupListBehaviour.showMessage())
            builder.withMessage(this);

        if (startupListBehaviour.showSchaduleMeeting())
            builder.withSchaduleMeeting(this);

        return builder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.startups_fragment, container, false);
        // Fills filterIcon, searchEdittxt and startupsRecycler; the Unbinder is kept to clear them
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a connection error, the retry action calls observeViewModel again, asking the view
        // model for all three lists anew.
        retrySnackBar = RetrySnackBarProvider.newSnackBar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                observeViewModel();
            }
        });
        // Runs after onCreateView, so startupsRecycler is bound and the adapter from onCreate
        // exists.
        initRecyclerView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh container for each view, since onDestroyView disposes the previous one;
        // serchSubject itself outlives the view.
        searchDisposible = new CompositeDisposable();
        observeSearchQuery();
        setupSearchView();
    }

    private void setupSearchView() {
        searchEdittxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke is emitted; the debounce in observeSearchQuery keeps only the
                // last one.
                serchSubject.onNext(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void observeSearchQuery() {
        // debounce waits for 500 ms of quiet: typing "a", "ab", "abc" within that window gives one
        // search for "abc". observeOn delivers it on the main thread, where searchStartups updates
        // the adapter.
        searchDisposible.add(serchSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> searchStartups(s)
                ));
    }

    private void observeViewModel() {
        observeStartups();
        observeCountries();
        observeIndustries();
    }

    private void observeIndustries() {
        mViewModel.getInterests().observe(this, new Observer<Resource<List<Industry>>>() {
            @Override
            public void onChanged(Resource<List<Industry>> listResource) {
                // Only SUCCESS changes state; there is no LOADING case here, so nothing is shown
                // while industries load.
                switch (listResource.status) {
                    case SUCCESS:
                        industries.clear();
                        industries.addAll(listResource.data);
                        // The sheet is built again from the loaded list on its next open.
                        filterBottomSheet = null;
                        break;
                    // All three observers use the same retry snackbar for connection errors.
                    case CONNECTION_ERROR:
                        retrySnackBar.show();
                        break;
                    case ERROR:
                        Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    private void observeCountries() {
        mViewModel.getCountries().observe(this, new Observer<Resource<List<Country>>>() {
            @Override
            public void onChanged(Resource<List<Country>> listResource) {
                switch (listResource.status) {
                    case SUCCESS:
                        countries.clear();
                        countries.addAll(listResource.data);
                        filterBottomSheet = null;
                        break;
                    case CONNECTION_ERROR:
                        retrySnackBar.show();
                        break;
                    case ERROR:
                        Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    private void observeStartups() {
        mViewModel.getStartups().observe(this, new Observer<Resource<List<Startup>>>() {
            // One presenter for this observer, so the show and hide calls below act on the same
            // instance.
            GifLoadingPresenter gifLoadingPresenter = new GifLoadingPresenter();
            @Override
            public void onChanged(Resource<List<Startup>> listResource) {
                switch (listResource.status) {
                    case SUCCESS:
                        // The adapter shows the full new list even if a search or filter was
                        // active, and the master copy is replaced.
                        startupsAdapter.showList(listResource.data);
                        startups.clear();
                        startups.addAll(listResource.data);
                        break;
                    case CONNECTION_ERROR:
                        retrySnackBar.show();
                        break;
                    case ERROR:
                        Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                        break;
                    // Returning skips the hideLoading below; every other status falls through to
                    // it and ends the loading indicator.
                    case LOADING:
                        gifLoadingPresenter.showLoading(fragmentManager);
                        return;
                }
                gifLoadingPresenter.hideLoading();
            }
        });
    }

    private void initRecyclerView() {
        startupsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that content changes do not resize the view itself, so updates avoid
        // a full relayout.
        startupsRecycler.setHasFixedSize(true);
        startupsRecycler.setAdapter(startupsAdapter);

        // All four item animations run for 500 ms.
        SlideInLeftAnimator animator = new SlideInLeftAnimator();
        animator.setAddDuration(500);
        animator.setMoveDuration(500);
        animator.setChangeDuration(500);
        animator.setRemoveDuration(500);
        startupsRecycler.setItemAnimator(animator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search subscription ends before unbinding, so a pending debounced query can't reach
        // the adapter after the view is gone.
        searchDisposible.dispose();
        unbinder.unbind();
    }

    @Override
    public void onClick(Startup startup, ImageView startupProfile) {
        Intent intent = new Intent(getContext(), StartupDetailsActivity.class);
        // The same "Startup key" is read back from the result in handleFavoriteChangedResult.
        intent.putExtra("Startup key", startup);

        startActivityForResult(intent, sDETAILS_REQUEST_CODE);
    }

    @Override
    public void onWishlistClick(Startup startup) {
        // The row shows a loading state until doUsual clears it.
        startupsAdapter.notifyWishlistLoading(startup);
        // "1" marks a wishlisted startup, so the tap removes it, and any other value adds it. The
        // local flag changes only in onSuccess, and doUsual ends loading and redraws.
        if (startup.getFavourite().equals("1")) {
            mViewModel.removeFromWishlist(startup.getId()).observe(this, new Observer<Resource<Object>>() {
                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                    @Override
                    public void onSuccess() {
                        startup.setFavourite("0");

                    }

                    @Override
                    public void doUsual() {
                        startupsAdapter.notifyWishlistLoadingDone(startup);
                        startupsAdapter.notifyDataSetChanged();
                    }
                };

                @Override
                public void onChanged(Resource<Object> objectResource) {
                    simpleActionStatusHandler.checkResource(objectResource, getView());
                }
            });
        } else {
            mViewModel.addToWishList(startup.getId()).observe(this, new Observer<Resource<Object>>() {
                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                    @Override
                    public void onSuccess() {
                        startup.setFavourite("1");
                    }

                    @Override
                    public void doUsual() {
                        startupsAdapter.notifyWishlistLoadingDone(startup);
                        startupsAdapter.notifyDataSetChanged();
                    }
                };

                @Override
                public void onChanged(Resource<Object> objectResource) {
                    simpleActionStatusHandler.checkResource(objectResource, getView());
                }
            });
        }
    }

    @Override
    public void onScheduleMeetingClick(Startup startup) {
        Intent pickTimeSlot = new Intent(getActivity(), PickTimeSlotActivity.class);
        // The picker gets the startup id as the meeting's receiver.
        pickTimeSlot.putExtra("receiverIdKey", startup.getId());

        startActivityForResult(pickTimeSlot, sPICK_TIME_SLOT_REQUEST_CODE);

        // Called right after the picker is launched, so the new LiveData exists before
        // onActivityResult posts the slot.
        observePickedTimeSlot(startup);
    }

    @Override
    public void onMessageClick(Startup startup) {
        Intent startMsg = new Intent(getContext(), MessagesActivity.class);
        startMsg.putExtra("inboxIdKey", startup.getId());
        startActivity(startMsg);
    }

    private void observePickedTimeSlot(Startup startup) {
        // A new LiveData for each request ties the next result to this startup; earlier instances
        // are no longer written.
        timeSlotDtoMutableLiveData = new MutableLiveData<>();
        timeSlotDtoMutableLiveData.observe(this, new Observer<TimeSlotDto>() {
            @Override
            public void onChanged(TimeSlotDto timeSlotDto) {
                // Null is posted when the picker returns anything but success; then only the
                // meeting loading state is reset.
                if (timeSlotDto != null) {
                    startupsAdapter.notifyMeetingLoading(startup);
                    // attendeeNum was set in handlePickTimeSlotResult just before this slot was
                    // posted.
                    mViewModel.requestMeeting(startup.getId(), timeSlotDto.getTimeSlotId(),
                            timeSlotDto.getDayId(),
                            attendeeNum).observe(StartupsFragment.this, new Observer<Resource<Object>>() {
                        SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                            @Override
                            public void onSuccess() {
                                Snackbar.make(getView(), getString(R.string.success_meeting_request),
                                        Snackbar.LENGTH_SHORT).show();
                            }

                            @Override
                            public void doUsual() {
                                startupsAdapter.notifyMeetingLoadingDone(startup);
                                startupsAdapter.notifyDataSetChanged();
                            }
                        };

                        @Override
                        public void onChanged(Resource<Object> objectResource) {
                            simpleActionStatusHandler.checkResource(objectResource, getView());
                        }
                    });
                } else {
                    startupsAdapter.notifyMeetingLoadingDone(startup);
                }

            }
        });
    }

    public void onFilterClicked() {
        handleFilterClick();
    }

    private void handleFilterClick() {
        // Built at first open, from the industries and countries held then, and again after either
        // list arrives.
        if (filterBottomSheet == null) {
            // The items for both headers come from the currently loaded lists. If neither list has
            // loaded yet, the sheet is built from empty lists and rebuilt after one arrives.
            ArrayList<String> headres = new ArrayList<>();
            headres.add("Industry");
            headres.add("Country");
            filterBottomSheet = ExpandableFilterBottomSheet.newInstance(headres,
                    new HashMap<>(FilterItemFlatMaper.flatIndustriesAndCountriesInMap(industries, countries)),
                    industryFilterItemsListener,
                    getString(R.string.industry));
        }
        // isAdded stops a second show of the same sheet while it is already open.
        if (!filterBottomSheet.isAdded())
            filterBottomSheet.show(getChildFragmentManager(), "industryFilter");
    }

    /**
     * The sheet hands back both groups in one list: the countries' items (matched by title) go
     * to the country selection, the rest to the industry selection.
     */
    FilterBottomSheet.FilterItemsListener industryFilterItemsListener = new FilterBottomSheet.FilterItemsListener() {
        @Override
        public void onFilterItemsChoosed(List<FilterItem> filterItems) {
            selectedIndustry = new ArrayList<>();
            selectedCountry = new ArrayList<>();
            for (FilterItem item : filterItems) {
                boolean isCountry = false;
                // Example: with countries Kenya and Ghana, the picks [Fintech, Kenya] split into
                // selectedIndustry [Fintech] and selectedCountry [Kenya].
                for (Country country : countries) isCountry |= item.getFilterTitle().equals(country.getName());
                (isCountry ? selectedCountry : selectedIndustry).add(item);
            }
            // With nothing picked, the master list is shown as is rather than asking the filter.
            if (selectedCountry.size() == 0 && selectedIndustry.size() == 0) {
                startupsAdapter.showList(startups);
            } else {
                filterStartups();
            }
        }
    };
    /**
     * Replaces only the country picks and keeps the current industry picks, then refreshes the
     * list the same way.
     */
    FilterBottomSheet.FilterItemsListener countriesFilterItemsListener = new FilterBottomSheet.FilterItemsListener() {
        @Override
        public void onFilterItemsChoosed(List<FilterItem> filterItems) {
            selectedCountry = filterItems;
            if (selectedCountry.size() == 0 && selectedIndustry.size() == 0) {
                startupsAdapter.showList(startups);
            } else {
                filterStartups();
            }
        }
    };

    private void filterStartups() {
        // The view model filters the master list by both selections; only the adapter gets the
        // result, so startups stays whole.
        List<Startup> startupList = mViewModel.filterStartups(startups, selectedCountry, selectedIndustry);
        startupsAdapter.showList(startupList);
    }

    private void searchStartups(String query) {
        // Searches the full master list, so the result does not apply the current filter picks.
        List<Startup> startupList = mViewModel.searchStartups(startups, query);
        startupsAdapter.showList(startupList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each handler checks its own request code, so only the matching one acts on a result.
        handlePickTimeSlotResult(requestCode, resultCode, data);
        handleFavoriteChangedResult(requestCode, resultCode, data);
    }

    private void handleFavoriteChangedResult(int requestCode, int resultCode, Intent data) {
        // The details screen sends the startup back under the same key when its favourite state
        // changed; the adapter then updates that startup.
        if (requestCode == sDETAILS_REQUEST_CODE && resultCode == StartupDetailsActivity.sFAVORITE_CHANGED_RESULT) {
            Startup startup = data.getParcelableExtra("Startup key");
            startupsAdapter.likeChanged(startup);
        }
    }

    private void handlePickTimeSlotResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StartupsFragment.sPICK_TIME_SLOT_REQUEST_CODE) {
            // Any result other than sTIME_SLOT_SUCCESS, cancel included, posts null.
            if (resultCode == PickTimeSlotActivity.sTIME_SLOT_SUCCESS) {
                TimeSlotDto timeSlotDto =
                        data.getParcelableExtra("time slot key");
                attendeeNum = data.getStringExtra("attendee num slot key");

                // Posting the slot triggers the observer from observePickedTimeSlot, which sends
                // the meeting request.
                timeSlotDtoMutableLiveData.setValue(timeSlotDto);
            } else {
                timeSlotDtoMutableLiveData.setValue(null);
            }
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_startups);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_startups;
    }

}
