/*
 * Starts a password reset for an email address and returns the holder that reports its progress.
 * resetPassword builds the request from the stored language and the email, has
 * ForgotPasswordService enqueue it, then marks that holder as loading. Each call gets its own
 * holder, so separate resets never share state here.
 */
package com.norbebex.africa2019.data.forgotPassword;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.forgotPassword.models.ForgotPasswordRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class ForgotPasswordRepo {
    private ForgotPasswordService forgotPasswordService;

    public ForgotPasswordRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.forgotPasswordService = new ForgotPasswordService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    private A1SSharedPreference a1SSharedPreference;

    public LiveData<Resource<Object>> resetPassword(String email) {
        // The language comes from shared preferences on every call, so a changed setting applies
        // to the next reset.
        ForgotPasswordRequestBody forgotPasswordRequestBody = new ForgotPasswordRequestBody(a1SSharedPreference.getLang(), email);
        MutableLiveData<Resource<Object>> resourceMutableLiveData = forgotPasswordService.forgotPassword(forgotPasswordRequestBody);
        // setValue stores loading immediately and must run on the main thread; any value the
        // callback writes afterwards replaces it.
        resourceMutableLiveData.setValue(Resource.loading());
        return resourceMutableLiveData;
    }
}
