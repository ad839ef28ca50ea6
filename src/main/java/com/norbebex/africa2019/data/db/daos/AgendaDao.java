/*
 * Declares the Room queries on the AgendaItemDb table: a bulk insert that replaces rows clashing
 * on a key, a LiveData read of every row, and a change to one row's addedToCalender value chosen
 * by id.
 */
package com.norbebex.africa2019.data.db.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.norbebex.africa2019.entities.AgendaItemDb;

import java.util.List;

@Dao
public interface AgendaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AgendaItemDb> agendaItemDbs);

    @Query("SELECT * FROM AgendaItemDb")
    LiveData<List<AgendaItemDb>> loadInBackground();

    @Query("UPDATE AgendaItemDb SET addedToCalender = :value WHERE id = :id")
    void updateAddedToCalendar(String id, String value);
}
