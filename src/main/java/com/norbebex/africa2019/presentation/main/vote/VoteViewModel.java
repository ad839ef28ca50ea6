/*
 * Keeps the vote list in a MutableLiveData that outlives the fragment's view, fed from VoteRepo.
 * getVoteStartups uses the current status to decide whether to request. requestVoteStartups
 * subscribes voteStartupObserver to the repo's LiveData, and that observer copies every emission
 * into voteStartupsLiveData. voteYes and voteNo hand the repo's vote LiveData straight back to the
 * caller, which observes the outcome itself.
 */
package com.norbebex.africa2019.presentation.main.vote;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.vote.VoteRepo;
import com.norbebex.africa2019.entities.VoteStartup;

import java.util.List;

public class VoteViewModel extends ViewModel {

    private VoteRepo voteRepo;
    /**
     * The single instance returned by every getVoteStartups call, so the fragment's retry never
     * needs a new observer.
     */
    private MutableLiveData<Resource<List<VoteStartup>>> voteStartupsLiveData = new MutableLiveData<>();

    public VoteViewModel(A1SApiInterface a1SApiInterface,
                         A1SSharedPreference a1SSharedPreference,
                         A1SDatabase a1SDatabase,
                         AppExecutors appExecutors) {
        this.voteRepo = new VoteRepo(a1SApiInterface, a1SSharedPreference);
    }

    // Requests again only when nothing was loaded yet or the last request failed
    LiveData<Resource<List<VoteStartup>>> getVoteStartups() {
        Resource<List<VoteStartup>> resources = voteStartupsLiveData.getValue();
        if (resources != null) {
            switch (resources.status) {
                case CONNECTION_ERROR:
                case ERROR:
                    requestVoteStartups();
                    break;

                case LOADING:
                case SUCCESS:
                    // Setting the same value again re-delivers it to observers; while LOADING no
                    // second request is started.
                    voteStartupsLiveData.setValue(resources);
                    break;
            }
        } else {
            requestVoteStartups();
        }
        return voteStartupsLiveData;
    }

    public void requestVoteStartups() {
        // observeForever is used because a ViewModel has no lifecycle owner; emissions are copied
        // into voteStartupsLiveData by voteStartupObserver.
        voteRepo.getVoteStartups().observeForever(voteStartupObserver);
    }

    Observer<Resource<List<VoteStartup>>> voteStartupObserver = new Observer<Resource<List<VoteStartup>>>() {
        @Override
        public void onChanged(@Nullable Resource<List<VoteStartup>> listResource) {
            // setValue must run on the main thread, so the repo's LiveData is expected to emit
            // there.
            voteStartupsLiveData.setValue(listResource);
        }
    };

    LiveData<Resource<Object>> voteYes(String startupID) {
        // The vote is sent as the string "1" for yes; voteNo sends "0".
        return voteRepo.vote(startupID, "1");
    }

    LiveData<Resource<Object>> voteNo(String startupID) {
        return voteRepo.vote(startupID, "0");
    }
}
