/*
 * Implements CountryDao over a RoomDatabase. insertCountries writes a list through one insertion
 * adapter inside a transaction. loadInBackground returns LiveData that reruns the SELECT whenever
 * the Country table is invalidated. The two methods share no state beyond the database, so the
 * LiveData learns of an insert through the invalidation tracker, not through this class.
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
import com.norbebex.africa2019.entities.Country;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class CountryDao_Impl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCountry;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // The entity's name maps to country_name and its image to country_image_file, so bind
        // index 2 is the name and index 3 the image.
        return "INSERT OR REPLACE INTO `Country`(`id`,`country_name`,`country_image_file`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
      }
    };
  }

  @Override
  public void insertCountries(List<Country> countries) {
    __db.beginTransaction();
    try {
      // Each country is inserted by its own statement execution. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction undoes the rows already written.
      __insertionAdapterOfCountry.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Country>> loadInBackground() {
    final String _sql = "SELECT * FROM Country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Country>>() {
      private Observer _observer;

      @Override
      protected List<Country> compute() {
        if (_observer == null) {
          // Registered on the first compute only, and weakly, so this field keeps it reachable. A
          // write to Country then triggers invalidate and a fresh compute.
          _observer = new Observer("Country") {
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
          final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country_name");
          final int _cursorIndexOfCountryImageFile = _cursor.getColumnIndexOrThrow("country_image_file");
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Country _item;
            // Built through the no-argument constructor and one setter per column; a NULL column
            // leaves a null field.
            _item = new Country();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfCountryName);
            _item.setName(_tmpName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfCountryImageFile);
            _item.setImage(_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the shared query back to Room's pool once the LiveData itself is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
