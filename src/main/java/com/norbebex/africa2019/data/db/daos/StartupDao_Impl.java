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
import com.norbebex.africa2019.entities.Startup;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class StartupDao_Impl implements StartupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStartup;

  private final IndustryTypeConverter __industryTypeConverter = new IndustryTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  public StartupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStartup = new EntityInsertionAdapter<Startup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Startup`(`id`,`name`,`cover`,`image`,`email`,`bio`,`countryId`,`rate`,`favourite`,`industry`,`facebook`,`twitter`,`website`,`company`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Startup value) {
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
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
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
        if (value.getRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRate());
        }
        if (value.getFavourite() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFavourite());
        }
        final String _tmp;
        _tmp = __industryTypeConverter.convertFromIndustry(value.getIndustry());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getFacebook() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFacebook());
        }
        if (value.getTwitter() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTwitter());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWebsite());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCompany());
        }
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Startup SET favourite = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Startup> startups) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartup.insert(startups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(String id, String favourite) {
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Startup>> loadInBackground() {
    final String _sql = "SELECT * FROM Startup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Startup>>() {
      private Observer _observer;

      @Override
      protected List<Startup> compute() {
        if (_observer == null) {
          _observer = new Observer("Startup") {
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
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
          final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("countryId");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
          final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
          final int _cursorIndexOfFacebook = _cursor.getColumnIndexOrThrow("facebook");
          final int _cursorIndexOfTwitter = _cursor.getColumnIndexOrThrow("twitter");
          final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
          final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
          final List<Startup> _result = new ArrayList<Startup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Startup _item;
            _item = new Startup();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _item.setCover(_tmpCover);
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
            final String _tmpRate;
            _tmpRate = _cursor.getString(_cursorIndexOfRate);
            _item.setRate(_tmpRate);
            final String _tmpFavourite;
            _tmpFavourite = _cursor.getString(_cursorIndexOfFavourite);
            _item.setFavourite(_tmpFavourite);
            final Industry _tmpIndustry;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIndustry);
            _tmpIndustry = __industryTypeConverter.convertToIndustry(_tmp);
            _item.setIndustry(_tmpIndustry);
            final String _tmpFacebook;
            _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            _item.setFacebook(_tmpFacebook);
            final String _tmpTwitter;
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
            _item.setTwitter(_tmpTwitter);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            _item.setWebsite(_tmpWebsite);
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            _item.setCompany(_tmpCompany);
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
