/*
 * Shows the current user's wished investors in a list, lets the user remove an entry, and opens an
 * investor's details from a row. onCreate injects the dependencies and builds the adapter with
 * this fragment as both of its listeners. onCreateView binds the views, and onActivityCreated then
 * gets the view model, subscribes to the wish list and sets up the recycler. A successful load
 * replaces the adapter's whole list. A remove click takes the row out at once and puts it back if
 * the request fails. A favourite-changed result from the details screen goes to the adapter, which
 * drops the investor once it is no longer favourited.
 */
package com.norbebex.africa2019.presentation.main.wish_list.investor;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.di.wish_list_investor.DaggerWishListInvestorComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.africa2019.presentation.main.wish_list.investor.adapter.WishlistInvestorAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class InvestorWishlistFragment extends MainNavigationFragment implements WishlistInvestorAdapter.OnRemoveClickListener, WishlistInvestorAdapter.ClickListener {

    /**
     * Links the startActivityForResult call in onItemClick to the check in onActivityResult; any
     * other request code is ignored there.
     */
    public static final int sDETAILS_REQUEST_CODE = 245;
    private InvestorWishlistVM mViewModel;
    private WishlistInvestorAdapter adapter;
    @BindView(R.id.investors_recycler)
    RecyclerView investorsRecycler;
    @Inject
    AppViewModelFactory appViewModelFactory;
    Unbinder unbinder;
    @Inject
    Picasso picasso;

    public static InvestorWishlistFragment newInstance() {
        return new InvestorWishlistFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investor_wishlist_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound recycler field.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the adapter is built on the next statement, because the
        // adapter is given the injected picasso field.
        DaggerWishListInvestorComponent
                .builder()
                .appComponent(A1SApp.get(getActivity()).getComponent())
                .build()
                .inject(this);
        adapter = new WishlistInvestorAdapter(picasso, this, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and built through the injected factory, which
        // supplies the repositories' dependencies.
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(InvestorWishlistVM.class);
        // The observer is tied to the fragment's own lifecycle, so it only receives values while
        // the fragment is started.
        mViewModel.getWishList().observe(this, investorObserver);
        initRecycler();
    }

    /**
     * Each wish-list emission goes through the status handler below, and onSuccess is the only
     * place the adapter receives a full list.
     */
    Observer<Resource<List<Investor>>> investorObserver = new Observer<Resource<List<Investor>>>() {

        SimpleResourceStatusHandler<List<Investor>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<Investor>>() {

            @Override
            public void onRetry() {
                mViewModel.getWishList();
            }

            @Override
            public void onSuccess(List<Investor> data) {
                adapter.replaceData(data);
            }
        };
        @Override
        public void onChanged(Resource<List<Investor>> listResource) {
            // The handler decides what to do from the resource's status; this fragment supplies
            // only the retry and success callbacks.
            simpleResourceStatusHandler.checkResource(listResource, fragmentManager, getView());
        }
    };

    private void initRecycler() {
        investorsRecycler.setAdapter(adapter);
        investorsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each item animation uses the same 500 ms slide, which makes the immediate removal and
        // any later re-insertion visible.
        SlideInLeftAnimator animator = new SlideInLeftAnimator();
        animator.setAddDuration(500);
        animator.setMoveDuration(500);
        animator.setChangeDuration(500);
        animator.setRemoveDuration(500);
        investorsRecycler.setItemAnimator(animator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the view bound in onCreateView; the binding throws IllegalStateException
        // if unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    public void onRemoveClick(Investor investor, int position) {
        // The row goes before the request finishes. The position is kept so the same investor can
        // be put back where it was, or at the end when rows removed since have shortened the list.
        adapter.removeItem(position);
        // The removal LiveData is observed with this fragment's lifecycle. Any status other than
        // the two error cases leaves the row removed.
        mViewModel.removeWishedItem(investor.getId()).observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                // put the item back if the removal request failed
                switch (objectResource.status){
                    case ERROR:
                    case CONNECTION_ERROR:
                        // For example, with 5 rows the user removes the one at position 4, and
                        // another removal then leaves 3 rows; min(4, 3) = 3, so the investor is
                        // added at the end.
                        adapter.addItem(investor, Math.min(position, adapter.getItemCount()));
                        break;
                }
            }
        });
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_favorite);
    }

    @Override
    public Integer getMenuItem() {
        return R.id.nav_favorite;
    }

    @Override
    public void onItemClick(Investor investor, ImageView imageView) {
        Intent  intent = new Intent(getContext(), InvestorDetailsActivity.class);
        // The Investor goes in as a parcelable under "Investor key", the same key that
        // onActivityResult reads back.
        intent.putExtra("Investor key", investor);

        // The tapped row's image is the shared element, matched by the investor_image_transition
        // name.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                imageView, getString(R.string.investor_image_transition));

        // The transition options bundle is passed only on Lollipop and later; older versions start
        // the activity without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            startActivityForResult(intent, sDETAILS_REQUEST_CODE, options.toBundle());
        else
            startActivityForResult(intent, sDETAILS_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the details request with the favourite-changed code is handled; all
        // other results are ignored.
        if (requestCode == sDETAILS_REQUEST_CODE && resultCode == InvestorDetailsActivity.sFAVORITE_CHANGED_RESULT){
            Investor resultInvestor = data.getParcelableExtra("Investor key");
            adapter.likeChanged(resultInvestor);
        }
    }
}
