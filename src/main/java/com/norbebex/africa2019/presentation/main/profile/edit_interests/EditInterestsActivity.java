/*
 * Lets the user edit profile interests. It shows the interest picker preloaded with the industries
 * from the launch intent. When the picker reports the final choice, it sends their ids through the
 * view model, either as a list or as one id depending on the app's selection type. The request
 * status goes to a SimpleResourceStatusHandler: success returns the chosen industries as the
 * activity result and finishes, and a retry resends the same choice.
 */
package com.norbebex.africa2019.presentation.main.profile.edit_interests;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.presentation.complete_profile.Listeners.OnNextListener;
import com.norbebex.africa2019.presentation.complete_profile.pick_interests.PickInterestsFragment;
import com.norbebex.africa2019.util.FragmentManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class EditInterestsActivity extends AppCompatActivity implements OnNextListener<List<Industry>> {
    EditInterestsVM mViewModel;
    /**
     * Intent key under which the launcher passes the currently selected industries as a parcelable
     * list.
     */
    public static String SELECTED_INDUSTRIES = "selectedIndustries";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_interests);
        ButterKnife.bind(this);
        mViewModel = ViewModelProviders.of(this,
                A1SApp.get(this).getComponent().appViewModelFactory())
                .get(EditInterestsVM.class);
        ArrayList<Industry> industries = getIntent().getParcelableArrayListExtra(SELECTED_INDUSTRIES);
        addPickInterestFragment(industries);
    }

    private void addPickInterestFragment(ArrayList<Industry> industries){
        FragmentManagerUtils.addFragment(getSupportFragmentManager(),
                PickInterestsFragment.newInstance(this, industries), R.id.fragment_container, false, false);
    }

    @Override
    public void onNext(List<Industry> data) {
        // A new observer with its own status handler is made on each call, so a retry observes a
        // fresh request rather than the earlier one.
        Observer<Resource<Object>> interestsObserver = new Observer<Resource<Object>>() {
            SimpleResourceStatusHandler<Object> simpleResourceStatusHandler = new SimpleResourceStatusHandler<Object>() {

                @Override
                public void onRetry() {
                    EditInterestsActivity.this.onNext(data);
                }

                @Override
                public void onSuccess(Object o) {
                    Intent dataIntent = new Intent();
                    // The result is keyed by the Industry class's simple name, not by
                    // SELECTED_INDUSTRIES, so the caller must read it under that key.
                    dataIntent.putParcelableArrayListExtra(Industry.class.getSimpleName(),
                            new ArrayList<Industry>(data));
                    setResult(RESULT_OK, dataIntent);
                    finish();
                }

            };

            @Override
            public void onChanged(Resource<Object> objectResource) {
                simpleResourceStatusHandler.checkResource(objectResource, getFragmentManager(),
                        findViewById(R.id.content_view));
            }
        };
        // In multi mode every selected id goes as the list and the single id is null. In single
        // mode only the first selected industry's id goes and the list is null, so the selection
        // must hold at least one entry there.
        switch (A1SApp.get(this).getUserBehaviour().getInterestesBehavior().getSelectionType()){
            case multi:
                mViewModel.editInterests(getIds(data), null)
                        .observe(this, interestsObserver
                        );
                break;
            case single:
                mViewModel.editInterests(null, getIds(data).get(0))
                        .observe(this,interestsObserver
                        );
                break;
        }

    }


    /**
     * Keeps the input order: for industries A then B, the result is A's id then B's id.
     */
    private List<String> getIds(List<Industry> industries) {
        ArrayList<String> ids = new ArrayList<>();
        for (Industry industry : industries){
            ids.add(industry.getId());
        }
        return ids;
    }
}
