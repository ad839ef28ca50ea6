/*
 * Implements IndustryDao over a RoomDatabase. insertAll writes a list through one insertion
 * adapter in a single transaction. loadInBackground returns LiveData that reruns the SELECT each
 * time the Industry table is invalidated. The entity's title property is stored in the
 * industry_name column, both on write and on read.
 */
package com.norbebex.africa2019.data.db.daos;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;
import com.norbebex.africa2019.entities.Industry;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class IndustryDao_Impl implements IndustryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIndustry;

  public IndustryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndustry = new EntityInsertionAdapter<Industry>(__db) {
      @Override
      public String createQuery() {
        // Index 1 takes the id and index 2 the title, which lands in industry_name.
        return "INSERT OR REPLACE INTO `Industry`(`id`,`industry_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Industry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
      }
    };
  }

  @Override
  public void insertAll(List<Industry> industries) {
    // The whole list commits together. If one insert throws, endTransaction runs without the
    // success mark and rolls the earlier rows back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIndustry.insert(industries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Industry>> loadInBackground() {
    final String _sql = "SELECT * FROM Industry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Industry>>() {
      private Observer _observer;

      @Override
      protected List<Industry> compute() {
        if (_observer == null) {
          // Created on the first compute only and registered weakly, so this field is what keeps
          // it reachable while the LiveData lives.
          _observer = new Observer("Industry") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIndustryName = _cursor.getColumnIndexOrThrow("industry_name");
          final List<Industry> _result = new ArrayList<Industry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Industry _item;
            _item = new Industry();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            // Read back from industry_name into title, mirroring the bind above.
            _tmpTitle = _cursor.getString(_cursorIndexOfIndustryName);
            _item.setTitle(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to Room's pool when this LiveData is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
