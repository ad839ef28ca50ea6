/*
 * Shows the list of user types as flowing chips and hands the chosen ones on when the user
 * confirms. The adapter is built in onCreate and filled once the view model's LiveData delivers a
 * successful resource. The recycler is wired to the adapter only in onViewCreated, so data can
 * arrive before or after the view exists. Views are bound in onCreateView and released in
 * onDestroyView, and confirmation goes to the listener set by newInstance or setOnNextListener.
 */
package com.norbebex.africa2019.presentation.complete_profile.users_types;

import android.app.FragmentManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.UserType;
import com.norbebex.africa2019.presentation.complete_profile.Listeners.OnNextListener;
import com.norbebex.africa2019.presentation.complete_profile.users_types.adapter.UserTypesAdapter;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class UserTypesFragment extends Fragment {
    private static final String SELECTED_TYPES = "selectedTypes";
    Unbinder unbinder;
    ImageView back;
    ImageView confirmTypes;
    LinearLayout toolbar;
    TextView text;
    RecyclerView typesRecycler;
    FragmentManager fragmentManager;
    private UserTypesVM mViewModel;
    private UserTypesAdapter adapter;
    private OnNextListener<List<UserType>> onNextListener;
    /**
     * Types to show as already chosen. This stays null unless the arguments bundle carries a list
     * under SELECTED_TYPES.
     */
    private ArrayList<UserType> selectedTypes = null;

    /**
     * The listener is held only in a field, not in the arguments bundle. If the system recreates
     * the fragment, the host sets it again through setOnNextListener.
     */
    public static UserTypesFragment newInstance(OnNextListener<List<UserType>> onNextListener) {
        UserTypesFragment fragment = new UserTypesFragment();
        fragment.onNextListener = onNextListener;
        return fragment;
    }

    public void setOnNextListener(OnNextListener<List<UserType>> onNextListener) {
        this.onNextListener = onNextListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_types, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedTypes = getArguments().getParcelableArrayList(SELECTED_TYPES);
        }
        // Passed to the resource status handler along with every update.
        fragmentManager = getActivity().getFragmentManager();
        mViewModel = ViewModelProviders.of(this, A1SApp.get(getActivity()).
                getComponent().appViewModelFactory()).get(UserTypesVM.class);
        // The adapter must exist before requestUserTypes, because the success callback writes into
        // it. Creating both here, not in onCreateView, keeps the loaded data when only the view is
        // rebuilt.
        initAdapter();
        requestUserTypes();
    }

    private void requestUserTypes() {
        // The fragment itself is the lifecycle owner, so updates stop when it is destroyed. Each
        // resource goes to the status handler along with the current view. On success the list
        // replaces the adapter's data, and a retry runs this method again, observing the LiveData
        // that the view model returns anew.
        mViewModel.getUserTypes().observe(this, new Observer<Resource<List<UserType>>>() {

            SimpleResourceStatusHandler<List<UserType>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<UserType>>() {

                @Override
                public void onRetry() {
                    requestUserTypes();
                }

                @Override
                public void onSuccess(List<UserType> data) {
                    adapter.replaceData(data);
                }
            };


            @Override
            public void onChanged(Resource<List<UserType>> listResource) {
                simpleResourceStatusHandler.checkResource(listResource, fragmentManager, getView());
            }
        });
    }


    private void initAdapter() {
        // The first argument is passed as null. The preselected types go in as a set, or as null
        // when none were given.
        adapter = UserTypesAdapter.withSingleSelectableTypes(null, convertToArraySet(selectedTypes));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        typesRecycler.setAdapter(adapter);
        final FlowLayoutManager layout = new FlowLayoutManager().
                maxItemsPerLine(3);
        layout.setAlignment(Alignment.LEFT);
        layout.setAutoMeasureEnabled(true);
        typesRecycler.setLayoutManager(layout);
        FadeInUpAnimator fadeInUpAnimator = new FadeInUpAnimator();
        // New chips fade in upward over 400 ms as data arrives.
        fadeInUpAnimator.setAddDuration(400);
        typesRecycler.setItemAnimator(fadeInUpAnimator);
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is gone. Calling unbind a second time would
        // throw, so this must run once for each onCreateView.
        unbinder.unbind();
    }


    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    public void onConfirmTypesClicked() {
        List<UserType> selected = adapter.getSelected();
        // An empty selection never reaches the listener; instead the user gets a short warning and
        // stays on this step.
        if (selected.size() > 0) {
            onNextListener.onNext(selected);
        } else {
            Toast.makeText(getContext(), R.string.warning_no_types_picked , Toast.LENGTH_SHORT).show();
        }
    }

    private ArraySet<UserType> convertToArraySet(ArrayList<UserType> selectedTypes) {
        // Keeps null as null rather than making an empty set.
        if (selectedTypes == null){
            return null;
        }else {
            return new ArraySet<>(selectedTypes);
        }
    }
}
