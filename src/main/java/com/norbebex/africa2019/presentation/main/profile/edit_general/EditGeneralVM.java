package com.norbebex.africa2019.presentation.main.profile.edit_general;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.country.CountryRepo;
import com.norbebex.africa2019.data.db.daos.CountryDao;
import com.norbebex.africa2019.data.edit_general.EditGeneralRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.EditedImage;

import java.util.List;

/**
 * Sends the edited name, email, country and photo of the signed-in user, and loads the countries
 * to pick from.
 */
public class EditGeneralVM extends ViewModel {

    private EditGeneralRepo editGeneralRepo;
    private CountryRepo countryRepo;

    public EditGeneralVM(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference,
                         CountryDao countryDao, AppExecutors appExecutors) {
        editGeneralRepo = new EditGeneralRepo(a1SSharedPreference, a1SApiInterface);
        countryRepo = new CountryRepo(a1SApiInterface, countryDao, appExecutors, a1SSharedPreference);
    }

    /**
     * imageEncoded is the new photo as base64, or empty to keep the old one. On success the data
     * holds the stored photo's file name.
     */
    public LiveData<Resource<EditedImage>> editGeneral(String imageEncoded, String name, String email, String countryId) {
        return editGeneralRepo.editGeneral(imageEncoded, name, email, countryId);
    }

    public LiveData<Resource<List<Country>>> getCountries() {
        return countryRepo.getCountries();
    }
}
