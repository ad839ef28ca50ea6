/*
 * Gives the interest-picking screen a LiveData of industries wrapped in Resource status values.
 * The constructor builds one IndustriesRepo from the injected API, preferences, the database's
 * industry DAO and executors, and getIndustries hands back whatever LiveData that repo's
 * getInterests returns.
 */
package com.norbebex.africa2019.presentation.complete_profile.pick_interests;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.industries.IndustriesRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Industry;

import java.util.List;

public class PickInterestVM extends ViewModel {

    private IndustriesRepo industriesRepo;
    private A1SSharedPreference a1SSharedPreference;


    public PickInterestVM(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        this.industriesRepo = new IndustriesRepo(a1SApiInterface, a1SSharedPreference,a1SDatabase.industryDao(), appExecutors);
        this.a1SSharedPreference = a1SSharedPreference;

    }

    /**
     * Package-private, so only classes in this package, such as the fragment, call it; every call
     * goes to the same repo instance.
     */
    LiveData<Resource<List<Industry>>> getIndustries() {
        return industriesRepo.getInterests();
    }
}
