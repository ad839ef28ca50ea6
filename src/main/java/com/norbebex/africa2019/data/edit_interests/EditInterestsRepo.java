/*
 * Saves the user's interest selection. It builds a request from the stored language and user id,
 * the chosen industry id and the interest ids, sends it through EditInterestsService, and returns
 * LiveData for the result.
 */
package com.norbebex.africa2019.data.edit_interests;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.edit_interests.models.EditInterestsRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;

import java.util.List;

public class EditInterestsRepo {

    private EditInterestsService service;
    private A1SSharedPreference a1SSharedPreference;


    public EditInterestsRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        service = new EditInterestsService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    public LiveData<Resource<Object>> editInterests(List<String> interestsIds, String industryId) {
        // The body takes industryId before interestIds, the reverse of this method's parameter
        // order.
        MutableLiveData<Resource<Object>> liveData = service.requestEditInterests(new EditInterestsRequestBody(
                a1SSharedPreference.getLang(),
                a1SSharedPreference.getUserId(),
                industryId,
                interestsIds
        ));
        // Loading is posted so observers can show progress; postValue may be called from any
        // thread.
        liveData.postValue(Resource.loading());
        return liveData;
    }
}
