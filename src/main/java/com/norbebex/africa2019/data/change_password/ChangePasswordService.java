/*
 * Sends one change-password request through A1SApiInterface and returns a MutableLiveData that the
 * queued SimpleNetworkCallBack fills when the reply arrives. The method returns before the call
 * completes, so the caller gets a LiveData with no value yet and may set an interim one, as
 * ChangePasswordRepo does with loading.
 */
package com.norbebex.africa2019.data.change_password;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.change_password.models.ChangePasswordRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;

class ChangePasswordService {

    private A1SApiInterface a1SApiInterface;

    ChangePasswordService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<Object>> changePassword(ChangePasswordRequestBody changePasswordRequestBody) {
        MutableLiveData<Resource<Object>> resourceMutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestChangePassword(changePasswordRequestBody)
                .enqueue(new SimpleNetworkCallBack<>().with(resourceMutableLiveData));

        return resourceMutableLiveData;
    }
}
