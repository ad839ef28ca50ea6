package com.norbebex.africa2019.data.db.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.norbebex.africa2019.entities.partners.PartnerCategory;

import java.util.List;

@Dao
public interface PartnersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PartnerCategory> partnerCategories);

    @Query("SELECT * FROM PartnerCategory")
    LiveData<List<PartnerCategory>> loadInBackground();
}
