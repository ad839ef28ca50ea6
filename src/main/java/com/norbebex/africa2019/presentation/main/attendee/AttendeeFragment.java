/*
 * Lists conference attendees and lets the user search them, filter them by user type, open their
 * details or a chat, and request a meeting at a picked time slot. The full list from the last
 * successful load is copied into attendeeArrayList; typed queries pass through a PublishSubject
 * debounced by 500 ms and are matched against that copy, while type filters are applied to the
 * view model's current data. Scheduling starts PickTimeSlotActivity for result and observes a
 * fresh LiveData that onActivityResult fills with the picked slot, or null on cancel, which then
 * triggers the meeting request. Injection in onCreate must precede fetching the view model, and
 * the retry snackbar and recycler are set up in onActivityCreated before attendees are observed.
 */
package com.norbebex.africa2019.presentation.main.attendee;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.di.attendee.DaggerAttendeeComponent;
import com.norbebex.africa2019.domain.mapper.UserTypesFlatMaper;
import com.norbebex.africa2019.domain.resourceHandler.GifLoadingPresenter;
import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.attendee.adapter.AttendeeAdapter;
import com.norbebex.africa2019.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.africa2019.presentation.main.filter.ExpandableFilterBottomSheet;
import com.norbebex.africa2019.presentation.main.filter.FilterBottomSheet;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;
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

public class AttendeeFragment extends MainNavigationFragment implements AttendeeAdapter.OnItemClick, FilterBottomSheet.FilterItemsListener, SchaduleMeetingListener<Attendee> {


    @Inject
    AppViewModelFactory appViewModelFactory;
    @BindView(R.id.attendee_recycler)
    RecyclerView attendeeRecycler;
    Unbinder unbinder;

    @Inject
    Picasso picasso;
    @BindView(R.id.search_edittxt)
    EditText searchEdittxt;
    @BindView(R.id.filter_icon)
    ImageView filterIcon;

    /**
     * Request code for the time slot picker; onActivityResult only handles results carrying it.
     */
    private final int sPICK_TIME_SLOT_REQUEST_CODE = 21;
    private SearchView searchView;
    private AttendeeAdapter attendeeAdapter;
    private Snackbar retrySnackbar;
    private AttendeeViewModel mViewModel;
    /**
     * Attendee count returned by the picker; it is passed to requestMeeting with the chosen slot.
     */
    private String attendeesNum;
    private ExpandableFilterBottomSheet filterBottomSheet;
    /**
     * Replaced on each scheduling click, and onActivityResult writes to whichever instance is
     * current at that moment.
     */
    private MutableLiveData<TimeSlotDto> timeSlotDtoMutableLiveData = new MutableLiveData<>();
    /**
     * Full attendee list from the last SUCCESS; every search starts from this copy rather than
     * from what the adapter currently shows.
     */
    private ArrayList<Attendee> attendeeArrayList = new ArrayList<>();
    private CompositeDisposable searchDisposible;
    /**
     * Receives each lowercased query from the search field; observeSearchQuery subscribes to it.
     */
    private PublishSubject<String> serchSubject = PublishSubject.create();


    @Override
    public void onResume() {
        super.onResume();
    }


