package com.norbebex.africa2019.data.db.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.norbebex.africa2019.entities.Startup;

import java.util.List;

@Dao
public interface StartupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Startup> startups);

    @Query("SELECT * FROM Startup")
    LiveData<List<Startup>> loadInBackground();

    @Query("UPDATE Startup SET favourite = :favourite WHERE id = :id")
    void updateFavorite(String id, String favourite);
}
