/*
 * Builds the home screen by connecting a view model's LiveData streams to progress bars, adapters
 * and cards. The streams cover the gallery, the agenda item happening now, the next calendar item,
 * speakers, partners, and one relevant list of either investors or startups. Failures show a short
 * snackbar, and connection errors show one shared retry bar. onCreate injects dependencies,
 * creates the view model, starts gallery auto-scrolling, asks for location permission and may show
 * a change-password alert. onActivityCreated then builds adapters before observing and attaching
 * recyclers. Scheduling a meeting starts PickTimeSlotActivity and subscribes to a fresh
 * MutableLiveData, which onActivityResult fills with the chosen slot or with null.
 */
package com.norbebex.africa2019.presentation.main.home;

import android.Manifest;
import android.app.FragmentManager;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.gallery.models.Data;
import com.norbebex.africa2019.data.gallery.models.Feedback;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.di.home.DaggerHomeComponent;
import com.norbebex.africa2019.domain.permissionHelper.FragmentPermissionHandler;
import com.norbebex.africa2019.domain.resourceHandler.ResourceStatusHandler;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.user_behavior.behaviours.RelevantInvestorListBehaviour;
import com.norbebex.africa2019.domain.user_behavior.behaviours.ReleventStartupListBehaviour;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.entities.partners.Partner;
import com.norbebex.africa2019.presentation.dialog.RateDialogFragment;
import com.norbebex.africa2019.presentation.dialog.feedback.FeedbackDialogFragment;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.attendee.adapter.AttendeeAdapter;
import com.norbebex.africa2019.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.africa2019.presentation.main.home.adapter.PartnersAdapter;
import com.norbebex.africa2019.presentation.main.home.gallery.GalleryAdapter;
import com.norbebex.africa2019.presentation.main.investors.adapter.InvestorsAdapter;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.africa2019.presentation.main.listeners.FavoriteListener;
import com.norbebex.africa2019.presentation.main.listeners.RecyclerClickListener;
import com.norbebex.africa2019.presentation.main.listeners.SchaduleMeetingListener;
import com.norbebex.africa2019.presentation.main.settings.password.ChangePasswordActivity;
import com.norbebex.africa2019.presentation.main.startups.adapter.StartupsAdapter;
import com.norbebex.africa2019.presentation.main.startups.details.StartupDetailsActivity;
import com.norbebex.africa2019.presentation.pick_time_slot.PickTimeSlotActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosted as a main navigation screen: getTitle and getMenuItem supply its title and menu entry,
 * and the inherited mainNavigation and fragmentManager fields are used for agenda and calendar
 * clicks and for resource handling.
 */
public class HomeFragment extends MainNavigationFragment {

    /**
     * Request codes for startActivityForResult; onActivityResult and the two handle...Result
     * methods route replies by comparing against them, so the three values must stay distinct from
     * one another.
     */
    public static final int sINVESTOR_DETAILS_REQUEST_CODE = 5566;
    public static final int sSTARTUP_DETAILS_REQUEST_CODE = 5576;
    public static final int sPICK_TIME_SLOT_REQUEST_CODE = 556;

    /**
     * Taken from the app component in onCreate, before initAdapters runs in onActivityCreated,
     * because every adapter receives it at construction time.
     */
    Picasso picasso;

    /**
     * Filled by inject() in onCreate; read by checkFeedbacks to decide whether to show the
     * feedback popup, and set to false in onDestroyView.
     */
    @Inject
    A1SSharedPreference sharedPreference;

    /**
     * Permission request code; onRequestPermissionsResult forwards only results carrying this code
     * to fragmentPermissionHandler.
     */
    private final int LOCATION_REQUEST_CODE = 332;

    /**
     * Each data section pairs a content view with a ProgressBar that setProgressVisibility swaps,
     * e.g. nextOnCalenderView with nextOnCalenderProgress and speakersRecycler with
     * speakersProgress.
     */
    CardView nextOnCalenderView;
    ConstraintLayout viewAgendaBtn;
    RecyclerView speakersRecycler;
    RecyclerView partnersRecycler;
    RecyclerView relevantRecyclerView;
    TextView screenTypeTv;
    ViewPager galleryViewPager;
    View happeningNowContainer;
    View happeningNowView;
    View nextOnCalenderContainer;
    TextView happeningNowItemName;
    TextView calenderTitle;
    TextView happeningNowItemDuration;
    TextView calenderFromTv;
    TextView calenderToTv;
    CircleImageView calenderSenderImageIv;
    CircleImageView calenderMyImageIv;
    ProgressBar nextOnCalenderProgress;
    ProgressBar happeningNowProgress;
    ProgressBar partnersProgress;
    ProgressBar speakersProgress;
    ProgressBar relevantProgress;
    ProgressBar galleryProgress;

