/*
 * Supplies the calendar screen's data. A CalenderRepo built from the API interface and shared
 * preferences provides the calendar LiveData, and the same preferences provide the user's image.
 * Both getters are protected, so only code in this package or in a subclass can call them.
 */
package com.norbebex.africa2019.presentation.main.calender;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.calender.CalenderRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.SectionedDate;

import java.util.List;

public class CalenderViewModel extends ViewModel {

    private  CalenderRepo repo;
    private A1SSharedPreference a1SSharedPreference;

    public CalenderViewModel(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        // The repository is built here from the constructor arguments and shares the same
        // preference instance that is kept below.
        this.repo = new CalenderRepo(a1SSharedPreference, a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
    }

    protected LiveData<Resource<List<SectionedDate<CalenderItem>>>> getCalender() {
        // Passes the repository's result straight through, with no caching in this class.
        return repo.getCalender();
    }

    protected String getUserImage() {
        return a1SSharedPreference.getUserImage();
    }


}
