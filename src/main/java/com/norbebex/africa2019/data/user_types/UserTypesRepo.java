package com.norbebex.africa2019.data.user_types;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.UserType;

import java.util.List;

/**
 * Loads the user types a profile can take. Each call starts a new request with its own LiveData.
 */
public class UserTypesRepo {

    private A1SApiInterface a1SApiInterface;
    private A1SSharedPreference a1SSharedPreference;

    public UserTypesRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.a1SApiInterface = a1SApiInterface;
        this.a1SSharedPreference = a1SSharedPreference;
    }

    // setValue needs the main thread, so this must be called from it.
    public LiveData<Resource<List<UserType>>> getUserTypes(String lang) {
        MutableLiveData<Resource<List<UserType>>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.<List<UserType>>loading());
        a1SApiInterface.requestUserTypes(new BaseRequestBody(lang))
                .enqueue(new SimpleNetworkCallBack<List<UserType>>().with(liveData));
        return liveData;
    }
}
