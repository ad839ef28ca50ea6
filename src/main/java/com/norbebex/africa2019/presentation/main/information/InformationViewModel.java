/*
 * Holds the information list as a resource with a status and republishes whatever the repository
 * emits. getInformation reuses a loading or successful value and starts a new request when nothing
 * is held or the last result was an error. requestInformation observes the repository's live data
 * with observeForever and copies each emission into the held live data.
 */
package com.norbebex.africa2019.presentation.main.information;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.information.InformationRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Information;

import java.util.List;

public class InformationViewModel extends ViewModel {

    private MutableLiveData<Resource<List<Information>>> mutableLiveData = new MutableLiveData<>();
    private InformationRepo repo;

    public InformationViewModel(A1SSharedPreference sharedPreference, A1SApiInterface a1SApiInterface) {
        // The repository is built from the shared preference and API interface passed in.
        repo = new InformationRepo(a1SApiInterface, sharedPreference);
    }

    public LiveData<Resource<List<Information>>> getInformation() {
        Resource<List<Information>> resource = mutableLiveData.getValue();
        if (resource != null) {
            switch (resource.status) {
                case CONNECTION_ERROR:
                case ERROR:
                    requestInformation();
                    break;
                case LOADING:
                case SUCCESS:
                    // Setting the held value again notifies active observers once more with the
                    // same resource.
                    mutableLiveData.setValue(resource);
                    break;
            }
        } else {
            requestInformation();
        }
        return mutableLiveData;
    }

    public void requestInformation() {
        // The observer has no lifecycle owner, so emissions reach the held live data even while
        // the fragment is stopped.
        repo.getInformation().observeForever(informationObserver);
    }

    private Observer<Resource<List<Information>>> informationObserver = new Observer<Resource<List<Information>>>() {
        @Override
        public void onChanged(Resource<List<Information>> listResource) {
            mutableLiveData.setValue(listResource);
        }
    };

}
