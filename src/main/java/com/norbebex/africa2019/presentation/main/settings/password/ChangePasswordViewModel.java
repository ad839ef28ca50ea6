/*
 * Validates the three password inputs and starts the change request. Each check pushes a
 * ValidationResult into that field's LiveData, which the activity shows as errors. The boolean
 * results decide whether the request runs. The context builds the empty-text validator and
 * supplies the mismatch message.
 */
package com.norbebex.africa2019.presentation.main.settings.password;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.change_password.ChangePasswordRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.domain.validators.EmptyTextValidator;
import com.norbebex.africa2019.domain.validators.ValidationResult;

public class ChangePasswordViewModel extends ViewModel {

    private Context context;
    private ChangePasswordRepo changePasswordRepo;
    /**
     * One LiveData per field. setValue must run on the main thread, so validation has to be called
     * from the UI thread.
     */
    private MutableLiveData<ValidationResult> currentPassValidationResultLiveData = new MutableLiveData<>();
    private EmptyTextValidator emptyTextValidator;
    private MutableLiveData<ValidationResult> newPasswordValidationResultLiveData = new MutableLiveData<>();
    private MutableLiveData<ValidationResult> confirmPasswordValidationLiveData = new MutableLiveData<>();

    public ChangePasswordViewModel(Context context, A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.context = context;
        this.changePasswordRepo = new ChangePasswordRepo(a1SApiInterface, a1SSharedPreference);

        this.emptyTextValidator = new EmptyTextValidator(context);
    }

    public LiveData<Resource<Object>> changePassword(String currentPass, String newPass) {
        return changePasswordRepo.changePassword(currentPass, newPass);
    }

    /**
     * Example: current "" with new "abc" and confirm "abd" gives false & false. The current field
     * gets the validator's error, and the confirm field gets the mismatch message.
     */
    public boolean isValid(String currentPass, String newPass, String confirmPass) {
        // non-short-circuit so every field is validated and reports its error
        return validcurrentPass(currentPass)
                & validPass(newPass, confirmPass);
    }

    private boolean validPass(String newPass, String confirmPass) {
        ValidationResult newPassValidationResult = emptyTextValidator.validate(newPass);
        ValidationResult confirmPassValidationResult = emptyTextValidator.validate(confirmPass);

        // The mismatch check runs only when both inputs pass emptyTextValidator.
        if (newPassValidationResult.isValid() &&
                confirmPassValidationResult.isValid()) {
            newPasswordValidationResultLiveData.setValue(newPassValidationResult);

            // Exact, case-sensitive comparison, so "Abc" and "abc" count as a mismatch.
            if (!newPass.equals(confirmPass)) {
                // Reuses the empty-check result object and turns it into a mismatch error for the
                // confirm field.
                confirmPassValidationResult.setValid(false);
                confirmPassValidationResult.setMsg(context.getResources().getString(R.string.validation_not_match));
                confirmPasswordValidationLiveData.setValue(confirmPassValidationResult);
                return false;
            } else {
                // A matching confirm value publishes the passing result, which clears any earlier
                // mismatch error on that field.
                confirmPasswordValidationLiveData.setValue(confirmPassValidationResult);
                return true;
            }
        } else {
            // If either input fails, both results are published and the mismatch check is skipped.
            // For example, new "abc" with an empty confirm shows only the validator's error on the
            // confirm field.
            newPasswordValidationResultLiveData.setValue(newPassValidationResult);
            confirmPasswordValidationLiveData.setValue(confirmPassValidationResult);
            return false;
        }
    }


    private boolean validcurrentPass(String currentPass) {
        ValidationResult validationResult = emptyTextValidator.validate(currentPass);
        // Published even when valid, so an earlier error on the current-password field is cleared.
        currentPassValidationResultLiveData.setValue(validationResult);
        return validationResult.isValid();
    }

    public MutableLiveData<ValidationResult> getcurrentPassValidationResultLiveData() {
        return currentPassValidationResultLiveData;
    }

    public MutableLiveData<ValidationResult> getNewPasswordValidationResultLiveData() {
        return newPasswordValidationResultLiveData;
    }

    public MutableLiveData<ValidationResult> getConfirmPasswordValidationLiveData() {
        return confirmPasswordValidationLiveData;
    }
}
