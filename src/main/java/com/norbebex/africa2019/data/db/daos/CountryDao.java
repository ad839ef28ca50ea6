/*
 * Declares the Room queries on the Country table: a list insert that replaces rows clashing on a
 * key, and a LiveData read of every row.
 */
package com.norbebex.africa2019.data.db.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.norbebex.africa2019.entities.Country;

import java.util.List;

@Dao
public interface CountryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCountries(List<Country> countries);

    @Query("SELECT * FROM Country")
    LiveData<List<Country>> loadInBackground();
}
