/*
 * Hosts the time slot picker for adding availability ranges to the profile. When the picker calls
 * onNext with the chosen dates, they are sent through the view model, and the request status
 * drives a SimpleResourceStatusHandler. Success sets RESULT_OK with no data and finishes, while a
 * retry resends the same list.
 */
package com.norbebex.africa2019.presentation.main.profile.time_range;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.AvailableDate;
import com.norbebex.africa2019.presentation.complete_profile.Listeners.OnNextListener;
import com.norbebex.africa2019.presentation.complete_profile.times.AddTimeSlotFragment;
import com.norbebex.africa2019.util.FragmentManagerUtils;

import java.util.ArrayList;

public class AddTimeRangeActivity extends AppCompatActivity implements OnNextListener<ArrayList<AvailableDate>>{

    AddTimeRangeVM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time_range);
        // mViewModel must be set before the fragment calls onNext. initViewModel does that here,
        // still inside onCreate. On recreation the fragment manager restores the picker, with the
        // ranges added so far.
        if (savedInstanceState == null)
            addTimeRangeFragment();
        // Runs on recreation too, where the ViewModel provider returns the instance kept across
        // the configuration change.
        initViewModel();
    }

    /**
     * A restored picker comes back without its listener, so it gets this activity again.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AddTimeSlotFragment)
            ((AddTimeSlotFragment) fragment).setOnNextListener(this);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this,
                A1SApp.get(this).getComponent().appViewModelFactory())
                .get(AddTimeRangeVM.class);
    }

    private void addTimeRangeFragment(){
        FragmentManagerUtils.addFragment(getSupportFragmentManager(),
                AddTimeSlotFragment.newInstance(this), R.id.fragment_container,
                false, false);
    }

    @Override
    public void onNext(ArrayList<AvailableDate> data) {
        // Each call starts its own request and observer. onRetry calls back in with the captured
        // list; the onSuccess parameter of the same name shadows it only inside onSuccess.
        mViewModel.addTimeRange(data).observe(this, new Observer<Resource<Object>>() {
            SimpleResourceStatusHandler<Object> simpleResourceStatusHandler = new SimpleResourceStatusHandler<Object>() {

                @Override
                public void onRetry() {
                    AddTimeRangeActivity.this.onNext(data);
                }

                @Override
                public void onSuccess(Object data) {
                    setResult(RESULT_OK);
                    finish();
                }

            };

            @Override
            public void onChanged(Resource<Object> objectResource) {
                // The handler gets the framework fragment manager and the content view to show its
                // status UI.
                simpleResourceStatusHandler.checkResource(objectResource,
                        getFragmentManager(),
                        findViewById(R.id.content_view));
            }
        });
    }
}
