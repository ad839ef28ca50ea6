/*
 * Supplies the user-type list to the fragment. A repository built from the API client and the
 * shared preferences does the loading, and each call to getUserTypes passes the language currently
 * stored in the preferences.
 */
package com.norbebex.africa2019.presentation.complete_profile.users_types;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.user_types.UserTypesRepo;
import com.norbebex.africa2019.entities.UserType;

import java.util.List;

public class UserTypesVM extends ViewModel {

    private UserTypesRepo userTypesRepo;
    private A1SSharedPreference a1SSharedPreference;

    public UserTypesVM(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        userTypesRepo = new UserTypesRepo(a1SApiInterface, a1SSharedPreference);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    LiveData<Resource<List<UserType>>> getUserTypes() {
        // The language is read on every call, so a retry picks up a changed setting.
        return userTypesRepo.getUserTypes(a1SSharedPreference.getLang());
    }
}
