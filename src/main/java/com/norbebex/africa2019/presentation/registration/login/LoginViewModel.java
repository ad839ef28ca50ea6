/*
 * Validates login input and starts the login request. Validation posts false to the matching
 * LiveData for an invalid email or an empty password, and nothing is ever posted for valid input.
 * login builds the request from the email, the password, the language saved in the shared
 * preference and the token that FirebaseInstanceId returns at call time. The request goes through
 * a LoginRepo built on the API interface, which returns LiveData of the Resource.
 */
package com.norbebex.africa2019.presentation.registration.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norbebex.africa2019.data.login.LoginRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.domain.validators.EmailValidator;
import com.norbebex.africa2019.entities.User;

public class LoginViewModel extends ViewModel {
    private final MutableLiveData<Boolean> validEmail = new MutableLiveData<>();
    private final MutableLiveData<Boolean> validPassword = new MutableLiveData<>();
    private EmailValidator emailValidator;
    private LoginRepo loginRepo;
    private A1SSharedPreference a1SSharedPreference;

    public LoginViewModel(A1SApiInterface a1SApiInterface, Context context, A1SSharedPreference a1SSharedPreference) {
        loginRepo = new LoginRepo(a1SApiInterface);
        emailValidator = new EmailValidator(context);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<User>> login(String email, String password, String token) {
        // The token is read from FirebaseInstanceId here, and the language comes from the saved
        // preference at the moment of the call.
        return loginRepo.attemptLogin(email, password, a1SSharedPreference.getLang(), FirebaseInstanceId.getInstance().getToken());
    }

    public boolean isValidInput(String email, String password) {
        // The non-short-circuit & runs both checks every time. For example, an empty email and an
        // empty password post false to both LiveData, so both fields show errors, whereas && would
        // stop after the email check.
        return validEmail(email) & validPassword(password);
    }

    private boolean validPassword(String password) {
        // Only emptiness is checked; a password of spaces passes.
        if (password.isEmpty()) {
            validPassword.setValue(false);
            return false;
        }
        return true;
    }

    private boolean validEmail(String email) {
        if (!emailValidator.validate(email).isValid()) {
            validEmail.setValue(false);
            return false;
        }

        return true;
    }

    MutableLiveData<Boolean> getValidEmail() {
        return validEmail;
    }

    MutableLiveData<Boolean> getValidPassword() {
        return validPassword;
    }
}
