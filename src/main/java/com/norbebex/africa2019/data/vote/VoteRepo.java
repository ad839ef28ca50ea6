/*
 * Builds request bodies from the language and user id held in A1SSharedPreference, hands them to a
 * VoteService, and returns LiveData that callers observe for Resource results. vote returns the
 * service's own LiveData after marking it loading. getVoteStartups relays the service result
 * through one MediatorLiveData kept for the life of the repo, so every caller of getVoteStartups
 * observes the same object.
 */
package com.norbebex.africa2019.data.vote;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.vote.models.VoteRequestBody;
import com.norbebex.africa2019.data.vote.models.VoteStartupsRequestBody;
import com.norbebex.africa2019.entities.VoteStartup;

import java.util.List;

public class VoteRepo {
    private VoteService voteService;
    private A1SSharedPreference a1SSharedPreference;

    public VoteRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.voteService = new VoteService(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    /**
     * isYes is sent unchanged as the vote field of the body. The loading value is set with
     * setValue, so this method must run on the main thread, as LiveData requires.
     */
    public LiveData<Resource<Object>> vote(String startupId, String isYes){
        VoteRequestBody requestBody = new VoteRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId(), startupId, isYes);
        MutableLiveData<Resource<Object>> vote = voteService.vote(requestBody);
        vote.setValue(Resource.loading());
        return vote;
    }

    /**
     * Shared across calls: each getVoteStartups call adds a new source to this same mediator, so
     * observers from earlier calls also receive later results.
     */
    private MediatorLiveData<Resource<List<VoteStartup>>> voteStartupsMediator = new MediatorLiveData<>();
    public LiveData<Resource<List<VoteStartup>>> getVoteStartups(){
        VoteStartupsRequestBody requestBody = new VoteStartupsRequestBody(a1SSharedPreference.getLang(), a1SSharedPreference.getUserId());
        final MutableLiveData<Resource<List<VoteStartup>>> serviceSource = voteService.requestVoteStartups(requestBody);
        // Loading is set before the source is attached so observers see it before any result.
        voteStartupsMediator.setValue(Resource.loading());
        voteStartupsMediator.addSource(serviceSource, new Observer<Resource<List<VoteStartup>>>() {
            @Override
            public void onChanged(Resource<List<VoteStartup>> listResource) {
                // Removing the source on its first value makes each request feed the mediator
                // once; any later change to that service LiveData is ignored.
                voteStartupsMediator.removeSource(serviceSource);
                voteStartupsMediator.setValue(listResource);
            }
        });
        return voteStartupsMediator;
    }

}
