/*
 * Shows the user's time slots grouped by date in a fragment and asks the server to delete the ones
 * the user picks. On success it hands those slots back to the caller. The intent's parcelable
 * list, keyed by TimeSlot's simple name, goes to DeleteTimeSlotFragment. A click on pick_slots
 * reads the fragment's picks, turns them into ids and passes them to DeleteTimeSlotVM. The
 * returned LiveData is observed by deleteTimeSlotsObserver, whose status handler either repeats
 * the request or sets RESULT_OK with the picked slots under the same key and finishes.
 */
package com.norbebex.africa2019.presentation.delete_time_slot;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;
import com.norbebex.africa2019.util.FragmentManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class DeleteTimeSlotActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Set in onCreate, either newly built or looked up after recreation, before any click can
     * reach requestDeleteTimeSlots or onSuccess.
     */
    private DeleteTimeSlotFragment fragment;
    DeleteTimeSlotVM mViewModel;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_time_slot);
        ButterKnife.bind(this);

        initViewModel();

        // The fragment must exist before addFragment runs. The view model is created first so that
        // clicks can reach it. On recreation the fragment manager has restored the fragment, with
        // the picks made so far, so it is only looked up.
        if (savedInstanceState == null) {
            initFragment();

            addFragment();
        } else
            fragment = (DeleteTimeSlotFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void initViewModel() {
        // The app component's factory builds the VM, and ViewModelProviders keeps the same
        // instance for this activity across configuration changes.
        mViewModel = ViewModelProviders.of(this,
                A1SApp.get(this).getComponent().appViewModelFactory()).get(DeleteTimeSlotVM.class);

    }


    private void initFragment() {

        // The caller must put the dated slots under TimeSlot's simple name; the same key carries
        // the deleted slots back in onSuccess.
        ArrayList<SectionedDate<TimeSlot>> timeSlotArrayList = getIntent().
                getParcelableArrayListExtra(TimeSlot.class.getSimpleName());

        fragment = DeleteTimeSlotFragment.newInstance(timeSlotArrayList);
    }

    private void addFragment() {
        FragmentManagerUtils.addFragment(getSupportFragmentManager(), fragment, fragmentContainer.getId(), false, false);
    }

    @OnClick({R.id.back, R.id.pick_slots})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pick_slots:
                requestDeleteTimeSlots();
                break;
        }
    }

    private void requestDeleteTimeSlots() {

        // Picks are read at click time, so a retry sends whatever is picked at that moment.
        List<TimeSlot> timeSlots = fragment.getPicked();

        if (timeSlots.size() > 0) {
            // Each request observes the LiveData returned for it with the same observer, tied to
            // this activity's lifecycle so updates stop once it is destroyed.
            mViewModel.deleteTimeSlots(getIdsList(timeSlots)).observe(this, deleteTimeSlotsObserver);
        } else {
            Toast.makeText(this, getString(R.string.no_time_slots_picked), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the pick order: picked slots A then B give the ids [A.id, B.id].
     */
    private List<String> getIdsList(List<TimeSlot> timeSlots) {

        List<String> ids = new ArrayList<>();

        for (TimeSlot timeSlot : timeSlots) {
            ids.add(timeSlot.getId());
        }

        return ids;
    }



    Observer<Resource<Object>> deleteTimeSlotsObserver = new Observer<Resource<Object>>() {
        @Override
        public void onChanged(Resource<Object> objectResource) {
            simpleResourceStatusHandler.checkResource(objectResource, getFragmentManager(), findViewById(R.id.content_view));
        }

        // Created together with the observer, so one handler instance serves every request made
        // from this activity.
        SimpleResourceStatusHandler<Object> simpleResourceStatusHandler = new SimpleResourceStatusHandler<Object>() {
            @Override
            public void onRetry() {
                requestDeleteTimeSlots();
            }

            @Override
            public void onSuccess(Object data) {
                // The result carries the slot objects, read again from the fragment at this point,
                // rather than the ids that were sent.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(TimeSlot.class.getSimpleName(),
                        new ArrayList<>(fragment.getPicked()));
                setResult(RESULT_OK, intent);
                finish();
            }
        };
    };

}
