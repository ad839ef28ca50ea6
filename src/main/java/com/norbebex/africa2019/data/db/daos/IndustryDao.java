/*
 * Declares the Room queries on the Industry table: a list insert that replaces rows clashing on a
 * key, and a LiveData read of all stored industries.
 */
package com.norbebex.africa2019.data.db.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.norbebex.africa2019.entities.Industry;

import java.util.List;

@Dao
public interface IndustryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Industry> industries);

    @Query("SELECT * FROM Industry")
    LiveData<List<Industry>> loadInBackground();
}
