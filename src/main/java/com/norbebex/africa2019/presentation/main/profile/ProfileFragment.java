/*
 * Shows a user profile screen with general details, interests and time slots. With a User argument
 * it shows that user and hides the edit controls; without one it shows the stored user from the
 * view model and reveals the edit, add and delete buttons. onCreate injects dependencies, resolves
 * the view model and subscribes to interests and time slots only when the screen behaviour shows
 * them, and onActivityCreated attaches the adapters those observers fill. The buttons launch
 * activities for result, and onActivityResult updates the views, adapters and stored user with
 * what comes back.
 */
package com.norbebex.africa2019.presentation.main.profile;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.di.profile.DaggerProfileComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.domain.user_behavior.behaviours.ProfileScreenBehaviour;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.complete_profile.pick_interests.adapter.InterestsAdapter;
import com.norbebex.africa2019.presentation.complete_profile.users_types.adapter.UserTypesAdapter;
import com.norbebex.africa2019.presentation.delete_time_slot.DeleteTimeSlotActivity;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.profile.adapter.TimeSlotsSection;
import com.norbebex.africa2019.presentation.main.profile.edit_general.EditGeneralActivity;
import com.norbebex.africa2019.presentation.main.profile.edit_interests.EditInterestsActivity;
import com.norbebex.africa2019.presentation.main.profile.time_range.AddTimeRangeActivity;
import com.squareup.picasso.Picasso;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import static android.app.Activity.RESULT_OK;

public class ProfileFragment extends MainNavigationFragment {

