package com.norbebex.africa2019.presentation.main.main;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.di.main_activity.DaggerMainActivityComponent;
import com.norbebex.africa2019.domain.user_behavior.UserBehaviour;
import com.norbebex.africa2019.domain.user_behavior.behaviours.FavoriteScreenBehavior;
import com.norbebex.africa2019.entities.Information;
import com.norbebex.africa2019.entities.Notification;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.complete_profile.CompleteProfileActivity;
import com.norbebex.africa2019.presentation.main.agenda.AgendaFragment;
import com.norbebex.africa2019.presentation.main.attendee.AttendeeFragment;
import com.norbebex.africa2019.presentation.main.calender.CalenderFragment;
import com.norbebex.africa2019.presentation.main.chat.inbox.InboxActivity;
import com.norbebex.africa2019.presentation.main.home.HomeFragment;
import com.norbebex.africa2019.presentation.main.information.InformationFragment;
import com.norbebex.africa2019.presentation.main.information.details.InformationDetailsFragment;
import com.norbebex.africa2019.presentation.main.investors.PaginationInvestorsFragment;
import com.norbebex.africa2019.presentation.main.master_plan.MasterPlanFragment;
import com.norbebex.africa2019.presentation.main.meetings.MeetingsFragment;
import com.norbebex.africa2019.presentation.main.navigation.MainNavigation;
import com.norbebex.africa2019.presentation.main.navigation.ToolbarHandelr;
import com.norbebex.africa2019.presentation.main.notification.NotificationFragment;
import com.norbebex.africa2019.presentation.main.partners.PartnersFragment;
import com.norbebex.africa2019.presentation.main.profile.ProfileFragment;
import com.norbebex.africa2019.presentation.main.settings.SettingsFragment;
import com.norbebex.africa2019.presentation.main.settings.about.AboutFragment;
import com.norbebex.africa2019.presentation.main.startups.StartupsFragment;
import com.norbebex.africa2019.presentation.main.vote.VoteFragment;
import com.norbebex.africa2019.presentation.main.wish_list.investor.InvestorWishlistFragment;
import com.norbebex.africa2019.presentation.main.wish_list.startup.StartupWishlistFragment;
import com.norbebex.africa2019.util.FragmentManagerUtils;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The signed-in screen: a drawer of sections shown one at a time in main_container, a toolbar
 * with the section title and the unread inbox and notification counts. A push notification opens
 * it with the extra "type" naming the section to show.
 */
