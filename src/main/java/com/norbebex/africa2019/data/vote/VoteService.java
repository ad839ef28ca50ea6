/*
 * Turns request bodies into enqueued A1SApiInterface calls, each bound through
 * SimpleNetworkCallBack.with to a fresh MutableLiveData. That LiveData is returned at once, before
 * any response, and stays unset until the callback fills it, which is why VoteRepo puts a loading
 * value in front of it.
 */
package com.norbebex.africa2019.data.vote;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.vote.models.VoteRequestBody;
import com.norbebex.africa2019.data.vote.models.VoteStartupsRequestBody;
import com.norbebex.africa2019.entities.VoteStartup;

import java.util.List;

class VoteService {
    private A1SApiInterface a1SApiInterface;

    VoteService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<Object>> vote(VoteRequestBody requestBody) {
        MutableLiveData<Resource<Object>> resourceMutableLiveData = new MutableLiveData<>();
        // enqueue does not block, so the caller gets the LiveData right away and one vote never
        // shares its LiveData with another.
        a1SApiInterface.requestVote(requestBody).enqueue(new SimpleNetworkCallBack<>().with(resourceMutableLiveData));
        return resourceMutableLiveData;
    }

    MutableLiveData<Resource<List<VoteStartup>>> requestVoteStartups(VoteStartupsRequestBody requestBody) {
        MutableLiveData<Resource<List<VoteStartup>>> mutableLiveData = new MutableLiveData<>();
        a1SApiInterface.requestVoteStartups(requestBody).enqueue(new SimpleNetworkCallBack<>().with(mutableLiveData));
        return mutableLiveData;
    }
}
