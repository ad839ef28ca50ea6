/*
 * Collects a user's profile answers across steps hosted in one container and finishes once the
 * server accepts them. Each step fragment reports through an OnNextListener field of this
 * activity, and that listener stores the answer in a field and adds the next fragment.
 * onAttachFragment hands those listeners back to fragments the system restores. The answer fields
 * survive recreation through onSaveInstanceState and onCreate. The view model builds the request,
 * and the observer reacts to the returned Resource, either retrying with the stored answers or
 * marking the profile complete and saving the returned user type.
 */
package com.norbebex.africa2019.presentation.complete_profile;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.AvailableDate;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.entities.UserType;
import com.norbebex.africa2019.presentation.complete_profile.Listeners.OnNextListener;
import com.norbebex.africa2019.presentation.complete_profile.phone_number.AddPhoneFragment;
import com.norbebex.africa2019.presentation.complete_profile.pick_interests.PickInterestsFragment;
import com.norbebex.africa2019.presentation.complete_profile.times.AddTimeSlotFragment;
import com.norbebex.africa2019.presentation.complete_profile.users_types.UserTypesFragment;
import com.norbebex.africa2019.util.FragmentManagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs profile completion as a chain of fragments: user type, then phone, then interests, then
 * time slots, then one request. The answers are collected in the fields below.
 */
public class CompleteProfileActivity extends AppCompatActivity {

    CompleteProfileVM mViewModel;
    A1SSharedPreference a1SSharedPreference;
    ArrayList<String> interestIds;
    String industryId;
    ArrayList<AvailableDate> availableDates;
    String phoneNumber;
    String typeString;

    /**
     * Forwards every Resource update to one status handler, which calls onRetry or onSuccess
     * below.
     */
    Observer<Resource<User>> addTimeSlotsObserver = new Observer<Resource<User>>() {
        SimpleResourceStatusHandler<User> simpleResourceStatusHandler =
                new SimpleResourceStatusHandler<User>() {
                    @Override
                    public void onRetry() {
                        // Re-sends with the field values as they are now and observes the new
                        // LiveData with this same observer, so a retry gets the same retry and
                        // success handling again.
                        mViewModel.sendCompleteProfileData(phoneNumber, interestIds, industryId, availableDates, typeString).observe(CompleteProfileActivity.this, addTimeSlotsObserver);
                    }

                    @Override
                    public void onSuccess(User data) {

                        // Marks the profile complete in preferences, then replaces the user type
                        // stored at the type step with the one the server returned, then closes
                        // the whole flow.
                        mViewModel.completedProfile();
                        a1SSharedPreference.setUserType(data.getType());
                        CompleteProfileActivity.this.finish();
                    }
                };

        @Override
        public void onChanged(Resource<User> objectResource) {
            // Passes the platform fragment manager, not the support manager that hosts the steps,
            // together with the root content view.
            simpleResourceStatusHandler.checkResource(objectResource, getFragmentManager(), findViewById(R.id.content_view));

        }
    };


    OnNextListener<ArrayList<AvailableDate>> addTimeSlotsNextListener = new OnNextListener<ArrayList<AvailableDate>>() {
        @Override
        public void onNext(ArrayList<AvailableDate> data) {
            // The time slot step is the last one, so storing its answer here is followed directly
            // by the single send of all collected answers.
            availableDates = data;
            mViewModel.sendCompleteProfileData(phoneNumber, interestIds, industryId, availableDates, typeString).observe(CompleteProfileActivity.this, addTimeSlotsObserver);
        }
    };


    OnNextListener<List<Industry>> onPickInterests = new OnNextListener<List<Industry>>() {
        @Override
        public void onNext(List<Industry> data) {
            // The configured selection type decides which field receives the ids. For picked
            // industries with ids "3" and "7", multi sets interestIds to ["3", "7"] and single
            // sets industryId to "3". Any other value fills neither field. In single mode an empty
            // list throws on get(0).
            switch (A1SApp.get(CompleteProfileActivity.this)
                    .getUserBehaviour()
                    .getInterestesBehavior().getSelectionType()) {
                case multi:
                    interestIds =  new ArrayList<String>(getIds(data));
                    break;
                case single:
                    industryId =  getIds(data).get(0);
                    break;
                default:
                    break;
            }

            addTimesFragment();
        }
    };