public class MainActivity extends AppCompatActivity implements MainNavigation, ToolbarHandelr,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Extra set by the push notification: a Notification.Type name.
     */
    public static final String TYPE_KEY = "type";

    @Inject
    AppViewModelFactory appViewModelFactory;
    @Inject
    A1SSharedPreference a1SSharedPreference;
    @Inject
    Picasso picasso;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.inbox_badge)
    TextView inboxBadge;
    @BindView(R.id.notification_badge)
    TextView notificationBadge;

    private MainActivityVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        DaggerMainActivityComponent.builder()
                .appComponent(A1SApp.get(this).getComponent())
                .build()
                .inject(this);
        viewModel = ViewModelProviders.of(this, appViewModelFactory).get(MainActivityVM.class);

        initToolbar();
        navView.setNavigationItemSelectedListener(this);
        setNavData();
        observeUnreadCounts();

        // After recreation the fragment manager restores the shown section itself.
        if (savedInstanceState == null) {
            addHome();
            openNotificationSection(getIntent());
            if (shouldCompleteProfile())
                startActivity(new Intent(this, CompleteProfileActivity.class));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openNotificationSection(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user type can change while completing the profile, so the sections are rechecked
        // every time the screen comes back.
        updateMenuItems();
        viewModel.requestUnReadCounts();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    private boolean shouldCompleteProfile() {
        return A1SApp.get(this).getUserBehaviour().getMainActivityBehaviors().showCompleteProfile()
                && !a1SSharedPreference.isCompletedProfile();
    }

    /**
     * chat opens the inbox, meeting the meetings, calender the calendar; any other type the
     * notifications list. No extra leaves the current section.
     */
    private void openNotificationSection(Intent intent) {
        String type = intent == null ? null : intent.getStringExtra(TYPE_KEY);
        if (type == null)
            return;
        Notification.Type notificationType;
        try {
            notificationType = Notification.Type.valueOf(type);
        } catch (IllegalArgumentException e) {
            addNotification();
            return;
        }
        switch (notificationType) {
            case chat:
                addInbox();
                break;
            case meeting:
                addMeetings();
                break;
            case calender:
                addCalender();
                break;
            default:
                addNotification();
                break;
        }
    }

    private void observeUnreadCounts() {
        viewModel.getUnReadInbox().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                showBadge(inboxBadge, count);
            }
        });
        viewModel.getUnReadNotifications().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                showBadge(notificationBadge, count);
            }
        });
    }

    private void showBadge(TextView badge, Integer count) {
        if (count == null || count <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setText(String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Favourites, meetings and voting show only for user types whose behaviour allows them.
     */
    private void updateMenuItems() {
        UserBehaviour userBehaviour = A1SApp.get(this).getUserBehaviour();
        Menu menu = navView.getMenu();
        menu.findItem(R.id.nav_favorite).setVisible(userBehaviour.getFavoriteScreenBehavior().showFavorite());
        menu.findItem(R.id.nav_meetings).setVisible(userBehaviour.getMeetingsScreenBehavior().showMeetings());
        menu.findItem(R.id.nav_vote).setVisible(userBehaviour.getVoteScreenBehavior().showVote());
    }

    /**
     * Fills the drawer header with the stored user's name, email and image.
     */
    public void setNavData() {
        View header = navView.getHeaderView(0);
        TextView navUserName = header.findViewById(R.id.nav_user_name);
        TextView navUserEmail = header.findViewById(R.id.nav_user_email);
        CircleImageView navUserImage = header.findViewById(R.id.nav_user_image);
        navUserName.setText(a1SSharedPreference.getUserName());
        navUserEmail.setText(a1SSharedPreference.getUserEmail());
        String image = a1SSharedPreference.getUserImage();
        if (image != null && !image.isEmpty())
            ImageLoaderUtil.loadImageWithoutProgress(picasso, navUserImage, image);
        else
            navUserImage.setImageResource(R.mipmap.ic_launcher);
    }

    @OnClick({R.id.inbox_btn, R.id.notification_btn})
    public void onToolbarIconClicked(View view) {
        switch (view.getId()) {
            case R.id.inbox_btn:
                addInbox();
                break;
            case R.id.notification_btn:
                addNotification();
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                addHome();
                break;
            case R.id.nav_agenda:
                addAgenda();
                break;
            case R.id.nav_my_calender:
                addCalender();
                break;
            case R.id.nav_meetings:
                addMeetings();
                break;
            case R.id.nav_attendees:
                addAttendees();
                break;
            case R.id.nav_investors:
                addInvestors();
                break;
            case R.id.nav_startups:
                addStartups();
                break;
            case R.id.nav_vote:
                addVote();
                break;
            case R.id.nav_favorite:
                addWishlist();
                break;
            case R.id.nav_partners:
                addPartners();
                break;
            case R.id.nav_information:
                addInformation();
                break;
            case R.id.nav_master_plan:
                addMaserPlan();
                break;
            case R.id.nav_inbox:
                addInbox();
                break;
            case R.id.nav_notifications:
                addNotification();
                break;
            case R.id.nav_profile:
                addProfile();
                break;
            case R.id.nav_settings:
                addSettings();
                break;
            case R.id.nav_about:
                addAbout();
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * 0 clears the selection, for screens that have no drawer item.
     */
    @Override
    public void setNavItemSelected(int menuItem) {
        if (menuItem == 0) {
            Menu menu = navView.getMenu();
            for (int i = 0; i < menu.size(); i++)
                menu.getItem(i).setChecked(false);
        } else {
            navView.setCheckedItem(menuItem);
        }
    }

    /**
     * Home is the root: showing it clears the back stack.
     */
    @Override
    public void addHome() {
        FragmentManagerUtils.addFragment(getSupportFragmentManager(), HomeFragment.newInstance(), R.id.main_container, false, true);
    }

    /**
     * A drawer section sits on top of home only, so Back from any section returns home.
     */
    private void addSection(Fragment fragment) {
        FragmentManagerUtils.addFragment(getSupportFragmentManager(), fragment, R.id.main_container, true, true);
    }

    /**
     * A screen opened from another section; Back returns to that section.
     */
    private void addOnTop(Fragment fragment) {
        FragmentManagerUtils.addFragment(getSupportFragmentManager(), fragment, R.id.main_container, true, false);
    }

    @Override
    public void addCalender() {
        addSection(CalenderFragment.newInstance());
    }

    @Override
    public void addAbout() {
        addOnTop(AboutFragment.newInstance());
    }

    @Override
    public void addAttendees() {
        addSection(AttendeeFragment.newInstance());
    }

    @Override
    public void addMeetings() {
        addSection(MeetingsFragment.newInstance());
    }

    /**
     * No user argument: the profile shows the stored user with its edit buttons.
     */
    @Override
    public void addProfile() {
        addSection(ProfileFragment.newInstance(null));
    }

    @Override
    public void addNotification() {
        addSection(NotificationFragment.newInstance());
    }

    @Override
    public void addInbox() {
        startActivity(new Intent(this, InboxActivity.class));
    }

    @Override
    public void addInformation() {
        addSection(InformationFragment.newInstance());
    }

    @Override
    public void addAgenda() {
        addSection(AgendaFragment.newInstance());
    }

    @Override
    public void addPartners() {
        addSection(PartnersFragment.newInstance());
    }

    @Override
    public void addStartups() {
        addSection(StartupsFragment.newInstance());
    }

    @Override
    public void addSettings() {
        addSection(SettingsFragment.newInstance());
    }

    @Override
    public void addVote() {
        addSection(VoteFragment.newInstance());
    }

    @Override
    public void addInformationDetails(Information information) {
        addOnTop(InformationDetailsFragment.newInstance(information));
    }

    @Override
    public void addInvestors() {
        addSection(PaginationInvestorsFragment.newInstance());
    }

    /**
     * The user type decides which wish list opens: investors when only investors can be
     * favourited, startups otherwise.
     */
    @Override
    public void addWishlist() {
        FavoriteScreenBehavior favoriteScreenBehavior = A1SApp.get(this).getUserBehaviour().getFavoriteScreenBehavior();
        if (favoriteScreenBehavior.getFavoriteType() == FavoriteScreenBehavior.FavoriteType.investor)
            addSection(InvestorWishlistFragment.newInstance());
        else
            addSection(StartupWishlistFragment.newInstance());
    }

    @Override
    public void addMaserPlan() {
        addSection(MasterPlanFragment.newInstance());
    }
}