    /**
     * Both relevant adapters are always built in initAdapters, but initRelevantRecycler attaches
     * only the one that matches the home screen's relevant list type.
     */
    StartupsAdapter relevantStartupsAdapter;
    InvestorsAdapter relevantInvestorsAdapter;
    PartnersAdapter partnersAdapter;
    AttendeeAdapter speakersAdapter;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so bindings last
     * only as long as the view.
     */
    Unbinder unbinder;
    private HomeViewModel mViewModel;
    private FragmentPermissionHandler fragmentPermissionHandler;
    /**
     * One indefinite snackbar shared by every connection-error path; its action re-requests every
     * section, so a single tap retries all failed loads at once.
     */
    Snackbar retrySnackBar;

    /**
     * Set in onActivityResult from the picked-slot result, just before the slot is pushed into
     * timeSlotDtoMutableLiveData, so the scheduling observer reads the value that belongs to the
     * same pick.
     */
    String attendeeNum;
    /**
     * Replaced with a new instance on every schedule-meeting click, so the value pushed by
     * onActivityResult reaches only the observer created for the most recently clicked item.
     */
    private MutableLiveData<TimeSlotDto> timeSlotDtoMutableLiveData;
    View retryViewHappeningNow;
    View retryViewNextOnCalender;
    View retryViewHRelevant;


    /**
     * Public no-argument constructor, which the framework needs in order to recreate the fragment.
     */
    public HomeFragment() {
    }

    /**
     * Factory with no arguments; the fragment reads everything it needs from the app component and
     * the view model.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Runs on every resume, not only the first one.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-requests only the two time-dependent cards so they refresh whenever the user comes
        // back; in this class the other sections are requested again only from the retry action.
        mViewModel.requestHappeningNow();
        mViewModel.requestNextOnCalender();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills sharedPreference. The view model comes from the app component's factory
        // and is scoped to this fragment through ViewModelProviders.of(this, ...), so it survives
        // configuration changes.
        inject();
        initViewModel();
        // The Handler must exist before startAutoScrolling posts to it. It is created on the main
        // thread, so the scrolling runnable runs there too. The first tick comes 4000 ms later,
        // possibly before any view exists, which the runnable's null checks allow for.
        pagerAutoScrollHandler = new Handler();
        startAutoScrolling(4000);
        AppComponent component = A1SApp.get(getActivity()).getComponent();
        picasso = component.picasso();

        // The permission handler wraps this fragment; the request made right after it answers
        // through onRequestPermissionsResult.
        fragmentPermissionHandler = new FragmentPermissionHandler(this);
        requestAccessLocation();

        // Only the exact string "1" shows the alert; null or any other value skips it.
        String shouldReset = component.a1SSharedPreference().getShouldReset();
        if (shouldReset != null && shouldReset.equals("1")) {
            showChangePasswordAlert();
        }


    }

    /**
     * Builds a home component on top of the app component and injects this fragment; it must run
     * before sharedPreference is read.
     */
    private void inject() {
        DaggerHomeComponent.builder().appComponent(A1SApp.get(getActivity())
                .getComponent())
                .build()
                .inject(this);
    }

