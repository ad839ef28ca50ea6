/*
 * Shows the loaded investors in a RecyclerView and lets the user search them, filter them by
 * industry and country, toggle their wishlist state, message them and request meetings with them.
 * onCreate injects dependencies, gets InvestorsViewModel, starts observing investors, countries
 * and industries and builds the adapter; onCreateView binds the layout, and onActivityCreated adds
 * the retry snackbar and the recycler setup. The last loaded investor list is kept as the
 * unfiltered source, and both search and the filter sheet derive a sub-list from it through the
 * view model. A meeting request goes through PickTimeSlotActivity: the picked slot comes back in
 * onActivityResult and is pushed into a LiveData registered on each click.
 */
package com.norbebex.africa2019.presentation.main.investors;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.di.investors.DaggerInvestorsComponent;
import com.norbebex.africa2019.domain.mapper.FilterItemFlatMaper;
import com.norbebex.africa2019.domain.resourceHandler.GifLoadingPresenter;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.user_behavior.behaviours.InvestorListBehaviour;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.africa2019.presentation.main.filter.ExpandableFilterBottomSheet;
import com.norbebex.africa2019.presentation.main.filter.FilterBottomSheet;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;
import com.norbebex.africa2019.presentation.main.investors.adapter.InvestorsAdapter;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.africa2019.presentation.main.listeners.FavoriteListener;
import com.norbebex.africa2019.presentation.main.listeners.MessageListener;
import com.norbebex.africa2019.presentation.main.listeners.RecyclerClickListener;
import com.norbebex.africa2019.presentation.main.listeners.SchaduleMeetingListener;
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

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class InvestorsFragment extends MainNavigationFragment implements RecyclerClickListener<Investor>,
        SchaduleMeetingListener<Investor>, FavoriteListener<Investor>, MessageListener<Investor> {

    /**
     * Request code that routes InvestorDetailsActivity results to handleFavoriteChangedResult; it
     * must differ from sPICK_TIME_SLOT_REQUEST_CODE, since onActivityResult tells the two flows
     * apart only by code.
     */
    public static final int sDETAILS_REQUEST_CODE = 5885;
    public static final int sPICK_TIME_SLOT_REQUEST_CODE = 556;
    /**
     * Current filter selections, each replaced as a whole by a filter listener; when both are
     * empty the full investor list is shown instead of a filtered one.
     */
    List<FilterItem> selectedCountry = new ArrayList<>();
    List<FilterItem> selectedIndustry = new ArrayList<>();
    ImageView filterIcon;
    EditText searchEdittxt;
    ConstraintLayout container;
    RecyclerView investorsRecycler;
    Unbinder unbinder;
    Snackbar retrySnackbar;

    @Inject
    AppViewModelFactory appViewModelFactory;
    @Inject
    Picasso picasso;

    private InvestorsViewModel mViewModel;
    private InvestorsAdapter investorsAdapter;
    /**
     * Holds the slot picked in PickTimeSlotActivity. observePickedTimeSlot replaces it with a new
     * instance on each meeting click, so a result reaches only the observer tied to the latest
     * investor.
     */
    private MutableLiveData<TimeSlotDto> timeSlotDtoMutableLiveData = new MutableLiveData<>();
    /**
     * Attendee count returned with the picked slot; it is set in onActivityResult before the slot
     * is published, so the meeting request reads the matching value.
     */
    private String attendeeNum;
    /**
     * Null until first opened, and set back to null whenever countries or industries arrive, so
     * the next open rebuilds it from current data.
     */
    private ExpandableFilterBottomSheet filterBottomSheet;
    private List<Country> countries = new ArrayList<>();
    private List<Industry> industries = new ArrayList<>();
    /**
     * Full last-loaded list; search and filters always start from it, not from what the adapter
     * currently shows.
     */
    private List<Investor> investors = new ArrayList<>();
    /**
     * Stream of lowercased search text, fed by the TextWatcher and debounced in
     * observeSearchQuery.
     */
    private PublishSubject<String> serchSubject = PublishSubject.create();
    private CompositeDisposable searchDisposible;

    public static InvestorsFragment newInstance() {
        return new InvestorsFragment();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before observeSearchQuery, which adds its subscription to it.
        searchDisposible = new CompositeDisposable();

        // Subscribes before the watcher is attached; a PublishSubject does not replay, so text
        // emitted before subscribing would be lost.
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
                // Emits on every keystroke; the debounce downstream decides which text is actually
                // searched.
                serchSubject.onNext(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void observeSearchQuery() {


        // Only text that stays unchanged for 500 ms reaches searchInvestors, delivered on the main
        // thread because it updates the adapter. Typing "ban" quickly gives one search for "ban",
        // not three.
        searchDisposible.add(serchSubject.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s ->
                        searchInvestors(s)));
    }

    /**
     * Searches the full cached list, so deleting characters widens the result again; the result
     * replaces whatever the adapter showed, filtered or not.
     */
    private void searchInvestors(String s) {
        List<Investor> filteredInvestors = mViewModel.searchInvestors(investors, s);
        investorsAdapter.showList(filteredInvestors);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first: the factory is used by ViewModelProviders and picasso by
        // initInvestorAdapter right below.
        DaggerInvestorsComponent.builder()
                .appComponent(A1SApp.get(getActivity()).getComponent())
                .build()
                .inject(this);
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(InvestorsViewModel.class);
        observeViewModel();
        initInvestorAdapter();
        setHasOptionsMenu(true);

    }

    /**
     * Click handling is always wired; the favorite, message and meeting buttons are each wired
     * only when the user's InvestorListBehaviour allows them, so the adapter gets no listener for
     * a hidden action.
     */
    private void initInvestorAdapter() {
        InvestorListBehaviour investorListBehaviour = A1SApp.get(getActivity()).getUserBehaviour().getInvestorListBehaviour();
        // Built with the item layout, picasso for images and the two wishlist icon resources the
        // adapter switches between.
        InvestorsAdapter.Builder builder = new InvestorsAdapter
                .Builder(R.layout.investor_item, picasso,
                R.mipmap.icon_wishlist_borderful,
                R.mipmap.icon_wishlisted)
                .withClick(this);

        if (investorListBehaviour.showFavorite()) {
            builder.withFavorite(this);
        }

        if (investorListBehaviour.showMessage()) {
            builder.withMessage(this);
        }

        if (investorListBehaviour.showSchaduleMeeting()) {
            builder.withSchaduleMeeting(this);
        }

        investorsAdapter = builder.build();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.investors_fragment, container, false);
        // Binds ButterKnife handlers such as onViewClicked to the inflated view; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here because getView() is non-null only after onCreateView. Retry calls
        // observeViewModel, which registers observers on the view model's three LiveData again.
        retrySnackbar = RetrySnackBarProvider.newSnackBar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                observeViewModel();
            }
        });
        // Runs after the view exists; the adapter it attaches was already built in onCreate.
        initRecyclerView();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_investors);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_investors;
    }

    private void observeViewModel() {
        observeInvestors();
        observeCountries();
        observeIndustries();
    }

    private void observeIndustries() {
        mViewModel.getInterests().observe(this, new Observer<Resource<List<Industry>>>() {
            @Override
            public void onChanged(Resource<List<Industry>> resource) {
                // On SUCCESS the cached industries are replaced; any other status not listed, such
                // as LOADING, is ignored here.
                switch (resource.status) {
                    case SUCCESS:
                        industries.clear();
                        industries.addAll(resource.data);
                        // The sheet is built again from the loaded list on its next open.
                        filterBottomSheet = null;
                        break;
                    case ERROR:
                        // ERROR shows the server message briefly, while CONNECTION_ERROR shows the
                        // retry snackbar instead.
                        Snackbar.make(getView(), resource.message, BaseTransientBottomBar.LENGTH_SHORT).show();
                        break;
                    case CONNECTION_ERROR:
                        retrySnackbar.show();
                        break;
                }
            }
        });
    }

    private void observeCountries() {
        mViewModel.getCountries().observe(this, new Observer<Resource<List<Country>>>() {
            @Override
            public void onChanged(Resource<List<Country>> resource) {
                switch (resource.status) {
                    case SUCCESS:
                        countries.clear();
                        countries.addAll(resource.data);
                        // Same reset as for industries: the next filter open rebuilds the sheet
                        // with these countries.
                        filterBottomSheet = null;
                        break;
                    case ERROR:
                        Snackbar.make(getView(), resource.message, BaseTransientBottomBar.LENGTH_SHORT).show();
                        break;
                    case CONNECTION_ERROR:
                        retrySnackbar.show();
                        break;
                }
            }
        });
    }

    private void observeInvestors() {
        mViewModel.getInvestors().observe(this, new Observer<Resource<List<Investor>>>() {
            // One presenter per observer, so the show on LOADING and the later hide act on the
            // same loading view.
            GifLoadingPresenter gifLoadingPresenter = new GifLoadingPresenter();

            @Override
            public void onChanged(Resource<List<Investor>> resource) {
                switch (resource.status) {
                    case SUCCESS:
                        // The cache is replaced as well as the adapter list, so later search and
                        // filter work on this data.
                        investorsAdapter.showList(resource.data);
                        investors.clear();
                        investors.addAll(resource.data);
                        break;
                    case ERROR:
                        Snackbar.make(getView(), resource.message, BaseTransientBottomBar.LENGTH_SHORT).show();
                        break;
                    case CONNECTION_ERROR:
                        retrySnackbar.show();
                        break;
                    case LOADING:
                        // LOADING returns early so the indicator stays up; every other status
                        // falls through to hideLoading.
                        gifLoadingPresenter.showLoading(fragmentManager);
                        return;
                }
                gifLoadingPresenter.hideLoading();
            }
        });
    }

    private void initRecyclerView() {
        investorsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The recycler's own size is treated as independent of adapter contents, so list changes
        // do not force a relayout of it.
        investorsRecycler.setHasFixedSize(true);
        investorsRecycler.setAdapter(investorsAdapter);

        // Add, move, change and remove animations all slide in from the left over 500 ms.
        SlideInLeftAnimator animator = new SlideInLeftAnimator();
        animator.setAddDuration(500);
        animator.setMoveDuration(500);
        animator.setChangeDuration(500);
        animator.setRemoveDuration(500);

        investorsRecycler.setItemAnimator(animator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so bindings to the old view are released here; the
        // adapter and view model stay with the fragment.
        unbinder.unbind();
    }

    @Override
    public void onClick(Investor investor, ImageView imageView) {
        // The investor travels under "Investor key", the same key handleFavoriteChangedResult
        // reads back. The tapped image is the shared element, and the options bundle is passed
        // only from Lollipop on; older versions start without it.
        Intent intent = new Intent(getContext(), InvestorDetailsActivity.class);
        intent.putExtra("Investor key", investor);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(getActivity(), imageView, getString(R.string.investor_image_transition));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivityForResult(intent, sDETAILS_REQUEST_CODE, options.toBundle());
        } else {
            startActivityForResult(intent, sDETAILS_REQUEST_CODE);
        }

    }


    @Override
    public void onWishlistClick(final Investor investor) {
        // The adapter marks the investor as loading before the request. A favourite of "1" means
        // wishlisted, so it is removed and set to "0" on success; any other value adds it and sets
        // "1".
        investorsAdapter.notifyWishlistLoading(investor);
        if (investor.getFavourite().equals("1"))
            mViewModel.removeFromWishlist(investor.getId()).observe(this, new Observer<Resource<Object>>() {

                // Kept as an observer field, so one handler serves every status this request
                // emits; its doUsual clears the loading mark and redraws the list.
                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                    @Override
                    public void onSuccess() {
                        investor.setFavourite("0");
                    }

                    @Override
                    public void doUsual() {
                        investorsAdapter.notifyWishlistLoadingDone(investor);
                        investorsAdapter.notifyDataSetChanged();
                    }
                };

                @Override
                public void onChanged(Resource<Object> objectResource) {
                    simpleActionStatusHandler.checkResource(objectResource, getView());
                }
            });
        else
            mViewModel.addToWishList(investor.getId()).observe(this, new Observer<Resource<Object>>() {

                // Mirror of the removal handler, setting "1" on success.
                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                    @Override
                    public void onSuccess() {
                        investor.setFavourite("1");
                    }

                    @Override
                    public void doUsual() {
                        investorsAdapter.notifyWishlistLoadingDone(investor);
                        investorsAdapter.notifyDataSetChanged();
                    }
                };

                @Override
                public void onChanged(Resource<Object> objectResource) {
                    simpleActionStatusHandler.checkResource(objectResource, getView());
                }
            });
    }


    @Override
    public void onScheduleMeetingClick(Investor investor) {
        Intent intent = new Intent(getActivity(), PickTimeSlotActivity.class);
        // PickTimeSlotActivity gets the investor id as "receiverIdKey"; the LiveData for its
        // result is registered right after starting it, before any result can arrive.
        intent.putExtra("receiverIdKey", investor.getId());
        startActivityForResult(intent, sPICK_TIME_SLOT_REQUEST_CODE);
        observePickedTimeSlot(investor);

    }

    @Override
    public void onMessageClick(Investor investor) {
        String nameWithTitle;

        // Builds the chat title, e.g. name "A" with company "B" gives "A at B"; with no company it
        // is just the name.
        if (investor.getCompany() != null)
            nameWithTitle = investor.getName()
                    .concat(" at ")
                    .concat(investor.getCompany());
        else
            nameWithTitle = investor.getName();


        Intent intent = new Intent(getContext(), MessagesActivity.class);
        intent.putExtra("inboxNameWithTitleKey", nameWithTitle);
        intent.putExtra("inboxIdKey", investor.getId());
        startActivity(intent);
    }

    private void observePickedTimeSlot(final Investor investor) {
        // A new LiveData per click, so an earlier observer, bound to an earlier investor, is never
        // fed this result.
        timeSlotDtoMutableLiveData = new MutableLiveData<>();
        timeSlotDtoMutableLiveData.observe(this, new Observer<TimeSlotDto>() {
            @Override
            public void onChanged(TimeSlotDto timeSlotDto) {
                // A non-null slot marks the meeting as loading and sends investor id, slot id, day
                // id and attendeeNum; null, pushed for any non-success pick, only clears the
                // loading mark.
                if (timeSlotDto != null) {
                    investorsAdapter.notifyMeetingLoading(investor);
                    mViewModel.requestMeeting(investor.getId(), timeSlotDto.getTimeSlotId(), timeSlotDto.getDayId(), attendeeNum)
                            .observe(InvestorsFragment.this, new Observer<Resource<Object>>() {
                                // One handler per request: success shows a confirmation, and
                                // doUsual clears the meeting loading mark and redraws.
                                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                                    @Override
                                    public void onSuccess() {
                                        Snackbar.make(getView(), getString(R.string.success_meeting_request), BaseTransientBottomBar.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void doUsual() {
                                        investorsAdapter.notifyMeetingLoadingDone(investor);
                                        investorsAdapter.notifyDataSetChanged();
                                    }
                                };

                                @Override
                                public void onChanged(Resource<Object> objectResource) {
                                    simpleActionStatusHandler.checkResource(objectResource, getView());
                                }
                            });

                } else {
                    investorsAdapter.notifyMeetingLoadingDone(investor);
                }
            }
        });

    }

    @OnClick(R.id.filter_icon)
    public void onViewClicked() {
        handleFilterClick();
    }

    private void handleFilterClick() {
        // The sheet is built on first open and again after either list arrives. Its items are a
        // map copy of the industries and countries loaded at that moment. The header order is
        // Industry, Country, Attendee.
        if (filterBottomSheet == null) {
            ArrayList<String> headres = new ArrayList<>();
            headres.add("Industry");
            headres.add("Country");
            headres.add("Attendee");
            filterBottomSheet = ExpandableFilterBottomSheet.newInstance(headres,
                    new HashMap<>(FilterItemFlatMaper.flatIndustriesAndCountriesInMap(industries, countries)),
                    industryFilterItemsListener, getString(R.string.industry));
        }
        // Skips show when the sheet is already added, so a second tap while it is open does not
        // show it twice.
        if (!filterBottomSheet.isAdded())
            filterBottomSheet.show(getChildFragmentManager(), "industryFilter");
    }

    FilterBottomSheet.FilterItemsListener industryFilterItemsListener = new FilterBottomSheet.FilterItemsListener() {
        @Override
        public void onFilterItemsChoosed(List<FilterItem> items) {
            // Replaces the industry selection; with both selections empty the full cached list
            // comes back, else both are applied together.
            selectedIndustry = items;
            if (selectedCountry.size() == 0 && selectedIndustry.size() == 0) {
                investorsAdapter.showList(investors);
            } else
                filterInvestors();
        }
    };

    FilterBottomSheet.FilterItemsListener countriesFilterItemsListener = new FilterBottomSheet.FilterItemsListener() {
        @Override
        public void onFilterItemsChoosed(List<FilterItem> items) {
            // Same as the industry listener but replaces the country selection.
            selectedCountry = items;
            if (selectedCountry.size() == 0 && selectedIndustry.size() == 0) {
                investorsAdapter.showList(investors);
            } else
                filterInvestors();
        }
    };

    private void filterInvestors() {
        // The view model filters the full cached list by both selections at once, and the result
        // replaces the adapter list.
        List<Investor> filteredInvestors = mViewModel.filterInvestors(investors, selectedCountry, selectedIndustry);
        investorsAdapter.showList(filteredInvestors);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == sPICK_TIME_SLOT_REQUEST_CODE) {
            // On success the slot and attendee count are read from the extras, and attendeeNum is
            // set before setValue so the observer sees it; any other result code pushes null.
            if (resultCode == PickTimeSlotActivity.sTIME_SLOT_SUCCESS) {
                TimeSlotDto timeSlotDto = data.getParcelableExtra("time slot key");
                attendeeNum = data.getStringExtra("attendee num slot key");
                timeSlotDtoMutableLiveData.setValue(timeSlotDto);
            } else {
                timeSlotDtoMutableLiveData.setValue(null);
            }
        }

        // Every result is passed on; handleFavoriteChangedResult checks its own request and result
        // codes.
        handleFavoriteChangedResult(requestCode, resultCode, data);
    }

    private void handleFavoriteChangedResult(int requestCode, int resultCode, Intent data) {
        // Only when details reports a favourite change does the adapter update that investor from
        // the returned parcel.
        if (requestCode == sDETAILS_REQUEST_CODE && resultCode == InvestorDetailsActivity.sFAVORITE_CHANGED_RESULT) {
            Investor investor = data.getParcelableExtra("Investor key");
            investorsAdapter.likeChanged(investor);
        }
    }
}
