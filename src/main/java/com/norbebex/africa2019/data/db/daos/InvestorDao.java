/*
 * Declares the Room queries on the Investor table: a list insert that replaces rows clashing on a
 * key, a LiveData read of every investor, and an update that sets one investor's favourite value
 * by id.
 */
package com.norbebex.africa2019.data.db.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.norbebex.africa2019.entities.Investor;

import java.util.List;

@Dao
public interface InvestorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Investor> investors);

    @Query("SELECT * FROM Investor")
    LiveData<List<Investor>> loadInBackground();

    @Query("UPDATE Investor SET favourite = :favourite WHERE id = :id")
    void updateFavorite(String id, String favourite);
}
