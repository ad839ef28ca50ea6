/*
 * Passes an interests edit from the activity to EditInterestsRepo and hands back the repository's
 * LiveData of the request status. The repository is built from the API interface and shared
 * preferences that the factory supplies.
 */
package com.norbebex.africa2019.presentation.main.profile.edit_interests;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.edit_interests.EditInterestsRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

import java.util.List;

public class EditInterestsVM extends ViewModel {

    private EditInterestsRepo repo;
    private A1SSharedPreference a1SSharedPreference;

    public EditInterestsVM(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        repo = new EditInterestsRepo(a1SApiInterface, a1SSharedPreference);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    /**
     * Callers fill one argument and leave the other null: a list of ids for multi selection, or
     * one industry id for single selection.
     */
    LiveData<Resource<Object>> editInterests(List<String> interestsIds, String industryId) {
        return repo.editInterests(interestsIds, industryId);
    }
}
