/*
 * Marks another user as a favourite, or clears that mark, on the server and then mirrors the
 * change in the local database. Both public methods build the same request body, differing only in
 * the favourite flag "1" or "0", and send it through AddToWishListService. Each one then sets the
 * returned LiveData to loading and attaches a permanent observer. When the call succeeds, that
 * observer updates the matching startup or investor row on the disk executor. Callers get the same
 * LiveData so they can follow the request state.
 */
package com.norbebex.africa2019.data.add_to_wish_list;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.add_to_wish_list.models.AddToWishListRequestBody;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.db.daos.InvestorDao;
import com.norbebex.africa2019.data.db.daos.StartupDao;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.User;

public class AddToWishListRepo {
    private A1SSharedPreference a1SSharedPreference;

    private AddToWishListService service;
    private StartupDao startupDao;
    private InvestorDao investorDao;
    private AppExecutors appExecutors;

    public AddToWishListRepo(A1SApiInterface a1SApiInterface,
                             A1SSharedPreference a1SSharedPreference,
                             A1SDatabase a1SDatabase,
                             AppExecutors appExecutors) {
        service = new AddToWishListService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
        startupDao = a1SDatabase.startupDao();
        investorDao = a1SDatabase.investorDao();
        this.appExecutors = appExecutors;
    }

    /**
     * Example: requestAddToWishList("42", Startup) sends favourite "1" with favourite_user_id
     * "42"; on success it sets startup 42's favorite column to "1".
     */
    public MutableLiveData<Resource<Object>> requestAddToWishList(final String receiverId, final User.UserTypes userType) {
        final MutableLiveData<Resource<Object>> networkObserver =
                service.requestAddToWishList(createAddToWishListRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId(), receiverId, "1"));

        // setValue is synchronous and must run on the main thread, so this method is meant to be
        // called there.
        networkObserver.setValue(Resource.<Object>loading());
        // observeForever runs without a lifecycle owner, so the local write still happens even if
        // no screen is observing the result.
        networkObserver.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                // Only SUCCESS leads to a database write; loading and error states pass through
                // without touching local data.
                if(objectResource.status == Resource.Status.SUCCESS){
                    // Startup updates the startup table and Investor updates the investor table;
                    // any other user type gets no local write.
                    switch (userType){
                        case Startup:
                            // Room-style DAO writes must stay off the main thread, so the update
                            // is handed to the disk executor.
                            appExecutors.diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // A failing local write is caught and dropped, and the
                                    // LiveData still reports the server's success.
                                    try{
                                        startupDao.updateFavorite(receiverId, "1");
                                    }catch (Exception e){

                                    }

                                }
                            });
                            break;
                        case Investor:
                            appExecutors.diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        investorDao.updateFavorite(receiverId, "1");
                                    } catch (Exception e){

                                    }

                                }
                            });
                    }
                }
            }
        });
        return networkObserver;
    }

    /**
     * Removal sends favourite "0" through the same service method as adding and, on success,
     * writes "0" into the same local column.
     */
    public MutableLiveData<Resource<Object>> requestRemoveFromWishList(final String receiverId, final User.UserTypes userType) {
        final MutableLiveData<Resource<Object>> networkObserver =
                service.requestAddToWishList(createAddToWishListRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId(), receiverId, "0"));

        networkObserver.setValue(Resource.<Object>loading());
        networkObserver.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                if(objectResource.status == Resource.Status.SUCCESS){
                    switch (userType){
                        case Startup:
                            appExecutors.diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        startupDao.updateFavorite(receiverId, "0");
                                    }catch (Exception e){

                                    }

                                }
                            });
                            break;
                        case Investor:
                            appExecutors.diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        investorDao.updateFavorite(receiverId, "0");
                                    } catch (Exception e){

                                    }

                                }
                            });
                    }
                }
            }
        });
        return networkObserver;
    }

    /**
     * Puts the four fields into one request body; only the favourite flag changes between adding
     * and removing.
     */
    private AddToWishListRequestBody createAddToWishListRequestBody(String lang, String userId, String receiverId, String favorite) {
        AddToWishListRequestBody requestBody = new AddToWishListRequestBody();
        requestBody.setFavourite(favorite);
        requestBody.setFavouriteUserId(receiverId);
        requestBody.setLang(lang);
        requestBody.setUserId(userId);
        return requestBody;

    }
}
