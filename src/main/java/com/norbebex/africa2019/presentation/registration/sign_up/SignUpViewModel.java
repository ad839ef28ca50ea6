package com.norbebex.africa2019.presentation.registration.sign_up;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.country.CountryRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.sign_up.SignUpRepo;
import com.norbebex.africa2019.domain.validators.EmailValidator;
import com.norbebex.africa2019.domain.validators.EmptyTextValidator;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.User;

import java.util.List;

/**
 * Validates the sign-up form, loads the countries to pick from and starts the sign-up request;
 * each validity LiveData gets the result of its field on every check.
 */
public class SignUpViewModel extends ViewModel {
    private final MutableLiveData<Boolean> validName = new MutableLiveData<>();
    private final MutableLiveData<Boolean> validEmail = new MutableLiveData<>();
    private final MutableLiveData<Boolean> validPassword = new MutableLiveData<>();
    private final MutableLiveData<Boolean> validCountry = new MutableLiveData<>();
    private EmailValidator emailValidator;
    private EmptyTextValidator emptyTextValidator;
    private SignUpRepo signUpRepo;
    private CountryRepo countryRepo;

    public SignUpViewModel(A1SApiInterface a1SApiInterface, Context context, A1SSharedPreference a1SSharedPreference,
                           A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        signUpRepo = new SignUpRepo(a1SApiInterface, a1SSharedPreference);
        countryRepo = new CountryRepo(a1SApiInterface, a1SDatabase.countryDao(), appExecutors, a1SSharedPreference);
        emailValidator = new EmailValidator(context);
        emptyTextValidator = new EmptyTextValidator(context);
    }

    /**
     * image is the photo as base64, or empty for none. The request also carries the stored
     * language and this device's push token.
     */
    public LiveData<Resource<User>> signUp(String name, String email, String password, String countryId, String image, String title) {
        return signUpRepo.attemptToSignUp(name, email, password, countryId, image,
                FirebaseInstanceId.getInstance().getToken(), title);
    }

    public LiveData<Resource<List<Country>>> getCountries() {
        return countryRepo.getCountries();
    }

    /**
     * countryId is the id of the country picked from the list, or null when none is picked.
     * Non-short-circuit & runs every check, so all errors show from one tap.
     */
    public boolean isValidInput(String name, String email, String password, String countryId) {
        return check(validName, emptyTextValidator.validate(name).isValid())
                & check(validEmail, emailValidator.validate(email).isValid())
                & check(validPassword, emptyTextValidator.validate(password).isValid())
                & check(validCountry, countryId != null && emptyTextValidator.validate(countryId).isValid());
    }

    private boolean check(MutableLiveData<Boolean> validity, boolean valid) {
        validity.setValue(valid);
        return valid;
    }

    public LiveData<Boolean> getValidName() {
        return validName;
    }

    public LiveData<Boolean> getValidEmail() {
        return validEmail;
    }

    public LiveData<Boolean> getValidPassword() {
        return validPassword;
    }

    public LiveData<Boolean> getValidCountry() {
        return validCountry;
    }
}
