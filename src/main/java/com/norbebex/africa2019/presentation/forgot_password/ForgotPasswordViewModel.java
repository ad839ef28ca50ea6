/*
 * Holds the forgot-password logic behind the screen. It validates addresses with EmailValidator,
 * publishes only failed validations through a LiveData the activity observes, and forwards reset
 * requests to a ForgotPasswordRepo built from the injected API interface and shared preferences.
 */
package com.norbebex.africa2019.presentation.forgot_password;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.norbebex.africa2019.data.forgotPassword.ForgotPasswordRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.domain.validators.EmailValidator;
import com.norbebex.africa2019.domain.validators.ValidationResult;

public class ForgotPasswordViewModel extends ViewModel {
    private ForgotPasswordRepo forgotPasswordRepo;
    private Context context;
    private EmailValidator emailValidator;
    /**
     * Gets a value only when isValid finds an address invalid; a later valid address leaves the
     * last failure in place.
     */
    private MutableLiveData<ValidationResult> emailValidationLiveData = new MutableLiveData<> ();

    public ForgotPasswordViewModel ( Context context , A1SApiInterface apiInterface , A1SSharedPreference sharedPreference ) {
        this.context = context;
        this.forgotPasswordRepo = new ForgotPasswordRepo ( apiInterface , sharedPreference );
        emailValidator = new EmailValidator ( context );
    }

    public LiveData<Resource<Object>> resetPassword ( String email ) {
        // Hands back the repository's LiveData as is; the caller observes it for the request's
        // states.
        return forgotPasswordRepo.resetPassword ( email );
    }

    public boolean isValid ( String email ) {
        ValidationResult validationResult = emailValidator.validate ( email );
        boolean valid = validationResult.isValid ();
        if(!valid)
            emailValidationLiveData.setValue ( validationResult );
        return valid;
    }

    public LiveData<ValidationResult> getEmailValidationLiveData () {
        return emailValidationLiveData;
    }
}
