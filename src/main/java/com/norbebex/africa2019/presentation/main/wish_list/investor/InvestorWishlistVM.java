/*
 * Holds two repositories built from the API, preference, database and executor objects passed in
 * by the factory. getWishList hands back the repository's LiveData for the investor wish list.
 * removeWishedItem hands back the LiveData for removing one item by id. Neither method keeps
 * state, so each caller observes whatever LiveData the repository returns.
 */
package com.norbebex.africa2019.presentation.main.wish_list.investor;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.add_to_wish_list.AddToWishListRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.wish_list.investor.WishListInvestorRepo;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.entities.User;

import java.util.List;

public class InvestorWishlistVM extends ViewModel {

    private WishListInvestorRepo wishListRepo;
    private AddToWishListRepo addToWishListRepo;

    public InvestorWishlistVM(A1SApiInterface a1SApiInterface,
                              A1SSharedPreference a1SSharedPreference,
                              A1SDatabase a1SDatabase,
                              AppExecutors appExecutors) {
        // The wish-list repository needs only the API and preferences; the database and executors
        // go to the add/remove repository.
        wishListRepo = new WishListInvestorRepo(a1SApiInterface, a1SSharedPreference);
        addToWishListRepo = new AddToWishListRepo(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors);
    }

    LiveData<Resource<List<Investor>>> getWishList() {
        return wishListRepo.requestWishList();
    }

    LiveData<Resource<Object>> removeWishedItem(String itemId) {
        // The user type is always Investor here, whatever id is passed.
        return addToWishListRepo.requestRemoveFromWishList(itemId, User.UserTypes.Investor);
    }
}
