/*
 * Implements EventDatesDao over a RoomDatabase. insertAll runs one insertion adapter per element
 * inside a transaction. loadInBackground returns LiveData that queries again when the EventDate
 * table is invalidated. Each row holds only an id and a date string, and either may be null.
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
import com.norbebex.africa2019.entities.EventDate;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class EventDatesDao_Impl implements EventDatesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEventDate;

  public EventDatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventDate = new EntityInsertionAdapter<EventDate>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes follow this column list, with id at 1 and date at 2. OR REPLACE lets a list
        // sent again overwrite rows that clash on a key.
        return "INSERT OR REPLACE INTO `EventDate`(`id`,`date`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventDate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
      }
    };
  }

  @Override
  public void insertAll(List<EventDate> eventDates) {
    // An exception from any single insert leaves the transaction unmarked, so endTransaction rolls
    // back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventDate.insert(eventDates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<EventDate>> loadInBackground() {
    final String _sql = "SELECT * FROM EventDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<EventDate>>() {
      private Observer _observer;

      @Override
      protected List<EventDate> compute() {
        if (_observer == null) {
          // Created once, on the first compute, and held only weakly by the tracker. This field
          // keeps it alive, so later writes still trigger invalidate.
          _observer = new Observer("EventDate") {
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
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          // Sized from the row count; with no stored dates the LiveData receives an empty list.
          final List<EventDate> _result = new ArrayList<EventDate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventDate _item;
            _item = new EventDate();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
