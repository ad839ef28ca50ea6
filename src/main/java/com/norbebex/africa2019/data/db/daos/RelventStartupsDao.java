package com.norbebex.africa2019.data.db.daos;

import android.arch.persistence.room.Dao;

@Dao
public interface RelventStartupsDao {
}
