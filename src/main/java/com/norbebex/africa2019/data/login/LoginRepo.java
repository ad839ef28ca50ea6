/*
 * Turns a login attempt into one LiveData stream that first shows loading and then the service's
 * single answer. One mediator is kept per repo and returned by every call, so observers of an
 * earlier attempt also see later ones.
 */
package com.norbebex.africa2019.data.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.login.models.LoginRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.User;

public class LoginRepo {
    private LoginService loginService;
    private MediatorLiveData<Resource<User>> mediatorLiveData = new MediatorLiveData<>();

    public LoginRepo(A1SApiInterface a1SApiInterface) {
        loginService = new LoginService(a1SApiInterface);
    }

    public LiveData<Resource<User>> attemptLogin(String email, String password, String language, String token) {
        // setValue must run on the main thread, so attemptLogin must be called there.
        mediatorLiveData.setValue(Resource.<User>loading());
        final MutableLiveData<Resource<User>> serviceSource = loginService.attemptLogin(
                new LoginRequestBody(language, email, password, token)
        );

        // The source is dropped on its first value, so one answer per attempt is forwarded; values
        // flow only while the mediator has an active observer.
        mediatorLiveData.addSource(serviceSource, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> userResource) {
                mediatorLiveData.removeSource(serviceSource);
                mediatorLiveData.setValue(userResource);
            }
        });

        return mediatorLiveData;
    }


}
