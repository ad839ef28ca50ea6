/*
 * Connects the language screen to the data layer. changeLanguage forwards the code to a
 * ChangeLanguageRepo built from the API interface and shared preferences and returns its LiveData.
 * setLanguge writes a code straight into preferences without any request.
 */
package com.norbebex.africa2019.presentation.main.settings.language;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.change_language.ChangeLanguageRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class ChangeLanguageViewModel extends ViewModel {

    private ChangeLanguageRepo changeLanguageRepo;
    private A1SSharedPreference a1SSharedPreference;

    public ChangeLanguageViewModel(A1SApiInterface a1SApiInterface,
                                   A1SSharedPreference a1SSharedPreference) {
        this.changeLanguageRepo = new ChangeLanguageRepo(a1SApiInterface, a1SSharedPreference);
        this.a1SSharedPreference = a1SSharedPreference;

    }

    /**
     * Returns the repository's LiveData unchanged, so the caller observes request status and
     * result directly.
     */
    public LiveData<Resource<Object>> changeLanguage(String lang){
        return changeLanguageRepo.changeLanguage(lang);
    }

    public void setLanguge(String languge){
        a1SSharedPreference.saveLang(languge);
    }
}