    /**
     * The dialog has only a positive button. Dismissing it any other way just closes it, and
     * ChangePasswordActivity is not opened.
     */
    private void showChangePasswordAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Alert!");
        builder.setMessage(R.string.change_password_Alert);
        builder.setPositiveButton("Change Password", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openChangePassword();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void openChangePassword() {
        startActivity(new Intent(getContext(), ChangePasswordActivity.class));
    }

    /**
     * Created in onCreate; its pending callbacks are removed in onDestroy.
     */
    Handler pagerAutoScrollHandler;
    // Moves the gallery one page forward, wrapping to the first page after the last one.
    Runnable pagerScrollingRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the page change while there is no pager, no adapter yet, or an empty gallery,
            // but still falls through to reschedule itself. Example: with 3 pages, lastItem is 2,
            // so page 2 goes back to 0 and page 0 moves to 1.
            if (galleryViewPager != null && galleryViewPager.getAdapter() != null
                    && galleryViewPager.getAdapter().getCount() != 0) {
                int currentItem = galleryViewPager.getCurrentItem(),
                        lastItem = galleryViewPager.getAdapter().getCount() - 1;
                if (lastItem == currentItem) {
                    galleryViewPager.setCurrentItem(0);
                } else {
                    galleryViewPager.setCurrentItem(currentItem + 1);
                }
            }
            // Rescheduling on every tick keeps a 4000 ms loop alive, even across view destruction,
            // until onDestroy removes the callback.
            startAutoScrolling(4000);
        }
    };

    /**
     * startAutoScrolling is called only from onCreate and from the runnable itself, and each run
     * posts exactly one next run, so at most one tick is pending at a time.
     */
    private void startAutoScrolling(int ms) {
        pagerAutoScrollHandler.postDelayed(pagerScrollingRunnable, ms);
    }

    /**
     * Asks for both fine and coarse location under LOCATION_REQUEST_CODE; the handler's method
     * name says it asks only when the permission is not already held.
     */
    private void requestAccessLocation() {
        fragmentPermissionHandler.requestPermissionIfNotGranted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.home_fragment, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    /**
     * Adapters are built before observing and before attaching recyclers. Observers registered
     * with the fragment as owner receive values only once it is started, after this method
     * returns, so the snackbar created last is ready by then.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapters();
        observeOnVM();
        setTypeInTv();
        setBtnsClick();
        initRelevantRecycler();
        initSpeakersRecycler();
        initPartnersRecycler();
        initRetrySnackBar();
    }

    /**
     * Partners scroll horizontally.
     */
    private void initPartnersRecycler() {

        partnersRecycler.setAdapter(partnersAdapter);
        partnersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Speakers scroll horizontally.
     */
    private void initSpeakersRecycler() {

        speakersRecycler.setAdapter(speakersAdapter);

        speakersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * getView() must be non-null here, which is why this runs from onActivityCreated.
     */
    private void initRetrySnackBar() {
        retrySnackBar = Snackbar.make(getView(), getString(R.string.no_connection), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry re-requests all five fixed sections, then the relevant list
                        // that matches the user's type.
                        mViewModel.requestHappeningNow();
                        mViewModel.requestNextOnCalender();
                        mViewModel.requestGallery();
                        mViewModel.requestSpeakers();
                        mViewModel.requestPartners();

                        // The switch has no default, so a type matching neither case requests no
                        // relevant list. Each return only ends this click handler.
                        switch (A1SApp.get(getActivity())
                                .getUserBehaviour()
                                .getHomeScreenBehavior()
                                .getRelevantListType()) {
                            case investor:
                                mViewModel.requestRelevantInvestors();
                                return;
                            case startup:
                                mViewModel.requestRelevantStartups();
                                return;
                        }
                    }
                }).setActionTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Called from every connection-error branch in both the handler-based and the switch-based
     * observers.
     */
    private void showRetry() {
        retrySnackBar.show();
    }

    /**
     * Attaches the adapter for the current relevant list type; the horizontal layout manager is
     * set in every case.
     */
    private void initRelevantRecycler() {
        switch (A1SApp.get(getActivity())
                .getUserBehaviour()
                .getHomeScreenBehavior()
                .getRelevantListType()) {
            case investor:
                relevantRecyclerView.setAdapter(relevantInvestorsAdapter);
                break;
            case startup:
                relevantRecyclerView.setAdapter(relevantStartupsAdapter);
                break;
        }
        relevantRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Both relevant adapters are built whatever the type, so the listeners and activity-result
     * handlers can always reference them.
     */
    private void initAdapters() {
        initInvestorAdapter();
        initStartupsAdapter();
        initSpeakersAdapter();
        partnersAdapter = new PartnersAdapter(picasso);
    }

    /**
     * The click listener is always wired. Favorite and schedule-meeting listeners are passed only
     * when the user behaviour's relevant investor list enables them.
     */
    private void initInvestorAdapter() {
        RelevantInvestorListBehaviour relevantInvestorListBehaviour = A1SApp.get(getActivity())
                .getUserBehaviour()
                .getRelevantInvestorListBehaviour();
        InvestorsAdapter.Builder builder = new InvestorsAdapter.Builder(R.layout.list_item_relevant_investor,
                picasso,
                R.mipmap.bold_fav,
                R.mipmap.icon_fav_wishlist)
                .withClick(investorRecyclerClickListener);
        if (relevantInvestorListBehaviour.showFavorite())
            builder.withFavorite(investorFavoriteListener);
        if (relevantInvestorListBehaviour.showSchaduleMeeting())
            builder.withSchaduleMeeting(investorSchaduleMeetingListener);

        relevantInvestorsAdapter = builder.build();
    }

    /**
     * Same gating as the investor adapter, but driven by the startup list behaviour; a startup
     * click opens details without a shared-element transition.
     */
    private void initStartupsAdapter() {
        ReleventStartupListBehaviour relevantStartupListBehaviour = A1SApp.get(getActivity())
                .getUserBehaviour()
                .getReleventStartupListBehaviour();
        StartupsAdapter.Builder builder = new StartupsAdapter.Builder(R.layout.list_item_relevant_startup,
                picasso,
                R.mipmap.bold_fav,
                R.mipmap.icon_fav_wishlist)
                .withClick(startupRecyclerClickListener);
        if (relevantStartupListBehaviour.showFavorite())
            builder.withFavorite(startupFavoriteListener);
        if (relevantStartupListBehaviour.showSchaduleMeeting())
            builder.withSchaduleMeeting(startupSchaduleMeetingListener);

        relevantStartupsAdapter = builder.build();
    }

    /**
     * An item click opens attendee details, passing the attendee under "attendeeKey" and animating
     * the tapped image. A send-message click opens MessagesActivity with the attendee id under
     * "inboxIdKey".
     */
    private void initSpeakersAdapter() {
        speakersAdapter = AttendeeAdapter.withHomeAttendeeItem(new AttendeeAdapter.OnItemClick() {
            @Override
            public void onItemViewClick(Attendee attendee, ImageView imageView) {
                Intent intent = new Intent(getContext(), AttendeeDetailsActivity.class);
                intent.putExtra("attendeeKey", attendee);
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(getActivity(), imageView,
                                getString(R.string.attendee_image_transtion));
                // Scene transitions need Lollipop or later; older devices start the activity
                // without the options bundle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    startActivity(intent, optionsCompat.toBundle());
                else startActivity(intent);
            }

            @Override
            public void onSendMessageClick(Attendee attendee) {
                Intent intent = new Intent(getContext(), MessagesActivity.class);
                intent.putExtra("inboxIdKey", attendee.getId());
                startActivity(intent);
            }
        }, picasso);
    }

    /**
     * Both cards delegate to the inherited mainNavigation: the agenda button opens the agenda and
     * the calendar card opens the calendar.
     */
    private void setBtnsClick() {
        viewAgendaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainNavigation.addAgenda();
            }
        });

        nextOnCalenderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainNavigation.addCalender();
            }
        });
    }

    /**
     * Sets the relevant section header from the same relevant list type that picks the adapter, so
     * the header and the list always agree.
     */
    private void setTypeInTv() {
        switch (A1SApp.get(getActivity())
                .getUserBehaviour()
                .getHomeScreenBehavior()
                .getRelevantListType()) {
            case investor:
                screenTypeTv.setText(getString(R.string.investors));
                return;
            case startup:
                screenTypeTv.setText(R.string.startups);
                return;
        }
    }

    /**
     * Registers the five fixed section observers, then the single relevant list observer.
     */
    private void observeOnVM() {
        mViewModel.getGallery().observe(this, galleryObserver);
        mViewModel.getHappeningNow().observe(this, happeningNowObserver);
        mViewModel.getNextOnCalender().observe(this, nextOnCalenderObserver);
        mViewModel.getSpeakers().observe(this, speakersObserver);
        mViewModel.getPartners().observe(this, partnersObserver);
        getRelevantDataAccordingTo();
    }

    /**
     * Only the LiveData for the current type is observed, so requests for the other type's list
     * never reach the screen. Re-calling observe with the same observer field and owner adds
     * nothing, because LiveData ignores an observer already attached to that owner.
     */
    private void getRelevantDataAccordingTo() {
        switch (A1SApp.get(getActivity())
                .getUserBehaviour()
                .getHomeScreenBehavior()
                .getRelevantListType()) {
            case investor:
                mViewModel.getRelevantInvestors().observe(this, relevantInvestorsObserver);
                return;
            case startup:
                mViewModel.getRelevantStartups().observe(this, relevantStartupsObserver);
                return;
        }
    }

    /**
     * The factory comes from the app component rather than from injection, so this can run right
     * after inject() in onCreate.
     */
    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this, A1SApp.get(getActivity())
                .getComponent()
                .appViewModelFactory()).get(HomeViewModel.class);
    }

    /**
     * checkResource passes each resource to the handler below, and its overrides decide the state
     * of the next-on-calendar card.
     */
    private Observer<Resource<CalenderItem>> nextOnCalenderObserver = new Observer<Resource<CalenderItem>>() {

        ResourceStatusHandler<CalenderItem> resourceStatusHandler = new ResourceStatusHandler<CalenderItem>() {

            @Override
            protected void error(String message, FragmentManager fragmentManager, View view) {
                setProgressVisibility(false, nextOnCalenderProgress, nextOnCalenderView);
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();

            }

            @Override
            public void loading(FragmentManager fragmentManager) {
                setProgressVisibility(true, nextOnCalenderProgress, nextOnCalenderView);
            }

            @Override
            protected void success(CalenderItem calenderItem, FragmentManager fragmentManager) {
                // A null item on success means there is nothing upcoming: the whole container is
                // hidden, and the progress bar is left as loading set it, unseen inside the hidden
                // container.
                if (calenderItem == null) {
                    nextOnCalenderContainer.setVisibility(View.GONE);
                } else {
                    nextOnCalenderContainer.setVisibility(View.VISIBLE);
                    setProgressVisibility(false, nextOnCalenderProgress, nextOnCalenderView);
                    bindCalenderItem(calenderItem);
                }
            }

            // Only shows the retry bar; the progress bar stays visible until a later result
            // arrives.
            @Override
            protected void connectionError(FragmentManager fragmentManager, View view) {
                showRetry();
            }
        };

        @Override
        public void onChanged(@Nullable Resource<CalenderItem> nextOnCalenderResource) {
            resourceStatusHandler.checkResource(nextOnCalenderResource, fragmentManager, getView());
        }
    };

    /**
     * Mirrors the calendar observer for the agenda item happening now: a null success hides
     * happeningNowContainer, and a value binds its time range and title.
     */
    private Observer<Resource<AgendaItem>> happeningNowObserver = new Observer<Resource<AgendaItem>>() {

        ResourceStatusHandler<AgendaItem> resourceStatusHandler = new ResourceStatusHandler<AgendaItem>() {

            @Override
            protected void error(String message, FragmentManager fragmentManager, View view) {
                setProgressVisibility(false, happeningNowProgress, happeningNowView);
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();

            }

            @Override
            public void loading(FragmentManager fragmentManager) {
                setProgressVisibility(true, happeningNowProgress, happeningNowView);
            }

            @Override
            protected void success(AgendaItem agendaItem, FragmentManager fragmentManager) {
                if (agendaItem == null) {
                    happeningNowContainer.setVisibility(View.GONE);
                } else {
                    happeningNowContainer.setVisibility(View.VISIBLE);
                    setProgressVisibility(false, happeningNowProgress, happeningNowView);
                    bindHappeningNowItem(agendaItem);
                }
            }

            @Override
            protected void connectionError(FragmentManager fragmentManager, View view) {
                showRetry();
            }
        };

        @Override
        public void onChanged(@Nullable Resource<AgendaItem> happeningNowResource) {
            resourceStatusHandler.checkResource(happeningNowResource, fragmentManager, getView());
        }
    };

    /**
     * LOADING returns early so the spinner stays visible. Every other status falls through to hide
     * the spinner and show the recycler again. For example, CONNECTION_ERROR shows the retry bar
     * and then reveals the previous speakers, unlike the handler-based observers, which keep the
     * spinner on connection errors.
     */
    Observer<Resource<List<Attendee>>> speakersObserver = new Observer<Resource<List<Attendee>>>() {
        @Override
        public void onChanged(@Nullable Resource<List<Attendee>> listResource) {
            switch (listResource.status) {
                case LOADING:
                    setProgressVisibility(true, speakersProgress, speakersRecycler);
                    return;
                case CONNECTION_ERROR:
                    showRetry();
                    break;
                case ERROR:
                    Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                    break;
                case SUCCESS:
                    speakersAdapter.replaceItems(listResource.data);
                    break;
            }
            setProgressVisibility(false, speakersProgress, speakersRecycler);
        }
    };

    /**
     * Same pattern as speakersObserver, for the relevant investors list.
     */
    Observer<Resource<List<Investor>>> relevantInvestorsObserver = new Observer<Resource<List<Investor>>>() {
        @Override
        public void onChanged(@Nullable Resource<List<Investor>> listResource) {
            switch (listResource.status) {
                case LOADING:
                    setProgressVisibility(true, relevantProgress, relevantRecyclerView);
                    return;
                case CONNECTION_ERROR:
                    showRetry();
                    break;
                case ERROR:
                    Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                    break;
                case SUCCESS:
                    // On success the adapter receives the new investor list; other statuses leave
                    // its current items as they are.
                    relevantInvestorsAdapter.showList(listResource.data);
                    break;
            }
            setProgressVisibility(false, relevantProgress, relevantRecyclerView);
        }
    };

    /**
     * Same pattern as speakersObserver, for the relevant startups list.
     */
    Observer<Resource<List<Startup>>> relevantStartupsObserver = new Observer<Resource<List<Startup>>>() {
        @Override
        public void onChanged(@Nullable Resource<List<Startup>> listResource) {
            switch (listResource.status) {
                case LOADING:
                    setProgressVisibility(true, relevantProgress, relevantRecyclerView);
                    return;
                case CONNECTION_ERROR:
                    showRetry();
                    break;
                case ERROR:
                    Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                    break;
                case SUCCESS:
                    // On success the adapter receives the new startup list; other statuses leave
                    // its current items as they are.
                    relevantStartupsAdapter.showList(listResource.data);
                    break;
            }
            setProgressVisibility(false, relevantProgress, relevantRecyclerView);
        }
    };

    /**
     * Same status flow as speakersObserver; on success the partners adapter's data is replaced.
     */
    Observer<Resource<List<Partner>>> partnersObserver = new Observer<Resource<List<Partner>>>() {
        @Override
        public void onChanged(@Nullable Resource<List<Partner>> listResource) {
            switch (listResource.status) {
                case LOADING:
                    setProgressVisibility(true, partnersProgress, partnersRecycler);
                    return;
                case CONNECTION_ERROR:
                    showRetry();

                    break;
                case ERROR:
                    Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();

                    break;
                case SUCCESS:
                    partnersAdapter.replaceData(listResource.data);
                    break;
            }
            setProgressVisibility(false, partnersProgress, partnersRecycler);
        }
    };

    /**
     * Handles the gallery resource, which also carries the feedback list checked after each
     * successful load.
     */
    private Observer<Resource<Data>> galleryObserver = new Observer<Resource<Data>>() {

        ResourceStatusHandler<Data> resourceStatusHandler = new ResourceStatusHandler<Data>() {

            @Override
            protected void error(String message, FragmentManager fragmentManager, View view) {
                setProgressVisibility(false, galleryProgress, galleryViewPager);
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();

            }

            @Override
            public void loading(FragmentManager fragmentManager) {
                setProgressVisibility(true, galleryProgress, galleryViewPager);
            }

            @Override
            protected void success(Data data, FragmentManager fragmentManager) {
                setProgressVisibility(false, galleryProgress, galleryViewPager);
                // Each success installs a fresh GalleryAdapter on the child fragment manager,
                // since the pages belong to this fragment; the auto-scroll runnable picks up the
                // new page count on its next tick.
                galleryViewPager.setAdapter(new GalleryAdapter(getChildFragmentManager(), data.getGalleryItems()));
                checkFeedbacks(data);
            }

            @Override
            protected void connectionError(FragmentManager fragmentManager, View view) {
                showRetry();
            }
        };


        @Override
        public void onChanged(Resource<Data> listResource) {
            resourceStatusHandler.checkResource(listResource, fragmentManager, getView());
        }
    };

    /**
     * The popup appears only when the feedback list is non-null and non-empty and the stored flag
     * is true; onDestroyView setting that flag to false is the only write to it in this class.
     */
    private void checkFeedbacks(Data data) {
        if (data.getFeedbackArrayList() != null && data.getFeedbackArrayList().size() != 0) {
            if (sharedPreference.isShownFeedbakView()) {
                addFeedbackPopup(data.getFeedbackArrayList());
            }
        }
    }

    /**
     * Opens the dialog at position 0 of the list through the activity's fragment manager, tagged
     * with RateDialogFragment's simple name, so it is not tied to this fragment's child fragments.
     */
    private void addFeedbackPopup(ArrayList<Feedback> feedbackList) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        FeedbackDialogFragment feedbackDialogFragment = FeedbackDialogFragment.newInstance(feedbackList, 0);
        feedbackDialogFragment.show(fragmentTransaction, RateDialogFragment.class.getSimpleName());
    }

    /**
     * Passes the investor under "Investor key" and starts the screen for a result;
     * handleInvestorDetailsResult reads the same key back when the favorite changed there.
     */
    RecyclerClickListener<Investor> investorRecyclerClickListener = new RecyclerClickListener<Investor>() {
        @Override
        public void onClick(Investor item, ImageView imageView) {
            Intent intent = new Intent(getContext(), InvestorDetailsActivity.class);
            intent.putExtra("Investor key", item);
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(getActivity(), imageView,
                            getString(R.string.investor_image_transition));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startActivityForResult(intent, sINVESTOR_DETAILS_REQUEST_CODE, optionsCompat.toBundle());
            } else startActivityForResult(intent, sINVESTOR_DETAILS_REQUEST_CODE);

        }
    };

    /**
     * Marks the item as loading, then removes it from favorites when getFavourite() equals "1";
     * any other value, such as "0", leads to an add. Each click creates its own request LiveData,
     * observed with this fragment as owner.
     */
    FavoriteListener<Investor> investorFavoriteListener = new FavoriteListener<Investor>() {
        @Override
        public void onWishlistClick(Investor investor) {
            relevantInvestorsAdapter.notifyWishlistLoading(investor);
            if (investor.getFavourite().equals("1")) {
                mViewModel.requestRemoveFromFavorite(investor.getId(), User.UserTypes.Investor).observe(HomeFragment.this,
                        new Observer<Resource<Object>>() {

                            SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                                @Override
                                public void onSuccess() {
                                    // The local flag changes only in onSuccess, so the item keeps
                                    // its old state unless the request succeeds.
                                    investor.setFavourite("0");
                                }

                                @Override
                                public void doUsual() {
                                    // Clears the item's loading mark, then redraws the whole list
                                    // so the flag change is shown.
                                    relevantInvestorsAdapter.notifyWishlistLoadingDone(investor);
                                    relevantInvestorsAdapter.notifyDataSetChanged();
                                }
                            };

                            @Override
                            public void onChanged(@Nullable Resource<Object> objectResource) {
                                simpleActionStatusHandler.checkResource(objectResource, getView());
                            }
                        });
            } else {
                mViewModel.requestAddToFavorite(investor.getId(), User.UserTypes.Investor).observe(HomeFragment.this,
                        new Observer<Resource<Object>>() {

                            SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                                @Override
                                public void onSuccess() {
                                    investor.setFavourite("1");
                                }

                                @Override
                                public void doUsual() {
                                    relevantInvestorsAdapter.notifyWishlistLoadingDone(investor);
                                    relevantInvestorsAdapter.notifyDataSetChanged();
                                }
                            };

                            @Override
                            public void onChanged(@Nullable Resource<Object> objectResource) {
                                simpleActionStatusHandler.checkResource(objectResource, getView());
                            }
                        });
            }
        }
    };

    /**
     * Marks the meeting as loading and opens the slot picker with the investor id under
     * "receiverIdKey". The reply subscription is set up right after the activity starts; the
     * result only arrives later, through onActivityResult.
     */
    SchaduleMeetingListener<Investor> investorSchaduleMeetingListener = new SchaduleMeetingListener<Investor>() {
        @Override
        public void onScheduleMeetingClick(Investor investor) {
            relevantInvestorsAdapter.notifyMeetingLoading(investor);
            Intent intent = new Intent(getActivity(), PickTimeSlotActivity.class);
            intent.putExtra("receiverIdKey", investor.getId());
            startActivityForResult(intent, sPICK_TIME_SLOT_REQUEST_CODE);
            observePickedTimeSlot(investor);
        }
    };
    /**
     * The image argument is ignored, so startups open without a shared-element transition.
     */
    RecyclerClickListener<Startup> startupRecyclerClickListener = new RecyclerClickListener<Startup>() {
        @Override
        public void onClick(Startup item, ImageView imageView) {
            goToStartupDetails(item);
        }
    };

    /**
     * Mirrors the investor favorite toggle against the startup adapter, using
     * User.UserTypes.Startup.
     */
    FavoriteListener<Startup> startupFavoriteListener = new FavoriteListener<Startup>() {
        @Override
        public void onWishlistClick(Startup startup) {
            relevantStartupsAdapter.notifyWishlistLoading(startup);
            if (startup.getFavourite().equals("1")) {
                mViewModel.requestRemoveFromFavorite(startup.getId(), User.UserTypes.Startup).observe(HomeFragment.this,
                        new Observer<Resource<Object>>() {

                            SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                                @Override
                                public void onSuccess() {
                                    startup.setFavourite("0");
                                }

                                @Override
                                public void doUsual() {
                                    relevantStartupsAdapter.notifyWishlistLoadingDone(startup);
                                    relevantStartupsAdapter.notifyDataSetChanged();
                                }
                            };

                            @Override
                            public void onChanged(@Nullable Resource<Object> objectResource) {
                                simpleActionStatusHandler.checkResource(objectResource, getView());
                            }
                        });
            } else {
                mViewModel.requestAddToFavorite(startup.getId(), User.UserTypes.Startup).observe(HomeFragment.this,
                        new Observer<Resource<Object>>() {

                            SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                                @Override
                                public void onSuccess() {
                                    startup.setFavourite("1");
                                }

                                @Override
                                public void doUsual() {
                                    relevantStartupsAdapter.notifyWishlistLoadingDone(startup);
                                    relevantStartupsAdapter.notifyDataSetChanged();
                                }
                            };

                            @Override
                            public void onChanged(@Nullable Resource<Object> objectResource) {
                                simpleActionStatusHandler.checkResource(objectResource, getView());
                            }
                        });
            }
        }
    };

    /**
     * Mirrors the investor scheduling flow for a startup; the reply is handled by the Startup
     * overload of observePickedTimeSlot.
     */
    SchaduleMeetingListener<Startup> startupSchaduleMeetingListener = new SchaduleMeetingListener<Startup>() {
        @Override
        public void onScheduleMeetingClick(Startup startup) {
            relevantStartupsAdapter.notifyMeetingLoading(startup);
            Intent intent = new Intent(getActivity(), PickTimeSlotActivity.class);
            intent.putExtra("receiverIdKey", startup.getId());
            startActivityForResult(intent, sPICK_TIME_SLOT_REQUEST_CODE);
            observePickedTimeSlot(startup);
        }
    };

    /**
     * true shows the spinner and hides the content; false does the reverse. GONE removes the
     * hidden view from the layout entirely rather than leaving an empty space.
     */
    private void setProgressVisibility(boolean state, ProgressBar progressBar, View dataView) {
        if (state) {
            dataView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            dataView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * When a company is present the title reads, for example, "Demo at Alpha" for title "Demo" and
     * company "Alpha"; otherwise it is just the title.
     */
    private void bindCalenderItem(CalenderItem calenderItem) {
        calenderFromTv.setText(calenderItem.getFrom());
        calenderToTv.setText(calenderItem.getTo());
        if (calenderItem.getCompany() != null)
            calenderTitle.setText(calenderItem.getTitle()
                    .concat(" at ").concat(calenderItem.getCompany()));
        else calenderTitle.setText(calenderItem.getTitle());

        // Both avatars are loaded from IMAGE_URL with a path appended: the user's own image path
        // comes from the view model, and the other party's from the calendar item.
        picasso.load(A1SApiInterface.IMAGE_URL + mViewModel.getUserImage())
                .into(calenderMyImageIv);
        picasso.load(A1SApiInterface.IMAGE_URL + calenderItem.getSenderImage())
                .into(calenderSenderImageIv);
    }

    private void bindHappeningNowItem(AgendaItem agendaItem) {
        // For example, "10:00" and "11:30" become "10:00 - 11:30".
        String duration = agendaItem.getTimeFrom() + " - " + agendaItem.getTimeTo();
        happeningNowItemDuration.setText(duration);
        happeningNowItemName.setText(agendaItem.getTitle());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbinding, so later gallery loads read false from this preference.
        sharedPreference.showFeedbackView(false);
        unbinder.unbind();
    }


    /**
     * Each call creates a new LiveData for the reply. A non-null slot sends a meeting request with
     * the investor id, slot id, day id and attendeeNum, and shows a toast on success. A null slot,
     * meaning the picker did not succeed, only clears the meeting loading mark.
     */
    private void observePickedTimeSlot(Investor investor) {
        timeSlotDtoMutableLiveData = new MutableLiveData<>();
        timeSlotDtoMutableLiveData.observe(HomeFragment.this, new Observer<TimeSlotDto>() {
            @Override
            public void onChanged(@Nullable TimeSlotDto timeSlotDto) {
                if (timeSlotDto != null) {
                    mViewModel.requestScheduleMeeting(investor.getId(),
                            timeSlotDto.getTimeSlotId(),
                            timeSlotDto.getDayId(), attendeeNum)
                            .observe(HomeFragment.this,
                                    new Observer<Resource<Object>>() {

                                        SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                                            @Override
                                            public void onSuccess() {
                                                Toast.makeText(getContext(), R.string.success_meeting_request, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void doUsual() {
                                                // Clears the meeting loading mark for this investor
                                                // once the request has resolved.
                                                relevantInvestorsAdapter.notifyMeetingLoadingDone(investor);
                                            }
                                        };

                                        @Override
                                        public void onChanged(@Nullable Resource<Object> objectResource) {
                                            simpleActionStatusHandler.checkResource(objectResource, getView());
                                        }
                                    });
                } else {
                    relevantInvestorsAdapter.notifyMeetingLoadingDone(investor);
                }
            }
        });

    }

    /**
     * Starts details for a result so handleStartupDetailsResult can apply a favorite change, using
     * the same "Startup key" extra in both directions.
     */
    private void goToStartupDetails(Startup item) {
        Intent intent = new Intent(getContext(), StartupDetailsActivity.class);
        intent.putExtra("Startup key", item);
        startActivityForResult(intent, sSTARTUP_DETAILS_REQUEST_CODE);
    }

    /**
     * Same flow as the Investor overload, but uses the startup id and clears the mark on the
     * startup adapter.
     */
    private void observePickedTimeSlot(Startup startup) {
        timeSlotDtoMutableLiveData = new MutableLiveData<>();
        timeSlotDtoMutableLiveData.observe(HomeFragment.this, new Observer<TimeSlotDto>() {
            @Override
            public void onChanged(@Nullable TimeSlotDto timeSlotDto) {
                if (timeSlotDto != null) {
                    mViewModel.requestScheduleMeeting(startup.getId(),
                            timeSlotDto.getTimeSlotId(),
                            timeSlotDto.getDayId(), attendeeNum)
                            .observe(HomeFragment.this,
                                    new Observer<Resource<Object>>() {

                                        SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                                            @Override
                                            public void onSuccess() {
                                                Toast.makeText(getContext(), R.string.success_meeting_request, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void doUsual() {
                                                relevantStartupsAdapter.notifyMeetingLoadingDone(startup);
                                            }
                                        };

                                        @Override
                                        public void onChanged(@Nullable Resource<Object> objectResource) {
                                            simpleActionStatusHandler.checkResource(objectResource, getView());
                                        }
                                    });
                } else {
                    relevantStartupsAdapter.notifyMeetingLoadingDone(startup);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success, the slot and the attendee number are read before setValue, so the observer
        // finds attendeeNum already set. Any other result code pushes null, which releases the
        // loading mark.
        if (requestCode == sPICK_TIME_SLOT_REQUEST_CODE) {
            if (resultCode == PickTimeSlotActivity.sTIME_SLOT_SUCCESS) {
                TimeSlotDto timeSlotDto = data.getParcelableExtra("time slot key");
                attendeeNum = data.getStringExtra("attendee num slot key");
                // If the fragment is not yet started, LiveData keeps the value and delivers it
                // once the fragment is started.
                timeSlotDtoMutableLiveData.setValue(timeSlotDto);
            } else {
                timeSlotDtoMutableLiveData.setValue(null);
            }
        }
        // Both detail handlers always run; each checks its own request code, so their order does
        // not matter.
        handleStartupDetailsResult(requestCode, resultCode, data);
        handleInvestorDetailsResult(requestCode, resultCode, data);
    }

    /**
     * Acts only when the details screen reports a changed favorite, then passes the returned
     * investor to the adapter.
     */
    private void handleInvestorDetailsResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == sINVESTOR_DETAILS_REQUEST_CODE) {
            if (resultCode == InvestorDetailsActivity.sFAVORITE_CHANGED_RESULT) {
                Investor investor = data.getParcelableExtra("Investor key");
                relevantInvestorsAdapter.likeChanged(investor);
            }

        }
    }

    /**
     * Same as the investor handler, for StartupDetailsActivity and the startup adapter.
     */
    private void handleStartupDetailsResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == sSTARTUP_DETAILS_REQUEST_CODE) {
            if (resultCode == StartupDetailsActivity.sFAVORITE_CHANGED_RESULT) {
                Startup startup = data.getParcelableExtra("Startup key");
                relevantStartupsAdapter.likeChanged(startup);
            }
        }
    }

    /**
     * Title shown by the navigation host for this screen.
     */
    @Override
    public String getTitle() {
        return getString(R.string.nav_home);
    }

    /**
     * Navigation menu item that stands for this screen.
     */
    @Override
    public Integer getMenuItem() {
        return R.id.nav_home;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Location results go only to the permission handler and skip the superclass; every other
        // request code reaches super.
        if (requestCode == LOCATION_REQUEST_CODE) {
            fragmentPermissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the runnable always reschedules itself, this removal is the only thing in the
        // class that ends the scrolling loop.
        pagerAutoScrollHandler.removeCallbacks(pagerScrollingRunnable);
    }
}