    /**
     * Bundle key under which newInstance stores the User and getUser reads it back.
     */
    private static final String USER_KEY = "User";
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.user_email_tv)
    TextView userEmailTv;
    @BindView(R.id.user_type_tv)
    TextView userTypeTv;

    @BindView(R.id.user_country_tv)
    TextView userCountryTv;
    @BindView(R.id.general_edit_btn)
    LinearLayout generalEditBtn;

    @BindView(R.id.industries_edit_btn)
    LinearLayout industriesEditBtn;

    @BindView(R.id.timeslots_add_btn)
    LinearLayout timeslotsAddBtn;
    @BindView(R.id.timeslots_delete_btn)
    LinearLayout timeslotsDeleteBtn;

    Unbinder unbinder;
    private User user;
    @Inject
    AppViewModelFactory appViewModelFactory;
    private ProfileViewModel mViewModel;
    private String userId;
    @BindView(R.id.industry_recycler)
    RecyclerView industryRecycler;
    @BindView(R.id.timeslots_recycler)
    RecyclerView timeslotsRecycler;

    ProfileScreenBehaviour profileScreenBehaviour;

    @BindView(R.id.interests_container)
    LinearLayout interestsContainer;
    @BindView(R.id.time_slots_container)
    LinearLayout timeSlotsContainer;
    @BindView(R.id.industries_pb)
    ProgressBar industriesProgressBar;
    @BindView(R.id.time_slots_pb)
    ProgressBar timeSlotsProgressBar;

    @Inject
    Picasso picasso;
    UserTypesAdapter typesAdapter;

    /**
     * Like the time-slot adapter below, this belongs to the fragment instance, so the interests
     * already delivered still show when the view is recreated.
     */
    InterestsAdapter interestsAdapter=InterestsAdapter.withUnselectableInterests();
    /**
     * Request codes 19 to 22 are distinct so onActivityResult can tell which screen returned; any
     * other code is passed to the superclass.
     */
    private final int DELETE_TIME_SLOT_REQUEST_CODE =22;
    private final int ADD_TIME_RANGE_REQUEST_CODE =21;
    private final int EDIT_INTERESTS_REQUEST_CODE = 20;
    private final int EDIT_GENERAL_REQUEST_CODE = 19;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Passing null gives the editable own-profile mode, since onCreate then leaves user and userId
     * null.
     */
    public static ProfileFragment newInstance(User user) {
        ProfileFragment fragment=new ProfileFragment();
        Bundle args=new Bundle();
        args.putParcelable(USER_KEY, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment, container, false);
        // The unbinder is kept so onDestroyView can release these bound views.
        unbinder = ButterKnife.bind(this,view);

        return  view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before ViewModelProviders below, which needs appViewModelFactory to
        // be set.
        inject();
        if (getUser()!=null){
            user=getUser();
            userId = getUser().getId();
        }

        profileScreenBehaviour = A1SApp.get(getActivity()).getUserBehaviour().getProfileScreenBehaviour();

        // The view model is scoped to this fragment, so the same instance is returned across
        // configuration changes.
        mViewModel = ViewModelProviders.of(this,appViewModelFactory).get(ProfileViewModel.class);

        // Only the parts this behaviour shows are observed, so hidden parts are never fetched.
        // LiveData delivers only once the fragment is started, which is after onActivityCreated
        // has attached the adapters these handlers write into.
        if (profileScreenBehaviour.showEditInterest())
            mViewModel.getInterestes(userId).observe(this,interestsObserver);
        if (profileScreenBehaviour.showEditTimes())
            mViewModel.getTimeSlots(userId).observe(this,timeSlotsObserver);

    }

    /**
     * Holds the last time-slot list delivered by the observer and is passed to the delete screen;
     * before the first delivery that screen gets an empty list.
     */
    List<SectionedDate<TimeSlot>> timeSlotSectionedDate = new ArrayList<>();
    SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter=new SectionedRecyclerViewAdapter();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initInterestsRecycler();
        initTimeSlotsRecycler();

        // Sections are collapsed here for exactly the parts whose observers onCreate did not
        // register.
        if (!profileScreenBehaviour.showEditInterest()) interestsContainer.setVisibility(View.GONE);
        if (!profileScreenBehaviour.showEditTimes()) timeSlotsContainer.setVisibility(View.GONE);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // user is non-null only when an argument was passed. In that case editing stays hidden;
        // otherwise the stored user is shown and editing is enabled.
        if (user!=null){
            bindUserGeneralData(user);
            editBtnVisibilty(false);
        }else{
            bindUserGeneralData(mViewModel.getUser());
            editBtnVisibilty(true);
        }

    }

    /**
     * All four edit controls switch together: true shows them, false removes them from the layout.
     */
    private void editBtnVisibilty(boolean isEdit) {

        if (isEdit){
            generalEditBtn.setVisibility(View.VISIBLE);
            industriesEditBtn.setVisibility(View.VISIBLE);
            timeslotsAddBtn.setVisibility(View.VISIBLE);
            timeslotsDeleteBtn.setVisibility(View.VISIBLE);
        }
        else{
            generalEditBtn.setVisibility(View.GONE);
            industriesEditBtn.setVisibility(View.GONE);
            timeslotsAddBtn.setVisibility(View.GONE);
            timeslotsDeleteBtn.setVisibility(View.GONE);
        }

    }

    private void initInterestsRecycler() {
        industryRecycler.setAdapter(interestsAdapter);

        // The flow layout wraps items onto new lines with at most three per line, and auto-measure
        // lets the recycler size itself to its content.
        FlowLayoutManager layout=new FlowLayoutManager();
        layout.setAutoMeasureEnabled(true);
        layout.maxItemsPerLine(3);
        industryRecycler.setLayoutManager(layout);

        // Newly added items fade in upward over 400 ms.
        FadeInUpAnimator animator=new FadeInUpAnimator();
        animator.setAddDuration(400);
        industryRecycler.setItemAnimator(animator);
    }

    /**
     * Uses the same layout and animation as the interests list, applied to the sectioned time-slot
     * adapter.
     */
    private void initTimeSlotsRecycler() {

        timeslotsRecycler.setAdapter(sectionedRecyclerViewAdapter);

        FlowLayoutManager layout=new FlowLayoutManager();
        layout.setAutoMeasureEnabled(true);
        layout.maxItemsPerLine(3);
        timeslotsRecycler.setLayoutManager(layout);

        FadeInUpAnimator animator=new FadeInUpAnimator();
        animator.setAddDuration(400);
        timeslotsRecycler.setItemAnimator(animator);
    }

    /**
     * Builds the profile component on top of the app-wide component and fills appViewModelFactory
     * and picasso in this fragment.
     */
    private void inject(){
        DaggerProfileComponent.builder().appComponent(A1SApp.get(getActivity()).getComponent())
                .build()
                .inject(this);
    }

    /**
     * Each delivered resource goes to the status handler together with fragmentManager and the
     * root view; its onSuccess override replaces the adapter's interests with the list.
     */
    Observer<Resource<List<Industry>>> interestsObserver = new Observer<Resource<List<Industry>>>() {

        SimpleResourceStatusHandler<List<Industry>> simpleResourceStatusHandler =
                new SimpleResourceStatusHandler<List<Industry>>() {
                    @Override
                    public void onRetry() {
                        mViewModel.getInterestes(userId);
                    }

                    @Override
                    public void onSuccess(List<Industry> data) {
                        interestsAdapter.replaceData(data);
                    }
                };

        @Override
        public void onChanged(Resource<List<Industry>> listResource) {
            simpleResourceStatusHandler.checkResource(listResource,fragmentManager,getView());
        }
    };

    /**
     * On success the sectioned list is both kept for the delete screen and rebuilt into adapter
     * sections.
     */
    Observer<Resource<List<SectionedDate<TimeSlot>>>> timeSlotsObserver = new Observer<Resource<List<SectionedDate<TimeSlot>>>>() {

        SimpleResourceStatusHandler<List<SectionedDate<TimeSlot>>> simpleResourceStatusHandler =
                new SimpleResourceStatusHandler<List<SectionedDate<TimeSlot>>>() {
                    @Override
                    public void onRetry() {
                        mViewModel.getTimeSlots(userId);
                    }

                    @Override
                    public void onSuccess(List<SectionedDate<TimeSlot>> data) {
                        timeSlotSectionedDate =data;
                        replaceTimeSlots(timeSlotSectionedDate);
                    }
                };

        @Override
        public void onChanged(Resource<List<SectionedDate<TimeSlot>>> listResource) {
            simpleResourceStatusHandler.checkResource(listResource,fragmentManager,getView());
        }
    };

    private User getUser() {
        // Returns null when newInstance was given null, which selects the own-profile mode.
        return getArguments().getParcelable(USER_KEY);
    }

    private void bindUserGeneralData(User user) {
        // The user's image value is appended to the API's image base URL. The country is optional,
        // and when absent its text view is left untouched.
        picasso.load(A1SApiInterface.IMAGE_URL+user.getImage()).into(userImage);
        userEmailTv.setText(user.getEmail());
        userTypeTv.setText(user.getType().toString());
        userNameTv.setText(user.getName());
        if (user.getCountry()!=null)
            userCountryTv.setText(user.getCountry().getName());
    }

    /**
     * Sections are rebuilt from scratch: all old sections are dropped, then each date gets a
     * TimeSlotsSection whose rows are announced as inserted. For example, a date with three slots
     * notifies positions 0 to 2 as inserted in its section.
     */
    private void replaceTimeSlots(List<SectionedDate<TimeSlot>> timeSlotSectionedDate) {
        sectionedRecyclerViewAdapter.removeAllSections();
        for (SectionedDate<TimeSlot> slotSectionedDate : timeSlotSectionedDate) {
            String tag = sectionedRecyclerViewAdapter.addSection(new TimeSlotsSection(slotSectionedDate));
            sectionedRecyclerViewAdapter.notifyItemRangeInsertedInSection(tag,0,slotSectionedDate.getListData().size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds again, and a second
        // unbind would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.general_edit_btn, R.id.industries_edit_btn,R.id.timeslots_add_btn,R.id.timeslots_delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.general_edit_btn:
                goToEditGeneral();
                break;
            case R.id.industries_edit_btn:
                goToEditIndustry();
                break;
            case R.id.timeslots_add_btn:
                goToAddTimeRange();
                break;
            case R.id.timeslots_delete_btn:
                goToDeleteTimeSlots();
                break;
        }
    }

    private void goToEditGeneral() {
        // Hands the stored user to the edit screen, which is the user shown whenever this button
        // is visible.
        Intent intent=new Intent(getContext(), EditGeneralActivity.class);
        intent.putExtra(User.class.getSimpleName(),mViewModel.getUser());
        startActivityForResult(intent,EDIT_GENERAL_REQUEST_CODE);
    }

    private void goToAddTimeRange() {
        Intent intent=new Intent(getContext(), AddTimeRangeActivity.class);
        startActivityForResult(intent,ADD_TIME_RANGE_REQUEST_CODE);
    }

    private void goToDeleteTimeSlots() {
        Intent intent=new Intent(getContext(), DeleteTimeSlotActivity.class);
        // Copies the current list into an ArrayList, as the extra requires, under the TimeSlot
        // class-name key; the deleted slots come back under the same key.
        intent.putParcelableArrayListExtra(TimeSlot.class.getSimpleName(),new ArrayList<>(timeSlotSectionedDate));
        startActivityForResult(intent, DELETE_TIME_SLOT_REQUEST_CODE);
    }

    private void goToEditIndustry() {
        Intent intent=new Intent(getContext(), EditInterestsActivity.class);
        // Sends the interests currently in the adapter as the preselected set.
        intent.putParcelableArrayListExtra(EditInterestsActivity.SELECTED_INDUSTRIES,interestsAdapter.getItems());
        startActivityForResult(intent,EDIT_INTERESTS_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode){

            case EDIT_GENERAL_REQUEST_CODE:
                // The returned user is shown, saved to preferences through the view model and
                // pushed to the host's navigation data; the cast requires the host to be
                // MainActivity.
                if (resultCode==RESULT_OK){
                    User user=data.getParcelableExtra(User.class.getSimpleName());
                    bindUserGeneralData(user);
                    mViewModel.setUser(user);
                    ((MainActivity)getActivity()).setNavData();
                }
                break;
            case EDIT_INTERESTS_REQUEST_CODE:
                // The edited interests come back under the Industry class-name key, not the key
                // used to send them.
                if (resultCode==RESULT_OK){
                    ArrayList<Industry> industries = data.getParcelableArrayListExtra(Industry.class.getSimpleName());
                    interestsAdapter.replaceData(industries);
                }
                break;
            case ADD_TIME_RANGE_REQUEST_CODE:
                // Old sections are cleared and the adapter notified before the time slots are
                // requested again.
                if (resultCode==RESULT_OK){
                    sectionedRecyclerViewAdapter.removeAllSections();
                    sectionedRecyclerViewAdapter.notifyDataSetChanged();
                    mViewModel.getTimeSlots(userId);
                }
                break;
            case DELETE_TIME_SLOT_REQUEST_CODE:
                if (resultCode==RESULT_OK){
                    // Only the removed slots come back, so matching rows are deleted in place
                    // rather than the whole list being rebuilt.
                    ArrayList<TimeSlot> deletedTimeSlots = data.getParcelableArrayListExtra(TimeSlot.class.getSimpleName());
                    deleteTimeSlots(deletedTimeSlots);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void deleteTimeSlots(ArrayList<TimeSlot>   timeSlots) {
        // Every section is cast to TimeSlotsSection, which holds because replaceTimeSlots is the
        // only place in this fragment that adds sections.
        Map<String,Section> sectionsMap = sectionedRecyclerViewAdapter.getCopyOfSectionsMap();
        Set<String> keySet = sectionsMap.keySet();

        for (String key :keySet){
            TimeSlotsSection section = (TimeSlotsSection) sectionsMap.get(key);
            // Each section removes the listed slots it holds and returns the positions it removed.
            ArrayList<Integer> deletedPositions = section.deleteItemsIfExist(timeSlots);
            notifyItemsRemoved(section ,deletedPositions);
        }
    }

    private void notifyItemsRemoved(TimeSlotsSection section ,  ArrayList<Integer> deletedPositions  ){
        // Sends one removal notification per returned position, in the order given.
        for (int position: deletedPositions) {
            sectionedRecyclerViewAdapter.notifyItemRemovedFromSection(section, position);
        }
    }

    @Override
    public String getTitle() {
        // Supplies the navigation title string and the profile menu item id for this screen.
        return getString(R.string.nav_profile);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_profile;
    }
}
