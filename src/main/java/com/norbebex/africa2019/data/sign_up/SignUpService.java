/*
 * Wraps the sign-up API call: each call creates a fresh live value, enqueues the request
 * asynchronously with a network callback bound to that value, and returns the value at once, still
 * empty until the callback fills it.
 */
package com.norbebex.africa2019.data.sign_up;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.sign_up.models.SignUpRequestBody;
import com.norbebex.africa2019.entities.User;

class SignUpService {

    private A1SApiInterface a1SApiInterface;

    SignUpService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * A new value per call means two sign-up attempts never share a result.
     */
    MutableLiveData<Resource<User>> attemptSignup(SignUpRequestBody signUpRequestBody) {
        MutableLiveData<Resource<User>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestSignUp(signUpRequestBody).enqueue(new SimpleNetworkCallBack<User>().with(mutableLiveData));
        return mutableLiveData;
    }

}
