/*
 * Implements AgendaDao against a RoomDatabase. The constructor builds one insertion adapter and
 * one reusable UPDATE statement, which insertAll and updateAddedToCalendar then borrow. Each write
 * runs in its own transaction, so a failure part way rolls the whole call back. loadInBackground
 * returns LiveData whose compute step runs the SELECT and maps each row to an AgendaItemDb. It
 * also registers an observer on the AgendaItemDb table, so later writes to that table refresh any
 * active observers.
 */
package com.norbebex.africa2019.data.db.daos;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;
import com.norbebex.africa2019.entities.AgendaItemDb;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class AgendaDao_Impl implements AgendaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAgendaItemDb;

  /**
   * One compiled UPDATE shared across calls; updateAddedToCalendar acquires it and hands it back
   * after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAddedToCalendar;

  public AgendaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgendaItemDb = new EntityInsertionAdapter<AgendaItemDb>(__db) {
      @Override
      public String createQuery() {
        // This column list fixes the bind indexes below, from dayId at 1 to date at 8. OR REPLACE
        // overwrites a row that clashes on a key instead of failing the batch.
        return "INSERT OR REPLACE INTO `AgendaItemDb`(`dayId`,`id`,`title`,`timeFrom`,`timeTo`,`trackId`,`addedToCalender`,`date`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgendaItemDb value) {
        // Every column is a nullable string, so a null getter result is bound as SQL NULL rather
        // than passed to bindString.
        if (value.getDayId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDayId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getTimeFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeFrom());
        }
        if (value.getTimeTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeTo());
        }
        if (value.getTrackId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrackId());
        }
        if (value.getAddedToCalender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddedToCalender());
        }
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
      }
    };
    this.__preparedStmtOfUpdateAddedToCalendar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AgendaItemDb SET addedToCalender = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<AgendaItemDb> agendaItemDbs) {
    // insert runs the statement once per element. endTransaction without setTransactionSuccessful
    // rolls back, so one failing row undoes the whole list. An empty list commits with nothing
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAgendaItemDb.insert(agendaItemDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAddedToCalendar(String id, String value) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAddedToCalendar.acquire();
    __db.beginTransaction();
    try {
      // SET precedes WHERE in the SQL, so the value binds at index 1 and the id at 2. With id "a"
      // and value "b", this sets addedToCalender to 'b' where id is 'a'. An id matching no row
      // changes nothing and raises no error.
      int _argIndex = 1;
      if (value == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, value);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement comes back even
      // when binding or executing throws.
      __preparedStmtOfUpdateAddedToCalendar.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AgendaItemDb>> loadInBackground() {
    final String _sql = "SELECT * FROM AgendaItemDb";
    // Acquired once per returned LiveData and reused on every recompute; finalize returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AgendaItemDb>>() {
      private Observer _observer;

      @Override
      protected List<AgendaItemDb> compute() {
        // Created on the first compute only. The tracker holds it weakly, so this field keeps it
        // alive while the LiveData lives.
        if (_observer == null) {
          _observer = new Observer("AgendaItemDb") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("dayId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfTimeFrom = _cursor.getColumnIndexOrThrow("timeFrom");
          final int _cursorIndexOfTimeTo = _cursor.getColumnIndexOrThrow("timeTo");
          final int _cursorIndexOfTrackId = _cursor.getColumnIndexOrThrow("trackId");
          final int _cursorIndexOfAddedToCalender = _cursor.getColumnIndexOrThrow("addedToCalender");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          // Presized from the row count; an empty table yields an empty list, not null.
          final List<AgendaItemDb> _result = new ArrayList<AgendaItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AgendaItemDb _item;
            final String _tmpDayId;
            _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTimeFrom;
            _tmpTimeFrom = _cursor.getString(_cursorIndexOfTimeFrom);
            final String _tmpTimeTo;
            _tmpTimeTo = _cursor.getString(_cursorIndexOfTimeTo);
            final String _tmpTrackId;
            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            final String _tmpAddedToCalender;
            _tmpAddedToCalender = _cursor.getString(_cursorIndexOfAddedToCalender);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            // The constructor takes id first and dayId last, unlike the column order read above,
            // so each argument must be matched by name, not by position.
            _item = new AgendaItemDb(_tmpId,_tmpTitle,_tmpTimeFrom,_tmpTimeTo,_tmpTrackId,_tmpAddedToCalender,_tmpDate,_tmpDayId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a throw from getColumnIndexOrThrow does not leak the cursor.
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
