package com.norbebex.africa2019.data.network;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.base.ApiResponse;
import com.norbebex.africa2019.data.network.base.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns one API answer into a Resource on the given LiveData: a 2xx answer with status "1" gives
 * success with its data, any other answer an error with the server's message, and a failed call
 * (no connection, unreadable body) a connection error. Retrofit calls back on the main thread.
 */
public class SimpleNetworkCallBack<T> implements Callback<ApiResponse<T>> {

    private MutableLiveData<Resource<T>> liveData;

    public <R> SimpleNetworkCallBack<R> with(MutableLiveData<Resource<R>> liveData) {
        SimpleNetworkCallBack<R> callBack = new SimpleNetworkCallBack<>();
        callBack.liveData = liveData;
        return callBack;
    }

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        ApiResponse<T> body = response.body();
        if (response.isSuccessful() && body != null && ApiResponse.sSUCCESS.equals(body.getStatus())) {
            liveData.setValue(Resource.success(body.getData()));
        } else {
            liveData.setValue(Resource.<T>error(body != null ? body.getMessageText() : response.message()));
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        liveData.setValue(Resource.<T>connectionError());
    }
}
