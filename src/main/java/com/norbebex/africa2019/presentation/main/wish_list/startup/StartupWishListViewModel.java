/*
 * Gives the startup wish-list screen two operations: loading the wished startups and removing one
 * of them. The constructor creates two repositories, one that reads the list and one that handles
 * removal. Only the removal repository also gets the database and executors. Each method hands
 * back the repository's LiveData for the caller to observe.
 */
package com.norbebex.africa2019.presentation.main.wish_list.startup;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.add_to_wish_list.AddToWishListRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.wish_list.startup.WishListStartupRepo;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.entities.User;

import java.util.List;

public class StartupWishListViewModel extends ViewModel {
    private WishListStartupRepo wishListRepo;
    private AddToWishListRepo addToWishListRepo;

    public StartupWishListViewModel(A1SApiInterface apiInterface,
                                    A1SSharedPreference preference,
                                    A1SDatabase db, AppExecutors appExecutors) {
        // The list repository takes only the API and preferences, so reading the wish list here
        // needs neither the database nor the executors.
        wishListRepo = new WishListStartupRepo(apiInterface,preference);
        addToWishListRepo = new AddToWishListRepo(apiInterface,preference,db,
                appExecutors);

    }

    /**
     * Package-private, so it is meant for callers in this package; the fragment observes the
     * returned LiveData with its own lifecycle.
     */
    LiveData<Resource<List<Startup>>> getWishList(){
        return wishListRepo.requestWishList();
    }

    LiveData<Resource<Object>> removeWishedItem(String startupId){
        // The Startup user type is always passed, so this model only removes entries from a
        // startup wish list.
        return addToWishListRepo.requestRemoveFromWishList(startupId, User.UserTypes.Startup);
    }
}
