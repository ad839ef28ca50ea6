/*
 * Sends a login request through the API interface and returns a new LiveData, one per attempt,
 * that the network callback fills with the result.
 */
package com.norbebex.africa2019.data.login;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.login.models.LoginRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.User;

class LoginService {

    private A1SApiInterface a1SApiInterface;

    LoginService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<User>> attemptLogin(LoginRequestBody loginRequestBody) {
        MutableLiveData<Resource<User>> loginResultMutableLiveData = new MutableLiveData<>();
        // The live data is returned as soon as the call is queued, with no value set here, so
        // callers must observe it rather than read it at once.
        a1SApiInterface.requestLogin(loginRequestBody)
                .enqueue(new SimpleNetworkCallBack<User>()
                .with(loginResultMutableLiveData));
        return loginResultMutableLiveData;
    }
}
