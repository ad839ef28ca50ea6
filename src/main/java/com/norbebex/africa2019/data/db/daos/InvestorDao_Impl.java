/*
 * Implements InvestorDao over a RoomDatabase, storing each Investor as one row of twelve columns.
 * The constructor builds an insertion adapter and a reusable UPDATE for the favourite column. One
 * IndustryTypeConverter turns the interest list into a single string on write and back into a list
 * on read. insertAll and updateFavorite each run inside their own transaction. loadInBackground
 * returns LiveData that queries again whenever the Investor table is invalidated, so a favourite
 * change or a new insert reaches active observers without further calls.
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
import com.norbebex.africa2019.data.db.type_converters.IndustryTypeConverter;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Investor;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class InvestorDao_Impl implements InvestorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInvestor;

  /**
   * One converter instance serves both the insert bind and the read mapping. The stored
   * interestList format is therefore whatever this converter writes and reads back.
   */
  private final IndustryTypeConverter __industryTypeConverter = new IndustryTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  public InvestorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvestor = new EntityInsertionAdapter<Investor>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders in this column order set the bind indexes below, from id at 1 to
        // totalNumberPage at 12.
        return "INSERT OR REPLACE INTO `Investor`(`id`,`name`,`title`,`image`,`email`,`bio`,`countryId`,`interestList`,`favourite`,`company`,`type`,`totalNumberPage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Investor value) {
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
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getBio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBio());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryId());
        }
        final String _tmp;
        // The interest list goes through the converter first, and a null result from it is stored
        // as SQL NULL at index 8.
        _tmp = __industryTypeConverter.convertFromIndustries(value.getInterestList());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getFavourite() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFavourite());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCompany());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        // totalNumberPage is a primitive int, so it has no null branch; it is always bound,
        // widened to long.
        stmt.bindLong(12, value.getTotalNumberPage());
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Favourite binds at index 1 and id at 2, matching the SET-then-WHERE order of this SQL.
        final String _query = "UPDATE Investor SET favourite = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Investor> investors) {
    __db.beginTransaction();
    try {
      // The prepared insert runs once per investor. A failure leaves the transaction unmarked, and
      // endTransaction rolls back the whole list.
      __insertionAdapterOfInvestor.insert(investors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(String id, String favourite) {
    // Borrowed from the shared statement; the release in finally returns it even if binding or
    // executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (favourite == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, favourite);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // An id that matches no row updates nothing and raises no error. A changed row invalidates
      // Investor for any active loadInBackground LiveData, which then recomputes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Investor>> loadInBackground() {
    final String _sql = "SELECT * FROM Investor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Investor>>() {
      private Observer _observer;

      @Override
      protected List<Investor> compute() {
        // Created only on the first compute and held weakly by the tracker, so this field keeps it
        // alive for the life of the LiveData.
        if (_observer == null) {
          _observer = new Observer("Investor") {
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
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
          final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("countryId");
          final int _cursorIndexOfInterestList = _cursor.getColumnIndexOrThrow("interestList");
          final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
          final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfTotalNumberPage = _cursor.getColumnIndexOrThrow("totalNumberPage");
          // Presized from the row count; an empty table gives an empty list.
          final List<Investor> _result = new ArrayList<Investor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Investor _item;
            _item = new Investor();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpBio;
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
            _item.setBio(_tmpBio);
            final String _tmpCountryId;
            _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            _item.setCountryId(_tmpCountryId);
            final List<Industry> _tmpInterestList;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfInterestList);
            // The stored string is turned back into a list of Industry by the same converter that
            // wrote it.
            _tmpInterestList = __industryTypeConverter.convertToIndustries(_tmp);
            _item.setInterestList(_tmpInterestList);
            final String _tmpFavourite;
            _tmpFavourite = _cursor.getString(_cursorIndexOfFavourite);
            _item.setFavourite(_tmpFavourite);
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            _item.setCompany(_tmpCompany);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpTotalNumberPage;
            // Read with getInt to match the int field that the insert bound with bindLong.
            _tmpTotalNumberPage = _cursor.getInt(_cursorIndexOfTotalNumberPage);
            _item.setTotalNumberPage(_tmpTotalNumberPage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a missing column or an exception from the converter does not leak
          // the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query back to Room's pool once the LiveData is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
