/*
 * Shows partner categories as sections in a two-column grid. Dependencies come from the app
 * component in onCreate, and the view is bound with ButterKnife in onCreateView. onActivityCreated
 * sets up the recycler, gets the view model and observes its partners LiveData. The observer maps
 * each resource status to UI: loading shows a GIF, success rebuilds the sections, errors show a
 * message snackbar, and connection errors show a retry snackbar that asks the view model to
 * request again. Every non-loading status hides the GIF.
 */
package com.norbebex.africa2019.presentation.main.partners;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.GifLoadingPresenter;
import com.norbebex.africa2019.entities.partners.PartnerCategory;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.partners.adapter.PartnersSection;
import com.norbebex.africa2019.util.RetrySnackBarProvider;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

public class PartnersFragment extends MainNavigationFragment {
    @BindView(R.id.partners_recycler)
    RecyclerView partnersRecycler;
    /**
     * Created with the fragment instance and reused if the view is recreated; populateAdapter
     * clears it before refilling.
     */
    private SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
    private PartnersViewModel mViewModel;
    Unbinder unbinder;
    private AppViewModelFactory appViewModelFactory;
    private Picasso picasso;

    public static PartnersFragment newInstance() {
        return new PartnersFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate because onActivityCreated needs the factory to build the view model.
        appViewModelFactory = A1SApp.get(getActivity()).getComponent().appViewModelFactory();
        picasso = A1SApp.get(getActivity()).getComponent().picasso();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.partners_fragment, container, false);
        // Stored so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // partnersRecycler is bound in onCreateView, which runs before this method, so the adapter
        // and layout manager are set before any data is populated.
        initRecyclerView();
        // Scoped to this fragment, so the view model and its cached resource survive configuration
        // changes.
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(PartnersViewModel.class);
        mViewModel.getPartners().observe(this, partnersObserver);
        // The retry action only re-requests; the observer registered above delivers the outcome.
        retrySnackBar = RetrySnackBarProvider.newSnackBar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.requestPartners();
            }
        });
    }

    private void initRecyclerView() {
        partnersRecycler.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // section headers span the full row
                if (adapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
                    // Matches the span count of 2. A header at position 0 fills both columns, and
                    // each partner item takes one, giving two partners per row.
                    return 2;
                }
                return 1;
            }
        });
        partnersRecycler.setLayoutManager(gridLayoutManager);

        FadeInDownAnimator animator = new FadeInDownAnimator();
        // New rows fade in over 400 ms as sections are inserted.
        animator.setAddDuration(400);
        partnersRecycler.setItemAnimator(animator);
    }

    Observer<Resource<List<PartnerCategory>>> partnersObserver = new Observer<Resource<List<PartnerCategory>>>() {
        // One presenter per observer, so hideLoading hides the same loader that showLoading
        // displayed.
        GifLoadingPresenter gifLoadingPresenter = new GifLoadingPresenter();

        @Override
        public void onChanged(Resource<List<PartnerCategory>> listResource) {
            switch (listResource.status) {
                case SUCCESS:
                    populateAdapter(listResource.data);
                    break;
                case LOADING:
                    gifLoadingPresenter.showLoading(fragmentManager);
                    // Returning skips hideLoading below, so the loader stays visible until a final
                    // status arrives.
                    return;
                case ERROR:
                    Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_LONG).show();
                    break;
                case CONNECTION_ERROR:
                    retrySnackBar.show();
                    break;
            }
            // Reached by SUCCESS, ERROR and CONNECTION_ERROR.
            gifLoadingPresenter.hideLoading();
        }
    };
    Snackbar retrySnackBar;

    private void populateAdapter(List<PartnerCategory> data) {
        // One section per category in list order; sections of an earlier delivery are dropped first.
        adapter.removeAllSections();
        // Tells the recycler the old rows are gone before the range inserts below refer to the new
        // sections.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < data.size(); i++) {
            final PartnerCategory category = data.get(i);
            final PartnersSection section = new PartnersSection(category, picasso);
            adapter.addSection(section);
            // Animates the category's partner items from index 0. A category with 3 partners
            // inserts 3 items.
            adapter.notifyItemRangeInsertedInSection(section, 0, category.getPartnerList().size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears partnersRecycler; the adapter and view model stay with the fragment.
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_partners);
    }

    @Override
    public Integer getMenuItem() {
        // Identifies the navigation menu entry for this screen, alongside the title string above.
        return R.id.nav_partners;
    }
}
