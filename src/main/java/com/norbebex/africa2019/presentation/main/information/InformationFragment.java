/*
 * Shows the information entries in a recycler and opens details for a tapped entry. onCreate
 * injects dependencies, gets the view model and builds the adapter, and onCreateView binds the
 * recycler. onActivityCreated then wires the adapter, a retry snackbar and the observer, so
 * observation starts only once the view exists. The observer turns each resource status into UI:
 * loading shows the gif presenter, success fills the adapter and errors show a snackbar. Every
 * status except loading then hides the loading.
 */
package com.norbebex.africa2019.presentation.main.information;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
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
import com.norbebex.africa2019.di.information.DaggerInformationComponent;
import com.norbebex.africa2019.domain.resourceHandler.GifLoadingPresenter;
import com.norbebex.africa2019.entities.Information;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.information.adapter.InformationAdapter;
import com.norbebex.africa2019.util.RetrySnackBarProvider;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class InformationFragment extends MainNavigationFragment implements InformationAdapter.OnInformationClickListener {

    @Inject
    AppViewModelFactory appViewModelFactory;
    @Inject
    Picasso picasso;
    private InformationAdapter adapter;
    //Views
    Unbinder unbinder;
    @BindView(R.id.information_recycler)
    RecyclerView informationRecycler;
    private InformationViewModel mViewModel;
    private Snackbar retrySnackbar;

    public InformationFragment() {
    }

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.informations_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection has to come before the view model lookup, because the factory it uses is one
        // of the injected fields.
        DaggerInformationComponent.builder()
                .appComponent(A1SApp.get(getActivity()).getComponent())
                .build().inject(this);

        // ViewModelProviders returns the same view model for this fragment across configuration
        // changes, so data already loaded is kept.
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(InformationViewModel.class);
        adapter = new InformationAdapter(picasso, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs here rather than in onCreate because the recycler field is bound only after
        // onCreateView.
        initRecycler();
        // The snackbar is anchored to the root view. Its click asks the view model for a fresh
        // request, and the result comes back through the same observer.
        retrySnackbar = RetrySnackBarProvider.newSnackBar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.requestInformation();
            }
        });
        // The fragment is the lifecycle owner. getInformation itself starts a request when nothing
        // is held or the last result was an error.
        mViewModel.getInformation().observe(this, informationObserver);
    }

    private void initRecycler() {
        informationRecycler.setAdapter(adapter);
        informationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        SlideInLeftAnimator slideInLeftAnimator = new SlideInLeftAnimator();
        // Added items slide in from the left over 500 milliseconds.
        slideInLeftAnimator.setAddDuration(500);
        informationRecycler.setItemAnimator(slideInLeftAnimator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound recycler reference once the view is gone. The next onCreateView binds
        // it again.
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_information);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_information;
    }

    @Override
    public void onInformationClick(Information information) {
        // Hands the tapped entry to the inherited mainNavigation to show its details.
        mainNavigation.addInformationDetails(information);
    }


    Observer<Resource<List<Information>>> informationObserver = new Observer<Resource<List<Information>>>() {
        // There is one presenter per observer, so the instance that showed the loading is the one
        // that hides it.
        GifLoadingPresenter gifLoadingPresenter = new GifLoadingPresenter();
        @Override
        public void onChanged(Resource<List<Information>> listResource) {
            switch (listResource.status)
            {
                case ERROR:
                    // An error shows the resource's message briefly and then falls through to hide
                    // the loading.
                    Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                    break;
                case CONNECTION_ERROR:
                    retrySnackbar.show();
                    break;
                case LOADING:
                    gifLoadingPresenter.showLoading(fragmentManager);
                    // Returns early so the loading stays visible. All other statuses reach
                    // hideLoading below.
                    return;
                case SUCCESS:
                    adapter.setItems(listResource.data);
                    break;
            }
            gifLoadingPresenter.hideLoading();
        }
    };

}
