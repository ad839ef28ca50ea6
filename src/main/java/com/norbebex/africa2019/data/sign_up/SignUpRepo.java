/*
 * Starts a sign-up request and returns a live value that reports its progress. The repo builds the
 * request body from the given fields plus the stored language and passes it to the service. It
 * then marks the returned value as loading before the caller sees it, and the network callback
 * later replaces that state.
 */
package com.norbebex.africa2019.data.sign_up;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.sign_up.models.SignUpRequestBody;
import com.norbebex.africa2019.entities.User;

public class SignUpRepo {

    private SignUpService signUpService;

    private A1SSharedPreference a1SSharedPreference;

    public SignUpRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        signUpService = new SignUpService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public MutableLiveData<Resource<User>> attemptToSignUp(String name, String email, String
            password, String countryId, String image, String token, String title) {

        // The language is read from shared preferences on every call, so a changed setting applies
        // to the next sign-up.
        MutableLiveData<Resource<User>> serviceSource = signUpService.attemptSignup(
                new SignUpRequestBody(a1SSharedPreference.getLang(),
                        name,
                        email,
                        password,
                        countryId,
                        image,
                        token,
                        title)
        );
        // setValue must run on the main thread, so this method has to be called from it.
        serviceSource.setValue(Resource.loading());
        return serviceSource;
    }
}
