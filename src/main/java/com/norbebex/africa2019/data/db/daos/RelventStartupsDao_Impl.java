package com.norbebex.africa2019.data.db.daos;

import android.arch.persistence.room.RoomDatabase;
import java.lang.SuppressWarnings;

@SuppressWarnings("unchecked")
public class RelventStartupsDao_Impl implements RelventStartupsDao {
  private final RoomDatabase __db;

  public RelventStartupsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