    /**
     * Keeps the input order, and an empty list gives an empty list.
     */
    private List<String> getIds(List<Industry> list) {
        ArrayList<String> result = new ArrayList<>();
        for (Industry item : list) {
            result.add(item.getId());
        }
        return result;
    }

    /**
     * Only the first picked type's title is kept. It is later sent as the type id, and an empty
     * list throws. It is stored at once, so the interests step follows the type just picked.
     */
    OnNextListener<List<UserType>> onPickType = new OnNextListener<List<UserType>>() {
        @Override
        public void onNext(List<UserType> data) {
            typeString = data.get(0).getTitle();
            a1SSharedPreference.setUserType(User.UserTypes.getUserType(typeString));
            addPhoneFragment();
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);
        mViewModel = ViewModelProviders.of(this, A1SApp.get(this)
                .getComponent()
                .appViewModelFactory()
        ).get(CompleteProfileVM.class);
        // Kept here so the success handler can overwrite the user type without going through the
        // view model.
        a1SSharedPreference = A1SApp.get(this).getComponent().a1SSharedPreference();



        // On recreation the fragment manager restores the steps itself, so the first step is added
        // only on a fresh start; the answers collected so far come back from the saved state.
        if (savedInstanceState == null)
            addUserTypesFragment();
        else {
            // The keys must match those written in onSaveInstanceState. A step that was not
            // reached before recreation comes back as null.
            interestIds = savedInstanceState.getStringArrayList("interestIds");
            industryId = savedInstanceState.getString("industryId");
            availableDates = savedInstanceState.getParcelableArrayList("availableDates");
            phoneNumber = savedInstanceState.getString("phoneNumber");
            typeString = savedInstanceState.getString("typeString");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Fields still null because their step was not reached are saved as null and restored as
        // null.
        outState.putStringArrayList("interestIds", interestIds);
        outState.putString("industryId", industryId);
        outState.putParcelableArrayList("availableDates", availableDates);
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("typeString", typeString);
    }

    /**
     * A step restored by the fragment manager comes back without its listener, so each step gets
     * this activity's listener again when it is attached.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof UserTypesFragment)
            ((UserTypesFragment) fragment).setOnNextListener(onPickType);
        else if (fragment instanceof AddPhoneFragment)
            ((AddPhoneFragment) fragment).setOnNextListener(onNextPhoneFragmentListener);
        else if (fragment instanceof PickInterestsFragment)
            ((PickInterestsFragment) fragment).setOnNextListener(onPickInterests);
        else if (fragment instanceof AddTimeSlotFragment)
            ((AddTimeSlotFragment) fragment).setOnNextListener(addTimeSlotsNextListener);
    }

    private void addUserTypesFragment() {
        FragmentManagerUtils.addFragment(getSupportFragmentManager(),
                UserTypesFragment.newInstance(onPickType),
                R.id.fragment_container,
                true, false);
    }

    private void addPhoneFragment() {
        FragmentManagerUtils.addFragment(getSupportFragmentManager(),
                AddPhoneFragment.newInstance(onNextPhoneFragmentListener),
                R.id.fragment_container,
                false, false);
    }

    /**
     * Declared below the methods that use it. As an instance field it is set at construction,
     * before any step can call it.
     */
    OnNextListener<String> onNextPhoneFragmentListener = new OnNextListener<String>() {
        @Override
        public void onNext(String data) {

            // The value already holds the calling code, a space and the typed number, as built by
            // the phone step.
            phoneNumber = data;

            addInterestFragment();
        }
    };

    private void addInterestFragment() {
        FragmentManagerUtils.addFragment(getSupportFragmentManager(),
                PickInterestsFragment.newInstance(onPickInterests),
                R.id.fragment_container,
                true, false);
    }

    private void addTimesFragment() {
        FragmentManagerUtils.addFragment(getSupportFragmentManager(),
                AddTimeSlotFragment.newInstance(addTimeSlotsNextListener),
                R.id.fragment_container,
                true, false);
    }
}
