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
import com.norbebex.africa2019.data.db.type_converters.PartnerListTypeConverter;
import com.norbebex.africa2019.entities.partners.Partner;
import com.norbebex.africa2019.entities.partners.PartnerCategory;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class PartnersDao_Impl implements PartnersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPartnerCategory;

  private final PartnerListTypeConverter __partnerListTypeConverter = new PartnerListTypeConverter();

  public PartnersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartnerCategory = new EntityInsertionAdapter<PartnerCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PartnerCategory`(`id`,`title`,`partnerList`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerCategory value) {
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
        final String _tmp;
        _tmp = __partnerListTypeConverter.convertFromPartners(value.getPartnerList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public void insertAll(List<PartnerCategory> partnerCategories) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartnerCategory.insert(partnerCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PartnerCategory>> loadInBackground() {
    final String _sql = "SELECT * FROM PartnerCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PartnerCategory>>() {
      private Observer _observer;

      @Override
      protected List<PartnerCategory> compute() {
        if (_observer == null) {
          _observer = new Observer("PartnerCategory") {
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
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfPartnerList = _cursor.getColumnIndexOrThrow("partnerList");
          final List<PartnerCategory> _result = new ArrayList<PartnerCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerCategory _item;
            _item = new PartnerCategory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final List<Partner> _tmpPartnerList;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPartnerList);
            _tmpPartnerList = __partnerListTypeConverter.convertToPartners(_tmp);
            _item.setPartnerList(_tmpPartnerList);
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
