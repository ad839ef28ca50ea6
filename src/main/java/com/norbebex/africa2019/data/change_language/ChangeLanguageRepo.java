/*
 * Sends a language change for the stored user and returns the service's LiveData after marking it
 * loading. The new language comes from the caller, and only the user id is read from
 * A1SSharedPreference. Nothing here writes the new language back to preferences.
 */
package com.norbebex.africa2019.data.change_language;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.change_language.models.ChangeLanguageRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

public class ChangeLanguageRepo {
    private A1SSharedPreference a1SSharedPreference;
    private ChangeLanguageService changeLanguageService;

    public ChangeLanguageRepo(A1SApiInterface a1SApiInterface,
                              A1SSharedPreference a1SSharedPreference) {
        this.changeLanguageService = new ChangeLanguageService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<Object>> changeLanguage(String lang) {
        ChangeLanguageRequestBody changeLanguageRequestBody = new ChangeLanguageRequestBody(lang, a1SSharedPreference.getUserId());
        MutableLiveData<Resource<Object>> resourceMutableLiveData = changeLanguageService.changeLanguage(changeLanguageRequestBody);
        // Loading is set after the request is enqueued, on the same LiveData that the callback
        // fills later. setValue needs the main thread.
        resourceMutableLiveData.setValue(Resource.loading());
        return resourceMutableLiveData;
    }
}