    public static AttendeeFragment newInstance() {
        return new AttendeeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.attendee_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills appViewModelFactory and picasso, which the next line and initRecycler rely on.
        DaggerAttendeeComponent.builder()
                .appComponent(A1SApp.get(getActivity()).getComponent())
                .build()
                .inject(this);
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(AttendeeViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRetry();
        initRecycler();
        mViewModel.getAttendee().observe(this, attendeesObserver);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new container per view, because onDestroyView disposes the old one. The subscription
        // is set up before the text watcher so no query is emitted before a subscriber exists,
        // which a PublishSubject would drop.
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
                // Lowercasing here keeps every query in one case before it reaches the view
                // model's search.
                serchSubject.onNext(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void observeSearchQuery() {
        // Debounce emits a query only after 500 ms without a newer one: typing "an" then "ann"
        // within that window searches only "ann". Results are delivered on the main thread because
        // the adapter is updated.
        searchDisposible.add(serchSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> {
                    searchAttendees(query);
                }));
    }

    private void searchAttendees(String searchQuery) {
        // Passes the full copy, so deleting characters widens the result again instead of
        // narrowing an earlier result.
        List<Attendee> attendeeList = mViewModel.searchAttendees(attendeeArrayList, searchQuery);
        attendeeAdapter.replaceItems(attendeeList);
    }

    private void initRecycler() {
        attendeeAdapter = AttendeeAdapter.withAttendeeItem(this, picasso, this);
        attendeeRecycler.setAdapter(attendeeAdapter);
        attendeeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        SlideInLeftAnimator slideInLeftAnimator = new SlideInLeftAnimator();
        slideInLeftAnimator.setAddDuration(400);
        attendeeRecycler.setItemAnimator(slideInLeftAnimator);
    }


    /**
     * Needs getView, so it runs from onActivityCreated once the view exists; retry asks the view
     * model to load again, and the result arrives through attendeesObserver.
     */
    private void initRetry() {
        retrySnackbar = RetrySnackBarProvider.newSnackBar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.requestattendee();
            }
        });
    }

    /**
     * LOADING shows the loading indicator and returns early; every other status falls through to
     * hideLoading. SUCCESS updates both the adapter and the search copy.
     */
    Observer<Resource<List<Attendee>>> attendeesObserver = new Observer<Resource<List<Attendee>>>() {
        GifLoadingPresenter gifLoadingPresenter = new GifLoadingPresenter();

        @Override
        public void onChanged(@Nullable Resource<List<Attendee>> listResource) {
            switch (listResource.status) {
                case LOADING: {
                    gifLoadingPresenter.showLoading(fragmentManager);
                    return;
                }
                case ERROR: {
                    Snackbar.make(getView(), getString(R.string.no_connection), Snackbar.LENGTH_SHORT).show();
                    break;
                }
                case SUCCESS: {
                    attendeeAdapter.replaceItems(listResource.data);
                    attendeeArrayList.clear();
                    attendeeArrayList.addAll(listResource.data);
                    break;
                }
                case CONNECTION_ERROR: {
                    retrySnackbar.show();
                    break;
                }
            }
            gifLoadingPresenter.hideLoading();
        }
    };


    /**
     * Builds the single filter group, keyed "Attendee" to match the header used in
     * handleFilterClick, with every user type except Startup, Startup_owner and Speaker.
     */
    private HashMap<String, ArrayList<FilterItem>> createEnumTypeWrapperList() {
        HashMap<String, ArrayList<FilterItem>> filtersMap = new HashMap<>();
        ArrayList<FilterItem> aUserTypes = new ArrayList<>();
        for (User.UserTypes typesItem : User.UserTypes.values()) {
            if (typesItem == User.UserTypes.Startup || typesItem == User.UserTypes.Startup_owner || typesItem == User.UserTypes.Speaker) {
                continue;
            }
            FilterItem filterItem = new FilterItem(typesItem.toString(), typesItem.getName(), null);
            aUserTypes.add(filterItem);
        }
        filtersMap.put("Attendee", aUserTypes);
        return filtersMap;
    }


    @Override
    public String getTitle() {
        return getString(R.string.nav_attendees);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_attendees;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search pipeline of this view ends with it; the next view builds its own.
        searchDisposible.dispose();
        // Unbinding after disposal means no debounced query can reach views that are already
        // released.
        unbinder.unbind();
    }

    @Override
    public void onItemViewClick(Attendee item, ImageView imageView) {
        Intent intent = new Intent(getContext(), AttendeeDetailsActivity.class);
        intent.putExtra("attendeeKey", item);
        // The transition shares the tapped image with the details screen under the transition name
        // from resources.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                imageView, getString(R.string.attendee_image_transtion));
        // Scene transition options are only passed from Lollipop on; older versions start the
        // activity plainly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }


    }

    @Override
    public void onSendMessageClick(Attendee attendee) {
        Intent messageIntent = new Intent(getContext(), MessagesActivity.class);
        messageIntent.putExtra("inboxIdKey", attendee.getId());
        startActivity(messageIntent);
    }

    private void handleFilterClick() {
        // The bottom sheet is created on first use and kept for later clicks.
        if (filterBottomSheet == null) {
            ArrayList<String> expandableGroupHeaders = new ArrayList<>();
            expandableGroupHeaders.add("Attendee");
            filterBottomSheet = ExpandableFilterBottomSheet
                    .newInstance(expandableGroupHeaders, createEnumTypeWrapperList(), this, "Filter");
        }
        // Skipping show when already added prevents a second copy from repeated taps.
        if (!filterBottomSheet.isAdded()) {
            filterBottomSheet.show(getChildFragmentManager(), "filterSheet");
        }
    }


    @Override
    public void onFilterItemsChoosed(List<FilterItem> filterItems) {
        // Filters work on the view model's last loaded data, not on the search result, and only
        // once that data has loaded successfully.
        Resource<List<Attendee>> attendeeResources = mViewModel.getAttendeeLiveData().getValue();
        if (attendeeResources.status == Resource.Status.SUCCESS) {
            // An empty selection restores the complete list.
            if (filterItems.size() > 0) {
                List<Attendee> filteredAttendees = mViewModel.filterAttendees(attendeeResources.data,
                        UserTypesFlatMaper.flat(filterItems));
                attendeeAdapter.replaceItems(filteredAttendees);
            } else {
                attendeeAdapter.replaceItems(attendeeResources.data);
            }


        }
    }

    @Override
    public void onScheduleMeetingClick(Attendee item) {
        Intent intent = new Intent(getActivity(), PickTimeSlotActivity.class);
        intent.putExtra("receiverIdKey", item.getId());
        startActivityForResult(intent, sPICK_TIME_SLOT_REQUEST_CODE);
        // Observing right after the picker starts ensures the LiveData exists before
        // onActivityResult sets its value.
        observePickedTimeSlot(item);
    }

    private void observePickedTimeSlot(Attendee item) {
        // A fresh LiveData per click means a slot delivered for one attendee cannot reach an
        // observer registered for an earlier click.
        timeSlotDtoMutableLiveData = new MutableLiveData<>();
        timeSlotDtoMutableLiveData.observe(this, new Observer<TimeSlotDto>() {
            @Override
            public void onChanged(@Nullable TimeSlotDto timeSlotDto) {
                // Null is set when the picker was cancelled, so no meeting request is sent.
                if (timeSlotDto != null) {
                    mViewModel.requestMeeting(item.getId(), timeSlotDto.getTimeSlotId(), timeSlotDto.getDayId(), attendeesNum)
                            .observe(AttendeeFragment.this, new Observer<Resource<Object>>() {
                                GifLoadingPresenter gifLoadingPresenter = new GifLoadingPresenter();

                                @Override
                                public void onChanged(@Nullable Resource<Object> objectResource) {
                                    // LOADING shows the loading indicator and returns; other
                                    // statuses fall through to hideLoading, and a connection error
                                    // shows nothing else.
                                    switch (objectResource.status) {
                                        case LOADING: {
                                            gifLoadingPresenter.showLoading(fragmentManager);
                                            return;
                                        }
                                        case ERROR: {
                                            Snackbar.make(getView(), objectResource.message, Snackbar.LENGTH_SHORT).show();
                                            break;
                                        }
                                        case SUCCESS: {
                                            Snackbar.make(getView(), getString(R.string.success_meeting_request), Snackbar.LENGTH_SHORT).show();
                                            break;
                                        }
                                        case CONNECTION_ERROR: {
                                            break;
                                        }
                                    }
                                    gifLoadingPresenter.hideLoading();
                                }
                            });
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success the picker returns the slot and attendee count as extras; setting the slot
        // value triggers the meeting request in observePickedTimeSlot.
        if (requestCode == sPICK_TIME_SLOT_REQUEST_CODE) {
            if (resultCode == PickTimeSlotActivity.sTIME_SLOT_SUCCESS) {
                TimeSlotDto timeSlotDto = data.getParcelableExtra("time slot key");
                attendeesNum = data.getStringExtra("attendee num slot key");
                timeSlotDtoMutableLiveData.setValue(timeSlotDto);
            } else {
                timeSlotDtoMutableLiveData.setValue(null);
            }
        }
    }

    @OnClick(R.id.filter_icon)
    public void onFilterClicked() {
        handleFilterClick();
    }
}
