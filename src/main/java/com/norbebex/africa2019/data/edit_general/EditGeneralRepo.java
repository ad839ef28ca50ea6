/*
 * Submits the user's general profile edit (encoded image, name, email and country) together with
 * the stored language and user id. It returns LiveData that starts in the loading state and later
 * carries the EditedImage result from the network callback.
 */
package com.norbebex.africa2019.data.edit_general;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.edit_general.models.EditGeneralRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.EditedImage;

public class EditGeneralRepo {

    private EditGeneralService service;
    private A1SSharedPreference a1SSharedPreference;


    public EditGeneralRepo(A1SSharedPreference a1SSharedPreference, A1SApiInterface a1SApiInterface) {
        this.a1SSharedPreference = a1SSharedPreference;
        service = new EditGeneralService(a1SApiInterface);
    }

    public LiveData<Resource<EditedImage>> editGeneral(String imageEncoded,String name,String mail,String country) {
        // The request body takes email before name, the reverse of this method's parameters, so
        // mail and name are passed in swapped order here to land in the right fields.
        MutableLiveData<Resource<EditedImage>> liveData = service.editGeneral(new EditGeneralRequestBody(
                a1SSharedPreference.getLang(),
                a1SSharedPreference.getUserId(),
                imageEncoded, mail, name, country
        ));
        // setValue sets loading synchronously, so this method must be called on the main thread.
        liveData.setValue(Resource.loading());
        return liveData;
    }
}
