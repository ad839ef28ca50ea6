/*
 * Shows a paged, searchable, filterable list of investors and the actions each row offers.
 * onCreate injects dependencies, gets the InvestorsViewModel, starts observing investors,
 * countries and industries, and builds the adapter. The view callbacks then wire the views, the
 * debounced search and the scroll listener. Search text, a filter choice or a scroll to the bottom
 * each set the shared request state (pageNum, searchKeyword, the three filter id lists) and call
 * observeInvestors. A first page replaces the list and later pages append to it. Row actions open
 * other screens, and onActivityResult routes their results back to the waiting observers or the
 * adapter.
 */
package com.norbebex.africa2019.presentation.main.investors;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.di.investors.DaggerPaginationInvestorsComponent;
import com.norbebex.africa2019.domain.mapper.FilterItemFlatMaper;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.user_behavior.behaviours.InvestorListBehaviour;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.entities.User;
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

/**
 * Implements the adapter's listener interfaces so that row clicks, wishlist, meeting and message
 * taps come back to this fragment as the callbacks below.
 */
public class PaginationInvestorsFragment extends MainNavigationFragment implements
        RecyclerClickListener<Investor>,
        SchaduleMeetingListener<Investor>,
        FavoriteListener<Investor>, MessageListener<Investor> {

    /**
     * Injected in onCreate and needed before the view model is requested there.
     */
    @Inject
    AppViewModelFactory appViewModelFactory;
    @Inject
    Picasso picasso;
    @BindView(R.id.investors_recycler)
    RecyclerView investorsRecycler;
    Unbinder unbinder;
    ConstraintLayout container;
    @BindView(R.id.filter_icon)
    ImageView filterIcon;
    /**
     * Created in onActivityCreated. Its action calls observeViewModel, which requests all three
     * lists again, not only the one that failed.
     */
    Snackbar retrySnackbar;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * The last choices from the filter sheet. When both lists are empty, no filter is applied.
     */
    List<FilterItem> selectedCountry = new ArrayList<>();
    List<FilterItem> selectedIndustry = new ArrayList<>();
    @BindView(R.id.progress_more)
    ProgressBar moreProgress;

    /**
     * Request codes that onActivityResult uses to tell the time-slot result from the details
     * result.
     */
    public static final int sPICK_TIME_SLOT_REQUEST_CODE = 556;
    public static final int sDETAILS_REQUEST_CODE = 5885;
    private InvestorsAdapter investorsAdapter;
    private ExpandableFilterBottomSheet filterBottomSheet;
    private InvestorsViewModel mViewModel;
    /**
     * Replaced on each schedule-meeting click. onActivityResult pushes the picked slot, or null,
     * into the current instance.
     */
    private MutableLiveData<TimeSlotDto> timeSlotDtoMutableLiveData = new MutableLiveData<>();
    /**
     * Caches filled by the country and industry observers. The filter sheet is built from them,
     * and filter titles are matched against them to find ids.
     */
    private List<Country> countries = new ArrayList<>();
    private List<Industry> industries = new ArrayList<>();
    /**
     * Holds every investor loaded so far across pages. It is cleared only when a first page
     * succeeds.
     */
    private List<Investor> investors = new ArrayList<>();

    @BindView(R.id.search_edittxt)
    EditText searchEdittxt;
    /**
     * Receives the lowercased search text on each keystroke. observeSearchQuery debounces it.
     */
    private PublishSubject<String> serchSubject = PublishSubject.create();
    /**
     * The text as typed, with its case kept. This is the value the investor request actually
     * sends.
     */
    private String searchKeyword;

    public static PaginationInvestorsFragment newInstance() {
        return new PaginationInvestorsFragment();
    }

    /**
     * Holds the debounce subscription. It is created in onViewCreated before anything is added to
     * it.
     */
    private CompositeDisposable searchDisposible;
    private LinearLayoutManager mLayoutManager;
    /**
     * True only after a settled result when pages remain. The scroll listener clears it before
     * requesting the next page.
     */
    private boolean loading;
    /**
     * Taken from the first investor of each non-empty page. It stays 0 until such a page arrives.
     */
    private int totalPages;


    /**
     * The order matters here. The disposable must exist before observeSearchQuery adds to it, and
     * the subject is subscribed before the text watcher starts emitting, since a PublishSubject
     * drops items that no one is subscribed to yet. mLayoutManager is created later, in
     * onActivityCreated, but the scroll listener reads it only when a scroll happens.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchDisposible = new CompositeDisposable();
        observeSearchQuery();
        setupSearchView();

        setRecyclerListener();
    }

    private void setupSearchView() {
        searchEdittxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The lowercased copy only triggers the debounced search. The request itself reads
                // searchKeyword, which keeps the original case.
                serchSubject.onNext(charSequence.toString().toLowerCase());
                searchKeyword = charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Only the last text within a 500 ms pause reaches searchInvestors. For example, typing "abc"
     * quickly yields a single search, 500 ms after the "c". observeOn hands the call to the main
     * thread because it touches views and LiveData.
     */
    private void observeSearchQuery() {

        searchDisposible.add(
                serchSubject
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(s -> searchInvestors(s)));

    }

    /**
     * Resets to page 1 so that the result replaces the list. The request reads searchKeyword
     * rather than this argument.
     */
    private void searchInvestors(String charSequence) {
        pageNum = 1;
        observeInvestors();


    }

    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Injection has to run before ViewModelProviders.of, because the factory it uses is injected.
     * Observers registered here with the fragment as owner deliver only once the fragment is
     * started, by which time onCreateView has bound the views. The adapter is built here so that
     * initRecyclerView can attach it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerPaginationInvestorsComponent.builder()
                .appComponent(A1SApp.get(getActivity()).getComponent())
                .build()
                .inject(this);
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(InvestorsViewModel.class);
        observeViewModel();
        initInvestorAdapter();
        setHasOptionsMenu(true);
    }


    /**
     * The click listener is always set. The favourite, message and schedule listeners are added
     * only when the user's behaviour flags allow them; for example, with showMessage false,
     * onMessageClick is never wired to the rows. The two mipmap icons are passed for the
     * not-wishlisted and wishlisted states.
     */
    private void initInvestorAdapter() {

        InvestorListBehaviour investorListBehaviour
                = A1SApp.get(getActivity()).getUserBehaviour().getInvestorListBehaviour();

        InvestorsAdapter.Builder builder = new InvestorsAdapter.Builder(
                R.layout.investor_item, picasso,
                R.mipmap.icon_wishlist_borderful,
                R.mipmap.icon_wishlisted
        ).withClick(this);

        if (investorListBehaviour.showFavorite())
            builder.withFavorite(this);
        if (investorListBehaviour.showMessage())
            builder.withMessage(this);
        if (investorListBehaviour.showSchaduleMeeting())
            builder.withSchaduleMeeting(this);

        investorsAdapter = builder.build();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.investors_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * getView is non-null at this point, so the snackbar can attach to it. initRecyclerView
     * creates the layout manager that the scroll listener relies on.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        retrySnackbar = RetrySnackBarProvider.newSnackBar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                observeViewModel();
            }
        });
        initRecyclerView();

    }

    /**
     * Starts or restarts all three requests. It runs from onCreate and again from the retry
     * snackbar's action.
     */
    private void observeViewModel() {
        observeInvestors();
        observeCountries();
        observeIndustries();

    }

    // loads the next page once the list is scrolled down to its last item
    private void setRecyclerListener() {

        investorsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // loading is switched on only when a page has settled and pages remain, so no
                // further page is requested while one is still in flight.
                if (loading) {
                    // Only downward scrolls can reach the end of the list.
                    if (dy > 0) {

                        int visibleItemCount = mLayoutManager.getChildCount();
                        int totalItemCount = mLayoutManager.getItemCount();
                        int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                        // Example: 5 rows are visible, the first visible position is 15, and there
                        // are 20 items. 5 + 15 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Cleared before the request so further scroll events for the same
                            // bottom position do not skip a page. The page's result sets it again.
                            loading = false;
                            pageNum++;
                            observeInvestors();
                        }
                    }
                }
            }

        });
    }


    /**
     * On success the cached industries are replaced. A connection error offers the retry snackbar,
     * and an error shows the returned message. LOADING changes nothing.
     */
    private void observeIndustries() {
        mViewModel.getInterests().observe(this, new Observer<Resource<List<Industry>>>() {
            @Override
            public void onChanged(Resource<List<Industry>> listResource) {
                switch (listResource.status) {

                    case SUCCESS:
                        industries.clear();
                        industries.addAll(listResource.data);
                        // The sheet is built again from the loaded list on its next open.
                        filterBottomSheet = null;

                        break;
                    case CONNECTION_ERROR:
                        retrySnackbar.show();
                        break;
                    case ERROR:
                        String message = listResource.message;
                        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
                        break;
                    case LOADING:
                        break;
                }
            }
        });
    }

    /**
     * Same handling as the industries, for countries. A success also drops the built sheet so that
     * the next open lists the new countries.
     */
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
                        retrySnackbar.show();
                        break;
                    case ERROR:
                        String message = listResource.message;
                        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
                        break;
                    case LOADING:

                        break;
                }
            }
        });
    }

    /**
     * The filter ids sent with every investor request. A filter choice replaces these lists with
     * new ones rather than clearing them in place.
     */
    ArrayList<String> countriesIdsFilter = new ArrayList<>();
    ArrayList<Integer> industriesIdsListFilter = new ArrayList<>();
    ArrayList<String> typesListFilter = new ArrayList<>();
    /**
     * The page to request next. Page 1 means the result replaces the list, and any higher page
     * appends to it.
     */
    private int pageNum = 1;

    private void observeInvestors() {

        // Each call starts a new observation of the view model's result. The callbacks read
        // pageNum when a result is delivered, not the value it had when the request was made.
        // The view model hands back one shared result for every page, so it keeps a single observer.
        LiveData<Resource<List<Investor>>> result = mViewModel.getPaginationInvestors(searchKeyword, countriesIdsFilter, typesListFilter, industriesIdsListFilter, pageNum);
        result.removeObservers(this);
        result.observe(this, new Observer<Resource<List<Investor>>>() {
                    @Override
                    public void onChanged(Resource<List<Investor>> listResource) {
                        switch (listResource.status) {

                            case SUCCESS:
                                // the first page replaces the current list
                                if (pageNum == 1) {
                                    investorsAdapter.clearData();
                                    investors.clear();
                                }

                                // For page 2 and later, rows are appended after those already
                                // shown.
                                investorsAdapter.addList(listResource.data);

                                if (listResource.data.size() > 0) {
                                    // An empty page leaves totalPages at its previous value.
                                    totalPages = listResource.data.get(0).getTotalNumberPage();
                                }
                                investors.addAll(listResource.data);

                                // Hides whichever spinner the LOADING case showed: the full-screen
                                // one for page 1, the bottom one for later pages.
                                if (pageNum == 1) {
                                    progress.setVisibility(View.GONE);

                                } else {
                                    moreProgress.setVisibility(View.GONE);
                                }
                                break;

                            // Both failure cases hide the spinner so that it does not stay
                            // visible, but they leave the list as it was.
                            case CONNECTION_ERROR:

                                retrySnackbar.show();

                                if (pageNum == 1) {
                                    progress.setVisibility(View.GONE);
                                } else {
                                    moreProgress.setVisibility(View.GONE);
                                }
                                break;
                            case ERROR:
                                String message = listResource.message;

                                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();

                                if (pageNum == 1) {
                                    progress.setVisibility(View.GONE);
                                } else {
                                    moreProgress.setVisibility(View.GONE);
                                }

                                break;
                            // Example: loading page 2 shows only the bottom spinner and keeps the
                            // rows already shown.
                            case LOADING:
                                if (pageNum == 1) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    moreProgress.setVisibility(View.VISIBLE);

                                }

                                break;
                        }
                        // totalPages stays 0 until a page with at least one item arrives, so no
                        // further page is requested before that.
                        loading = listResource.status != Resource.Status.LOADING && pageNum < totalPages;
                    }
                });
    }

    /**
     * This listener is the one passed to the filter sheet. It turns the chosen items into id lists
     * and requests page 1 again.
     */
    FilterBottomSheet.FilterItemsListener industryFilterItemsListener = new FilterBottomSheet.FilterItemsListener() {
        @Override
        public void onFilterItemsChoosed(List<FilterItem> filterItems) {
            selectedIndustry = filterItems;

            // With nothing selected, the filter is emptied and the list is requested again from
            // the first page.
            if (selectedCountry.size() == 0 && selectedIndustry.size() == 0) {
                countriesIdsFilter = new ArrayList<>();
                industriesIdsListFilter = new ArrayList<>();
                typesListFilter = new ArrayList<>();
                pageNum = 1;
                observeInvestors();
            } else {


                countriesIdsFilter = new ArrayList<>();
                industriesIdsListFilter = new ArrayList<>();
                typesListFilter = new ArrayList<>();


                // Each chosen title is compared with every country name, industry title and
                // allowed user-type name. A title that matches in several lists adds an entry to
                // each, and a title that matches nothing adds nothing.
                for (FilterItem item : filterItems) {

                    for (Country country : countries) {

                        if (item.getFilterTitle().equals(country.getName())) {

                            countriesIdsFilter.add(country.getId());

                        }
                    }


                    for (Industry industry : industries) {

                        if (item.getFilterTitle().equals(industry.getTitle())) {

                            // Industry ids are stored as strings and must parse as integers;
                            // otherwise Integer.parseInt throws a NumberFormatException.
                            industriesIdsListFilter.add(Integer.parseInt(industry.getId()));

                        }
                    }

                    for (User.UserTypes userType : User.UserTypes.values()) {

                        // Startup_owner, Speaker and Participant are never added as type filters,
                        // even if a title equals their name.
                        if(userType != User.UserTypes.Startup_owner && userType != User.UserTypes.Speaker && userType != User.UserTypes.Participant){

                            if (item.getFilterTitle().equals(userType.getName())) {

                                typesListFilter.add(userType.getName());

                            }
                        }
                    }
                }

                // Any new filter restarts paging, so the result replaces the current list.
                pageNum = 1;
                observeInvestors();
            }

        }
    };

    FilterBottomSheet.FilterItemsListener countriesFilterItemsListener = new FilterBottomSheet.FilterItemsListener() {
        @Override
        public void onFilterItemsChoosed(List<FilterItem> filterItems) {
            selectedCountry = filterItems;

            if (selectedCountry.size() == 0 && selectedIndustry.size() == 0) {
                investorsAdapter.showList(investors);
            } else {
                filterInvestors();
            }

        }
    };

    /**
     * The layout manager is kept in a field because the scroll listener reads its child count,
     * item count and first visible position. Every item animation lasts 500 ms.
     */
    private void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getContext());

        investorsRecycler.setLayoutManager(mLayoutManager);
        investorsRecycler.setHasFixedSize(true);
        investorsRecycler.setAdapter(investorsAdapter);
        SlideInLeftAnimator animator = new SlideInLeftAnimator();
        animator.setAddDuration(500);
        animator.setMoveDuration(500);
        animator.setChangeDuration(500);
        animator.setRemoveDuration(500);
        investorsRecycler.setItemAnimator(animator);

    }

    /**
     * Unbinding releases the views bound in onCreateView. A new view gets a fresh binding on the
     * next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The investor is parcelled under "Investor key", the same key handleFavoriteChangedResult
     * reads back. The shared-image transition is used only from Lollipop on; older versions start
     * the screen without it.
     */
    @Override
    public void onClick(Investor investor, ImageView imageView) {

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

    /**
     * A favourite value of "1" means the investor is already wishlisted. That case removes it and
     * sets "0" on success, while the other branch adds it and sets "1". The row shows a loading
     * state first, and each doUsual override ends that state and redraws the list.
     */
    @Override
    public void onWishlistClick(Investor investor) {
        investorsAdapter.notifyWishlistLoading(investor);
        if (investor.getFavourite().equals("1")) {
            mViewModel.removeFromWishlist(investor.getId()).observe(this, new Observer<Resource<Object>>() {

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

        } else {
            mViewModel.addToWishList(investor.getId()).observe(this, new Observer<Resource<Object>>() {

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

    }

    /**
     * observePickedTimeSlot runs right after the picker starts. It installs a fresh LiveData tied
     * to this investor before onActivityResult can push the picked slot into it.
     */
    @Override
    public void onScheduleMeetingClick(Investor investor) {
        Intent intent = new Intent(getActivity(), PickTimeSlotActivity.class);
        intent.putExtra("receiverIdKey", investor.getId());
        startActivityForResult(intent, sPICK_TIME_SLOT_REQUEST_CODE);
        observePickedTimeSlot(investor);


    }

    /**
     * Example: name "Ann" with company "Acme" gives "Ann at Acme", and a null company gives just
     * "Ann".
     */
    @Override
    public void onMessageClick(Investor investor) {

        String nameWithTitle = investor.getCompany() != null ? investor.getName().concat(" at ").concat(investor.getCompany()) : investor.getName();
        Intent intent = new Intent(getContext(), MessagesActivity.class);
        intent.putExtra("inboxNameWithTitleKey", nameWithTitle);
        intent.putExtra("inboxIdKey", investor.getId());
        startActivity(intent);
    }

    /**
     * Set by onActivityResult before the slot is pushed, so the observer reads the current value
     * when it requests the meeting.
     */
    private String attendeeNum;

    /**
     * A new LiveData per click means only the latest investor's observer receives the next result,
     * because earlier instances are never set again. A null slot means nothing was picked, so only
     * the meeting loading state is cleared. A real slot sends the request and shows a snackbar on
     * success.
     */
    private void observePickedTimeSlot(Investor investor) {
        timeSlotDtoMutableLiveData = new MutableLiveData<>();
        timeSlotDtoMutableLiveData.observe(this, new Observer<TimeSlotDto>() {
            @Override
            public void onChanged(TimeSlotDto timeSlotDto) {
                if (timeSlotDto != null) {
                    investorsAdapter.notifyMeetingLoading(investor);
                    mViewModel.requestMeeting(investor.getId(),
                            timeSlotDto.getTimeSlotId(),
                            timeSlotDto.getDayId(), attendeeNum)
                            .observe(PaginationInvestorsFragment.this, new Observer<Resource<Object>>() {

                                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                                    @Override
                                    public void onSuccess() {
                                        Snackbar.make(getView(), getString(R.string.success_meeting_request), Snackbar.LENGTH_SHORT).show();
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

    /**
     * Bound to the filter icon by ButterKnife.
     */
    @OnClick(R.id.filter_icon)
    public void onViewClicked() {
        handleFilterClick();
    }

    private void handleFilterClick() {
        // The sheet is built on the first click from the countries and industries loaded by then,
        // and again after either list arrives.
        if (filterBottomSheet == null) {
            ArrayList<String> headres = new ArrayList<>();
            headres.add("Industry");
            headres.add("Country");
            headres.add("Attendee");
            // The headers are Industry, Country and Attendee, in that order. The flat map from the
            // cached industries and countries is copied into a HashMap for the sheet, and choices
            // come back to industryFilterItemsListener.
            filterBottomSheet = ExpandableFilterBottomSheet.newInstance(headres,
                    new HashMap<>(FilterItemFlatMaper.flatIndustriesAndCountriesInMap(industries, countries)), industryFilterItemsListener, getString(R.string.industry));

        }
        // Skips showing when this sheet is already added, for example after a quick second tap,
        // because showing an instance that is already added would fail.
        if (!filterBottomSheet.isAdded()) {

            filterBottomSheet.show(getChildFragmentManager(), "industryFilter");
        }
    }

    private void filterInvestors() {
        List<Investor> investorsList = mViewModel.filterInvestors(investors, selectedCountry, selectedIndustry);
        investorsAdapter.showList(investorsList);
    }


    /**
     * A successful pick carries the slot and attendee number as extras. Any other result code
     * pushes null, which clears the row's meeting loading state. Every result is then also passed
     * to handleFavoriteChangedResult, which checks its own request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == sPICK_TIME_SLOT_REQUEST_CODE) {
            if (resultCode == PickTimeSlotActivity.sTIME_SLOT_SUCCESS) {
                TimeSlotDto timeSlotDto = data.getParcelableExtra("time slot key");

                attendeeNum = data.getStringExtra("attendee num slot key") ;
                timeSlotDtoMutableLiveData.setValue(timeSlotDto);
            } else {
                timeSlotDtoMutableLiveData.setValue(null);
            }
        }

        handleFavoriteChangedResult(requestCode, resultCode, data);

    }

    /**
     * The details screen returns the investor under "Investor key" when its favourite changed, and
     * the adapter updates that row's wishlist state.
     */
    private void handleFavoriteChangedResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == sDETAILS_REQUEST_CODE && resultCode == InvestorDetailsActivity.sFAVORITE_CHANGED_RESULT) {

            Investor investor = data.getParcelableExtra("Investor key");
            investorsAdapter.likeChanged(investor);

        }

    }

    /**
     * Gives the navigation screen its title string.
     */
    @Override
    public String getTitle() {
        return this.getString(R.string.nav_investors);
    }

    /**
     * Gives the navigation menu item id that this screen matches.
     */
    @Override
    public Integer getMenuItem() {
        return R.id.nav_investors;
    }


}
