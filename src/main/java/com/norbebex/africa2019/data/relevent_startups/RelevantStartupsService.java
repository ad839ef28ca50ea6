/*
 * Enqueues the relevant-startups API call with a SimpleNetworkCallBack bound to a fresh LiveData
 * and returns that LiveData, so each request has its own result holder.
 */
package com.norbebex.africa2019.data.relevent_startups;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.relevent_startups.models.RelevantStartupRequestBody;
import com.norbebex.africa2019.entities.Startup;

import java.util.List;

public class RelevantStartupsService {

    private A1SApiInterface a1SApiInterface;

    public RelevantStartupsService(A1SApiInterface a1SApiInterface)
    {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Package-private, so only classes in this package, such as RelevantStartupsRepo, can call it
     * even though the class is public.
     */
    MutableLiveData<Resource<List<Startup>>> requestReleventStartups(RelevantStartupRequestBody requestBody)
    {
        MutableLiveData<Resource<List<Startup>>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestRelevantStartups(requestBody)
                .enqueue(new SimpleNetworkCallBack<List<Startup>>().with(mutableLiveData));
        return mutableLiveData;
    }

}
