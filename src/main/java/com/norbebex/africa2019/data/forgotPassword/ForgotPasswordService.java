/*
 * Sends the password-reset request and returns a new LiveData holder that SimpleNetworkCallBack
 * fills when the call completes. The holder starts with no value; the repo sets loading on it.
 */
package com.norbebex.africa2019.data.forgotPassword;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.forgotPassword.models.ForgotPasswordRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;

public class ForgotPasswordService {

    private A1SApiInterface a1SApiInterface;

    public ForgotPasswordService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<Object>> forgotPassword(ForgotPasswordRequestBody requestBody) {
        MutableLiveData<Resource<Object>> resourceMutableLiveData = new MutableLiveData<>();
        // The callback is given this call's own holder, so each reset reports into a separate
        // holder.
        a1SApiInterface.requestPassowrdReset(requestBody)
                .enqueue(new SimpleNetworkCallBack<>().with(resourceMutableLiveData));
        return resourceMutableLiveData;
    }
}
