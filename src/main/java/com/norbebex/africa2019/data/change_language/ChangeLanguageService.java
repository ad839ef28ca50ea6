/*
 * Enqueues language-change requests and sends every response into one MutableLiveData, which the
 * service creates once and returns from each call.
 */
package com.norbebex.africa2019.data.change_language;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.change_language.models.ChangeLanguageRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;

class ChangeLanguageService {
    private A1SApiInterface a1SApiInterface;

    /**
     * This LiveData is shared across calls, so a later response replaces an earlier one. A new
     * observer receives the last stored value first.
     */
    private MutableLiveData<Resource<Object>> mutableLiveData = new MutableLiveData<>();

    ChangeLanguageService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<Object>> changeLanguage(ChangeLanguageRequestBody requestBody) {
        a1SApiInterface.requestLanguageChange(requestBody).enqueue(new SimpleNetworkCallBack<Object>().with(mutableLiveData));
        return mutableLiveData;
    }
}
