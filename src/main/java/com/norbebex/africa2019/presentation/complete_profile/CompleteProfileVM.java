/*
 * Turns the collected answers into one CompletedProfileRequestBody, adding the language and user
 * id from shared preferences, and passes it to a repository built from the API interface. It also
 * writes the completed-profile flag and reads the stored user type.
 */
package com.norbebex.africa2019.presentation.complete_profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.complete_your_profile.CompleteYourProfileRepo;
import com.norbebex.africa2019.data.complete_your_profile.model.CompletedProfileRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.AvailableDate;
import com.norbebex.africa2019.entities.User;

import java.util.ArrayList;

public class CompleteProfileVM extends ViewModel  {

    private CompleteYourProfileRepo completeYourProfileRepo;
    private A1SSharedPreference a1SSharedPreference;


    /**
     * The repository is built here from the API interface rather than injected, so each view model
     * has its own instance.
     */
    public CompleteProfileVM(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        completeYourProfileRepo = new CompleteYourProfileRepo(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }


    /**
     * Builds a fresh body on every call and returns the repository's LiveData directly, so a retry
     * asks the repository again. Both interestIds and industryId are set, and whichever one the
     * selection type did not fill stays null.
     */
    LiveData<Resource<User>> sendCompleteProfileData(String phoneNumber, ArrayList<String> interestIds, String industryId, ArrayList<AvailableDate> availableDates, String typeString) {
        CompletedProfileRequestBody completeModel = new CompletedProfileRequestBody();
        completeModel.setAvailableTimes(availableDates);
        completeModel.setIndustryId(industryId);
        completeModel.setInterestIds(interestIds);
        completeModel.setMobile(phoneNumber);
        completeModel.setLang(a1SSharedPreference.getLang());
        completeModel.setUserId(a1SSharedPreference.getUserId());
        completeModel.setTypeId(typeString);



        return completeYourProfileRepo.sendCompleteYourProfile(completeModel);
    }

    /**
     * Called by the activity only after the server reports success.
     */
    void completedProfile() {
        a1SSharedPreference.setCompletedProfile(true);
    }

    User.UserTypes getUserType() {
        return a1SSharedPreference.getUserType();
    }
}
