/*
 * Shows the startups users can vote for and sends their yes or no votes. onCreate builds the
 * view-model factory and the adapter from the app component, onCreateView binds the views,
 * onViewCreated sets up the list, and onActivityCreated gets the VoteViewModel and observes the
 * startup list, switching between a loading GIF, a retry snackbar, an error message and the filled
 * list. The adapter calls back through ClickListener: a row tap opens StartupDetailsActivity, and
 * a vote tap sends voteYes or voteNo depending on the current flag. Each vote response goes to
 * handleVoteResponse, which updates the flag and clears the row's progress state.
 */
package com.norbebex.africa2019.presentation.main.vote;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.norbebex.africa2019.domain.resourceHandler.GifLoadingPresenter;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.entities.VoteStartup;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.startups.details.StartupDetailsActivity;
import com.norbebex.africa2019.presentation.main.vote.adapter.StartupVoteAdapter;
import com.norbebex.africa2019.util.RetrySnackBarProvider;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class VoteFragment extends MainNavigationFragment implements StartupVoteAdapter.ClickListener {

    @BindView(R.id.startups_recycler)
    RecyclerView startupsRecycler;

    private StartupVoteAdapter startupVoteAdapter;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound startupsRecycler is only
     * valid between those two calls.
     */
    Unbinder unbinder;
    private VoteViewModel mViewModel;
    private Snackbar retrySnackbar;
    private AppViewModelFactory appViewModelFactory;

    public static VoteFragment newInstance() {
        return new VoteFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onActivityCreated needs the factory to create the VoteViewModel.
        appViewModelFactory = A1SApp.get(getActivity()).getComponent().appViewModelFactory();
        // The adapter lives as long as the fragment rather than its view, so a recreated view
        // reattaches to the same adapter and its in-progress set.
        startupVoteAdapter = new StartupVoteAdapter(A1SApp.get(getActivity()).getComponent().picasso(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vote_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
    }

    private void initRecycler() {
        startupsRecycler.setAdapter(startupVoteAdapter);
        startupsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        SlideInLeftAnimator slideInLeftAnimator = new SlideInLeftAnimator();
        // Rows slide in over 400 ms when the adapter inserts the list in add.
        slideInLeftAnimator.setAddDuration(400);
        startupsRecycler.setItemAnimator(slideInLeftAnimator);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment; the factory supplies the ViewModel's constructor arguments.
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(VoteViewModel.class);
        retrySnackbar = RetrySnackBarProvider.newSnackBar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned LiveData is the same instance already observed below, so only the
                // side effect matters: after a CONNECTION_ERROR, getVoteStartups starts a new
                // request.
                mViewModel.getVoteStartups();
            }
        });

        mViewModel.getVoteStartups().observe(this, voteStartupsObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Owns its own GifLoadingPresenter so that showLoading and hideLoading act on the same
     * instance.
     */
    Observer<Resource<List<VoteStartup>>> voteStartupsObserver = new Observer<Resource<List<VoteStartup>>>() {
        GifLoadingPresenter gifLoadingPresenter = new GifLoadingPresenter();

        @Override
        public void onChanged(@Nullable Resource<List<VoteStartup>> listResource) {
            switch (listResource.status) {

                // Returns early so the loading GIF stays up; every other status falls through to
                // hideLoading below.
                case LOADING:
                    gifLoadingPresenter.showLoading(fragmentManager);
                    return;

                case CONNECTION_ERROR:
                    retrySnackbar.show();
                    break;

                case ERROR:
                    Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                    break;

                case SUCCESS:
                    // add replaces the whole list, so a repeated SUCCESS emission redraws the same
                    // rows instead of appending duplicates.
                    startupVoteAdapter.add(listResource.data);
                    break;

            }
            gifLoadingPresenter.hideLoading();
        }
    };

    @Override
    public void onItemClick(Startup startup) {
        Intent intent = new Intent(getContext(), StartupDetailsActivity.class);
        // putExtra needs Startup to be Parcelable or Serializable for this overload to compile.
        intent.putExtra("Startup key", startup);
        startActivity(intent);
    }

    @Override
    public void onVote(VoteStartup voteStartup) {
        // A voted startup sends voteNo ("0") and an unvoted one sends voteYes ("1"); the boolean
        // handed to handleVoteResponse is the flag to set if the server accepts.
        if (voteStartup.isVoted()) {
            mViewModel.voteNo(voteStartup.getId()).observe(this,
                    new Observer<Resource<Object>>() {
                        @Override
                        public void onChanged(@Nullable Resource<Object> objectResource) {
                            handleVoteResponse(objectResource, voteStartup, false);
                        }
                    });
        } else {
            mViewModel.voteYes(voteStartup.getId()).observe(this, new Observer<Resource<Object>>() {
                @Override
                public void onChanged(@Nullable Resource<Object> objectResource) {
                    handleVoteResponse(objectResource, voteStartup, true);
                }
            });
        }
    }

    /**
     * A null resource is ignored and LOADING returns early, so the row's spinner stays; any final
     * status ends the row's progress and redraws. Example: tapping a voted row sends voteNo,
     * LOADING keeps the spinner, then SUCCESS calls setVote(false), removes the row from the
     * in-progress set, and the rebind shows the unvoted button.
     */
    private void handleVoteResponse(Resource<Object> objectResource, VoteStartup voteStartup, boolean vote) {
        if (objectResource != null) {
            switch (objectResource.status) {

                case SUCCESS:
                    voteStartup.setVote(vote);
                    break;

                case LOADING:
                    return;

                case CONNECTION_ERROR:
                    Snackbar.make(getView(), getString(R.string.no_connection), Snackbar.LENGTH_SHORT).show();
                    break;

                case ERROR:
                    Snackbar.make(getView(), objectResource.message, Snackbar.LENGTH_SHORT).show();
                    break;
            }
            startupVoteAdapter.setProgressEnd(voteStartup);
            // setProgressEnd only changes the set, so this rebind is what redraws the row through
            // initState.
            startupVoteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getTitle() {
        // Title reported to MainNavigationFragment for this screen.
        return getString(R.string.nav_vote_for_startups);
    }

    @Override
    public Integer getMenuItem() {
        // Navigation menu id that this fragment reports to MainNavigationFragment.
        return R.id.nav_vote;
    }
}
