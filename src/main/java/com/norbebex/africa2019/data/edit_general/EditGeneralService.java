/*
 * Sends the general-profile edit request through the API interface and returns LiveData for its
 * EditedImage result.
 */
package com.norbebex.africa2019.data.edit_general;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.edit_general.models.EditGeneralRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.EditedImage;

public class EditGeneralService {

    private A1SApiInterface a1SApiInterface;

    EditGeneralService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<EditedImage>> editGeneral(EditGeneralRequestBody requestBody) {
        MutableLiveData<Resource<EditedImage>> liveData = new MutableLiveData<>();
        // The call is enqueued asynchronously; the returned LiveData is empty until the callback
        // built with with(liveData) publishes into it, and a new instance per call keeps requests
        // apart.
        a1SApiInterface.requestEditGeneral(requestBody)
                .enqueue(new SimpleNetworkCallBack<EditedImage>().with(liveData));
        return liveData;
    }

}
