/*
 * Shows the user's wished startups in a list, lets the user remove one, and opens a startup's
 * details on tap. onActivityCreated injects dependencies, builds the adapter with this fragment as
 * both its remove and click listener, gets the view model and observes the wish list. The observer
 * then hands successful data to the adapter. A removal drops the row at once and restores it if
 * the server call fails. When the details screen reports a favourite change, the returned startup
 * goes to the adapter, which drops it when it is no longer liked.
 */
package com.norbebex.africa2019.presentation.main.wish_list.startup;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.norbebex.africa2019.di.wish_list_startup.DaggerWishListStartupComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.startups.details.StartupDetailsActivity;
import com.norbebex.africa2019.presentation.main.wish_list.startup.adapter.WishListStartupsAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class StartupWishlistFragment extends MainNavigationFragment implements WishListStartupsAdapter.OnRemoveClickListener, WishListStartupsAdapter.ClickListener {

    private StartupWishListViewModel mViewModel;
    @Inject
    AppViewModelFactory appViewModelFactory;
    Unbinder unbinder;

    @Inject
    Picasso picasso;


    private WishListStartupsAdapter adapter;

    /**
     * Tags the details request so onActivityResult can tell that screen's result apart from any
     * other.
     */
    public static final int sDETAILS_REQUEST_CODE = 245;

    @BindView(R.id.startups_recycler)
    RecyclerView startupsRecycler;

    public static StartupWishlistFragment newInstance() {
        return new StartupWishlistFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wish_list_fragment, container, false);
        // Fills startupsRecycler, which initRecycler uses later; the unbinder is kept so
        // onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before the adapter and view model lines below, since both read the injected
        // picasso and appViewModelFactory fields.
        DaggerWishListStartupComponent.builder().appComponent(A1SApp.get(getActivity()).getComponent()).build().inject(this);

        adapter = new WishListStartupsAdapter(picasso,this,this);

        // Scoped to this fragment; the factory supplies the API, preferences, database and
        // executors the constructor needs.
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(StartupWishListViewModel.class);

        mViewModel.getWishList().observe(this, wishlistObserver);

        // Runs after the adapter exists; startupsRecycler is already bound because onCreateView
        // runs before onActivityCreated.
        initRecycler();
    }

    private void initRecycler(){
        startupsRecycler.setAdapter(adapter);
        startupsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        SlideInLeftAnimator animator = new SlideInLeftAnimator();
        // Inserted rows, such as one restored after a failed removal, slide in from the left over
        // 400 ms.
        animator.setAddDuration(400);
        startupsRecycler.setItemAnimator(animator);
    }

    @Override
    public void onRemoveClick(Startup startup, int position) {
        // The row goes before the server confirms. On ERROR or CONNECTION_ERROR the same startup
        // is put back at its old position, or at the end when rows removed since have shortened
        // the list; any other status leaves it removed.
        adapter.removeItem(position);

        // Each click observes a new LiveData, tied to this fragment's lifecycle; the startup and
        // position are captured from this call for a possible restore.
        mViewModel.removeWishedItem(startup.getId()).observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> objectResource) {
                switch (objectResource.status){
                    case ERROR:
                    case CONNECTION_ERROR:
                        adapter.addItem(startup,Math.min(position, adapter.getItemCount()));
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Passes each list update, along with the fragment manager and the root view, to a status
     * handler whose overrides decide what happens next: onSuccess replaces the adapter's data, and
     * onRetry asks the view model for the list again.
     */
    Observer<Resource<List<Startup>>> wishlistObserver = new Observer<Resource<List<Startup>>>() {

        SimpleResourceStatusHandler<List<Startup>> simpleResourceStatusHandler =
                new SimpleResourceStatusHandler<List<Startup>>() {
                    @Override
                    public void onRetry() {
                        mViewModel.getWishList();
                    }

                    @Override
                    public void onSuccess(List<Startup> res) {
                        // The adapter keeps this list object itself, so later removals and
                        // restores edit it directly.
                        adapter.replaceData(res);
                    }
                };

        @Override
        public void onChanged(@Nullable Resource<List<Startup>> listResource) {
            simpleResourceStatusHandler.checkResource(listResource,fragmentManager, getView());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound recycler field; a second unbind would throw, as the binding class nulls
        // its target first.
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        // The title and the menu item below both point at the favourites navigation entry.
        return getString(R.string.nav_favorite);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_favorite;
    }


    @Override
    public void onItemClick(Startup item) {
        goToStartupDetails(item);

    }

    private void goToStartupDetails(Startup item) {
        Intent intent = new Intent(getContext(), StartupDetailsActivity.class);
        // onActivityResult reads the returned startup under this same key, so the two strings must
        // match.
        intent.putExtra("Startup key", item);
        startActivityForResult(intent, sDETAILS_REQUEST_CODE);
    }

    /**
     * Only a result carrying this fragment's request code and the favourite-changed code is
     * handled; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 529 is the result code the details screen sends back
        if (requestCode == sDETAILS_REQUEST_CODE
                && resultCode == StartupDetailsActivity.sFAVORITE_CHANGED_RESULT) {
            Startup startup = data.getParcelableExtra("Startup key");
            adapter.likeChanged(startup);
        }
    }
}
