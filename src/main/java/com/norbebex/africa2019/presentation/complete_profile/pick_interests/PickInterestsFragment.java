/*
 * Shows a flowing grid of industries the user can select and passes the chosen list to an
 * OnNextListener. onCreate reads any preselected industries from the arguments, gets
 * PickInterestVM from the app's view model factory, builds an adapter whose single or multi
 * selection mode comes from the app's user behaviour settings, and starts observing the industry
 * list, so each successful result replaces the adapter's data. onViewCreated then attaches that
 * adapter to the recycler, which is why the adapter is made before the view. The confirm click
 * passes the selection on only when it holds at least one item.
 */
package com.norbebex.africa2019.presentation.complete_profile.pick_interests;

import android.app.FragmentManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.presentation.complete_profile.Listeners.OnNextListener;
import com.norbebex.africa2019.presentation.complete_profile.pick_interests.adapter.InterestsAdapter;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class PickInterestsFragment extends Fragment {

    /**
     * Arguments key for the preselected industries, written by the two-argument newInstance and
     * read back in onCreate.
     */
    private static final String SELECTED_INDUSTRIES = "selectedIndustries";
    PickInterestVM mViewModel;
    RecyclerView interestsRecycler;
    Unbinder unbinder;
    private OnNextListener<List<Industry>> onNextListener;

    FragmentManager fragmentManager;
    private InterestsAdapter adapter;
    /**
     * Stays null when the fragment was made without arguments, and that null is what the adapter
     * receives as its preselection.
     */
    private ArrayList<Industry> selectedIndustries = null;

    public PickInterestsFragment() {
    }

    /**
     * The listener is held only in this field. A copy that the system re-creates through the empty
     * constructor gets it again from its host through setOnNextListener.
     */
    public static PickInterestsFragment newInstance(OnNextListener<List<Industry>> onNextListener) {
        PickInterestsFragment pickInterestsFragment = new PickInterestsFragment();
        pickInterestsFragment.onNextListener = onNextListener;
        return pickInterestsFragment;
    }

    /**
     * Unlike the listener, the industries go into the arguments Bundle as a parcelable list, so
     * they come back on a fragment the system re-creates.
     */
    public static PickInterestsFragment newInstance(OnNextListener<List<Industry>> onNextListener, ArrayList<Industry> industries) {
        final PickInterestsFragment pickInterestsFragment = new PickInterestsFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(SELECTED_INDUSTRIES, industries);
        pickInterestsFragment.setArguments(bundle);
        pickInterestsFragment.onNextListener = onNextListener;
        return pickInterestsFragment;
    }

    public void setOnNextListener(OnNextListener<List<Industry>> onNextListener) {
        this.onNextListener = onNextListener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pick_interests_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            selectedIndustries = getArguments().getParcelableArrayList(SELECTED_INDUSTRIES);
        // The activity's platform FragmentManager, not the support one, is what checkResource
        // receives on every status change.
        fragmentManager = getActivity().getFragmentManager();
        mViewModel = ViewModelProviders.of(PickInterestsFragment.this, A1SApp.get(getActivity()).getComponent().appViewModelFactory()).get(PickInterestVM.class);
        // The adapter is built here, before any view exists, because initRecycler in onViewCreated
        // attaches it and the observer registered next may deliver data to it at any later point.
        initAdapter();
        requestIndustries();


    }

    private void requestIndustries() {
        // The observer is tied to the fragment's lifecycle, so it receives values only while the
        // fragment is started and is removed when the fragment is destroyed.
        mViewModel.getIndustries().observe(PickInterestsFragment.this, new Observer<Resource<List<Industry>>>() {
            // Kept per observer; checkResource decides from each Resource which of these callbacks
            // to run.
            SimpleResourceStatusHandler<List<Industry>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<Industry>>() {
                @Override
                public void onRetry() {
                    // Retrying registers another observer on the LiveData that getIndustries
                    // returns at that moment.
                    requestIndustries();
                }

                @Override
                public void onSuccess(List<Industry> data) {
                    adapter.replaceData(data);
                }
            };

            @Override
            public void onChanged(Resource<List<Industry>> listResource) {
                simpleResourceStatusHandler.checkResource(listResource, fragmentManager, getView());
            }
        });
    }

    private void initAdapter() {
        // The selection mode comes from app-wide user behaviour settings; both branches pass the
        // same preselection set, or null when none was given.
        switch (A1SApp.get(getActivity()).getUserBehaviour().getInterestesBehavior().getSelectionType()) {
            case multi:
                adapter = InterestsAdapter.withMultiSelectableInterests(null, convertToArraySet(selectedIndustries));
                break;
            case single:
                adapter = InterestsAdapter.withSingleSelectableInterests(null, convertToArraySet(selectedIndustries));
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();


    }

    private void initRecycler() {
        interestsRecycler.setAdapter(adapter);
        // Wraps items left-aligned, at most three per row, and auto-measure lets the recycler size
        // itself to its content.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager()
                .maxItemsPerLine(3);
        flowLayoutManager.setAlignment(Alignment.LEFT);
        flowLayoutManager.setAutoMeasureEnabled(true);
        interestsRecycler.setLayoutManager(flowLayoutManager);
        final FadeInUpAnimator itemAnimator = new FadeInUpAnimator();
        // Newly added items fade in while moving up over 400 ms, which animates the list as
        // replaceData fills it.
        itemAnimator.setAddDuration(400);
        interestsRecycler.setItemAnimator(itemAnimator);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.confirm_interests:
                // Example: with two industries picked, both go to the listener; with none picked
                // only the warning toast shows and the step does not advance.
                final List<Industry> selected = adapter.getSelected();
                if (selected.size() > 0)
                    onNextListener.onNext(selected);
                else
                    Toast.makeText(getContext(), R.string.warning_no_interest_picked, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * Null in, null out. Otherwise duplicates collapse, because ArraySet keeps one element per
     * equals match, so a list of A, A, B becomes a set of two.
     */
    private ArraySet<Industry> convertToArraySet(ArrayList<Industry> industries) {
        if (industries == null)
            return null;
        return new ArraySet<>(industries);
    }
}
