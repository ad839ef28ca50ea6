/*
 * Keeps the partner-category resource in a LiveData that outlives the fragment's view.
 * requestPartners takes a fresh LiveData from the repository and forwards its values into
 * liveData. getPartners uses the cached status to decide whether to request again.
 */
package com.norbebex.africa2019.presentation.main.partners;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.partners.PartnersRepo;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.partners.PartnerCategory;

import java.util.List;

public class PartnersViewModel extends ViewModel {
    private MutableLiveData<Resource<List<PartnerCategory>>> liveData = new MutableLiveData<>();
    private PartnersRepo partnersRepo;

    public PartnersViewModel(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        partnersRepo = new PartnersRepo(a1SApiInterface, a1SSharedPreference, a1SDatabase, appExecutors) ;
    }

    public LiveData<Resource<List<PartnerCategory>>> getPartners() {
        // A null value means no request yet. Error states trigger a new request, while loading and
        // success re-set the current value so observers receive it again.
        Resource<List<PartnerCategory>> value = liveData.getValue();
        if (value == null) {
            requestPartners();
        } else {
            switch (value.status) {
                case LOADING:
                    liveData.setValue(value);
                    break;
                case ERROR:
                case CONNECTION_ERROR:
                    requestPartners();
                    break;
                case SUCCESS:
                    liveData.setValue(value);
                    break;
            }
        }


        return liveData;
    }


    public void requestPartners() {
        // observeForever has no lifecycle owner, so forwarding continues regardless of the
        // fragment. Each call attaches the shared observer to the LiveData returned by that call.
        partnersRepo.getPartners().observeForever(partnersObserver);

    }

    private Observer<Resource<List<PartnerCategory>>> partnersObserver = new Observer<Resource<List<PartnerCategory>>>() {
        @Override
        public void onChanged(Resource<List<PartnerCategory>> listResource) {
            // Forwards every repository update unchanged, including loading and error states.
            liveData.setValue(listResource);
        }
    }
            ;

}
