package com.norbebex.africa2019.data.unread;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.ApiResponse;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.unread.models.UnReadRequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the unread message and notification counts of the signed-in user, shared by the main
 * screen, the chat and notification screens and the push service. The requests may be started on
 * any thread; counts are posted, and a failed request leaves the last count.
 */
public class UnReadRepo {

    private static UnReadRepo INSTANCE;

    private A1SApiInterface a1SApiInterface;
    private A1SSharedPreference a1SSharedPreference;

    private final MutableLiveData<Integer> unReadInbox = new MutableLiveData<>();
    private final MutableLiveData<Integer> unReadNotifications = new MutableLiveData<>();

    private UnReadRepo() {
    }

    /**
     * The counts are kept in one instance; the API and preferences last handed in are used for
     * the next requests.
     */
    public static synchronized UnReadRepo getINSTANCE(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        if (INSTANCE == null) {
            INSTANCE = new UnReadRepo();
        }
        INSTANCE.a1SApiInterface = a1SApiInterface;
        INSTANCE.a1SSharedPreference = a1SSharedPreference;
        return INSTANCE;
    }

    public void requestUnReadInbox() {
        a1SApiInterface.requestUnreadInbox(requestBody()).enqueue(countCallBack(unReadInbox));
    }

    public void requestUnReadNotifications() {
        a1SApiInterface.requestUnreadNotifications(requestBody()).enqueue(countCallBack(unReadNotifications));
    }

    public LiveData<Integer> getUnReadInbox() {
        return unReadInbox;
    }

    public LiveData<Integer> getUnReadNotifications() {
        return unReadNotifications;
    }

    private UnReadRequestBody requestBody() {
        return new UnReadRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId());
    }

    private Callback<ApiResponse<Integer>> countCallBack(final MutableLiveData<Integer> count) {
        return new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                ApiResponse<Integer> body = response.body();
                if (response.isSuccessful() && body != null && ApiResponse.sSUCCESS.equals(body.getStatus()))
                    count.postValue(body.getData());
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
            }
        };
    }
}
