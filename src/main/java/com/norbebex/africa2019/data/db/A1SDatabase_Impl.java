/*
 * Defines the concrete Room database over eight tables: Country, Investor, Industry, EventDate,
 * Startup, AgendaItemDb, PartnerCategory and RelevantStartup. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates these tables and is handed to the
 * configured SQLite helper factory. createInvalidationTracker watches the same eight table names,
 * so queries on them can be told when data changes. clearAllTables empties every table in one
 * transaction and then compacts the file. The DAO getters build each DAO lazily, once per database
 * instance, with double-checked locking on this object.
 */
package com.norbebex.africa2019.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.norbebex.africa2019.data.db.daos.AgendaDao;
import com.norbebex.africa2019.data.db.daos.AgendaDao_Impl;
import com.norbebex.africa2019.data.db.daos.CountryDao;
import com.norbebex.africa2019.data.db.daos.CountryDao_Impl;
import com.norbebex.africa2019.data.db.daos.EventDatesDao;
import com.norbebex.africa2019.data.db.daos.EventDatesDao_Impl;
import com.norbebex.africa2019.data.db.daos.IndustryDao;
import com.norbebex.africa2019.data.db.daos.IndustryDao_Impl;
import com.norbebex.africa2019.data.db.daos.InvestorDao;
import com.norbebex.africa2019.data.db.daos.InvestorDao_Impl;
import com.norbebex.africa2019.data.db.daos.PartnersDao;
import com.norbebex.africa2019.data.db.daos.PartnersDao_Impl;
import com.norbebex.africa2019.data.db.daos.RelventStartupsDao;
import com.norbebex.africa2019.data.db.daos.RelventStartupsDao_Impl;
import com.norbebex.africa2019.data.db.daos.StartupDao;
import com.norbebex.africa2019.data.db.daos.StartupDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of A1SDatabase that supplies the open helper, the invalidation tracker, table
 * clearing and one cached instance of each DAO.
 */
@SuppressWarnings("unchecked")
public class A1SDatabase_Impl extends A1SDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its getter; volatile lets the
   * unlocked first null check in the getter see a fully built DAO that another thread published.
   */
  private volatile AgendaDao _agendaDao;

  private volatile CountryDao _countryDao;

  private volatile EventDatesDao _eventDatesDao;

  private volatile IndustryDao _industryDao;

  private volatile InvestorDao _investorDao;

  private volatile PartnersDao _partnersDao;

  private volatile RelventStartupsDao _relventStartupsDao;

  private volatile StartupDao _startupDao;

  /**
   * Builds the SQLite helper; the database file is not opened here but later, when the helper's
   * readable or writable database is first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created with schema version 5. The two strings after it are the identity
    // hash and the legacy hash that RoomOpenHelper compares against room_master_table. The first
    // must equal the value inserted in createAllTables, or opening an existing file fails the
    // identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Creates the full current schema on an empty database; every statement uses IF NOT EXISTS,
      // so a table that is already present is kept as is.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`id` TEXT NOT NULL, `country_name` TEXT, `country_image_file` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Investor` (`id` TEXT NOT NULL, `name` TEXT, `title` TEXT, `image` TEXT, `email` TEXT, `bio` TEXT, `countryId` TEXT, `interestList` TEXT, `favourite` TEXT, `company` TEXT, `type` TEXT, `totalNumberPage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Industry` (`id` TEXT NOT NULL, `industry_name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventDate` (`id` TEXT NOT NULL, `date` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Startup` (`id` TEXT NOT NULL, `name` TEXT, `cover` TEXT, `image` TEXT, `email` TEXT, `bio` TEXT, `countryId` TEXT, `rate` TEXT, `favourite` TEXT, `industry` TEXT, `facebook` TEXT, `twitter` TEXT, `website` TEXT, `company` TEXT, PRIMARY KEY(`id`))");
        // dayId is declared before id, but id is still the only primary key; column order in the
        // DDL does not affect the validation below, which compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AgendaItemDb` (`dayId` TEXT, `id` TEXT NOT NULL, `title` TEXT, `timeFrom` TEXT, `timeTo` TEXT, `trackId` TEXT, `addedToCalender` TEXT, `date` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PartnerCategory` (`id` TEXT NOT NULL, `title` TEXT, `partnerList` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelevantStartup` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table holding the schema identity hash, created next to the entity tables so
        // a fresh database is stamped at once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id means rewriting the stamp overwrites the single
        // row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1b4aed4e57e097eb2810a01922b4a6f5\")");
      }

      // Drops only the eight entity tables; room_master_table is left in place and its hash row is
      // overwritten when createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Country`");
        _db.execSQL("DROP TABLE IF EXISTS `Investor`");
        _db.execSQL("DROP TABLE IF EXISTS `Industry`");
        _db.execSQL("DROP TABLE IF EXISTS `EventDate`");
        _db.execSQL("DROP TABLE IF EXISTS `Startup`");
        _db.execSQL("DROP TABLE IF EXISTS `AgendaItemDb`");
        _db.execSQL("DROP TABLE IF EXISTS `PartnerCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `RelevantStartup`");
      }

      // Runs each registered RoomDatabase callback's onCreate in list order; with no callbacks
      // registered (null list) nothing happens.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called each time the database is opened, for a new file as well as an existing one.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised, and both happen
        // before user callbacks so that callbacks can already run queries against a ready
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks after a migration that every table's live schema exactly matches the expected one,
      // table by table in a fixed order, throwing IllegalStateException at the first mismatch with
      // both descriptions in the message.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block follows the same steps: build the expected columns keyed by name, use empty
        // foreign-key and index sets, read the actual table from the database, then compare the
        // two.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, declared type, not-null flag and primary-key position; id is
        // not null with position 1, while the nullable columns have position 0, meaning they are
        // not part of the key.
        _columnsCountry.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCountry.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0));
        _columnsCountry.put("country_image_file", new TableInfo.Column("country_image_file", "TEXT", false, 0));
        // Empty sets declare that no foreign keys or indices are expected, so a migration that
        // added either would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "Country");
        // equals compares name, columns, foreign keys and indices; a missing table reads back with
        // no columns and therefore fails here too.
        if (! _infoCountry.equals(_existingCountry)) {
          throw new IllegalStateException("Migration didn't properly handle Country(com.norbebex.africa2019.entities.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // Investor expects exactly 12 columns; a migration that leaves an extra column or drops
        // one fails the comparison.
        final HashMap<String, TableInfo.Column> _columnsInvestor = new HashMap<String, TableInfo.Column>(12);
        _columnsInvestor.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsInvestor.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsInvestor.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsInvestor.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsInvestor.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsInvestor.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        _columnsInvestor.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0));
        _columnsInvestor.put("interestList", new TableInfo.Column("interestList", "TEXT", false, 0));
        _columnsInvestor.put("favourite", new TableInfo.Column("favourite", "TEXT", false, 0));
        _columnsInvestor.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsInvestor.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        // totalNumberPage is the only non-key column anywhere declared NOT NULL, matching the
        // INTEGER NOT NULL in createAllTables; a migrated column missing that constraint is a
        // mismatch.
        _columnsInvestor.put("totalNumberPage", new TableInfo.Column("totalNumberPage", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvestor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvestor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvestor = new TableInfo("Investor", _columnsInvestor, _foreignKeysInvestor, _indicesInvestor);
        final TableInfo _existingInvestor = TableInfo.read(_db, "Investor");
        if (! _infoInvestor.equals(_existingInvestor)) {
          throw new IllegalStateException("Migration didn't properly handle Investor(com.norbebex.africa2019.entities.Investor).\n"
                  + " Expected:\n" + _infoInvestor + "\n"
                  + " Found:\n" + _existingInvestor);
        }
        final HashMap<String, TableInfo.Column> _columnsIndustry = new HashMap<String, TableInfo.Column>(2);
        _columnsIndustry.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsIndustry.put("industry_name", new TableInfo.Column("industry_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndustry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndustry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndustry = new TableInfo("Industry", _columnsIndustry, _foreignKeysIndustry, _indicesIndustry);
        final TableInfo _existingIndustry = TableInfo.read(_db, "Industry");
        if (! _infoIndustry.equals(_existingIndustry)) {
          throw new IllegalStateException("Migration didn't properly handle Industry(com.norbebex.africa2019.entities.Industry).\n"
                  + " Expected:\n" + _infoIndustry + "\n"
                  + " Found:\n" + _existingIndustry);
        }
        final HashMap<String, TableInfo.Column> _columnsEventDate = new HashMap<String, TableInfo.Column>(2);
        _columnsEventDate.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsEventDate.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventDate = new TableInfo("EventDate", _columnsEventDate, _foreignKeysEventDate, _indicesEventDate);
        final TableInfo _existingEventDate = TableInfo.read(_db, "EventDate");
        if (! _infoEventDate.equals(_existingEventDate)) {
          throw new IllegalStateException("Migration didn't properly handle EventDate(com.norbebex.africa2019.entities.EventDate).\n"
                  + " Expected:\n" + _infoEventDate + "\n"
                  + " Found:\n" + _existingEventDate);
        }
        // Startup expects 14 columns, the widest table; every column except id must be nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsStartup = new HashMap<String, TableInfo.Column>(14);
        _columnsStartup.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsStartup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsStartup.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsStartup.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsStartup.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsStartup.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        _columnsStartup.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0));
        _columnsStartup.put("rate", new TableInfo.Column("rate", "TEXT", false, 0));
        _columnsStartup.put("favourite", new TableInfo.Column("favourite", "TEXT", false, 0));
        _columnsStartup.put("industry", new TableInfo.Column("industry", "TEXT", false, 0));
        _columnsStartup.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0));
        _columnsStartup.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0));
        _columnsStartup.put("website", new TableInfo.Column("website", "TEXT", false, 0));
        _columnsStartup.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStartup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStartup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStartup = new TableInfo("Startup", _columnsStartup, _foreignKeysStartup, _indicesStartup);
        final TableInfo _existingStartup = TableInfo.read(_db, "Startup");
        if (! _infoStartup.equals(_existingStartup)) {
          throw new IllegalStateException("Migration didn't properly handle Startup(com.norbebex.africa2019.entities.Startup).\n"
                  + " Expected:\n" + _infoStartup + "\n"
                  + " Found:\n" + _existingStartup);
        }
        // Declared in the same order as the CREATE statement, with dayId first; since the map is
        // keyed by name, that order has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsAgendaItemDb = new HashMap<String, TableInfo.Column>(8);
        _columnsAgendaItemDb.put("dayId", new TableInfo.Column("dayId", "TEXT", false, 0));
        _columnsAgendaItemDb.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAgendaItemDb.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAgendaItemDb.put("timeFrom", new TableInfo.Column("timeFrom", "TEXT", false, 0));
        _columnsAgendaItemDb.put("timeTo", new TableInfo.Column("timeTo", "TEXT", false, 0));
        _columnsAgendaItemDb.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0));
        _columnsAgendaItemDb.put("addedToCalender", new TableInfo.Column("addedToCalender", "TEXT", false, 0));
        _columnsAgendaItemDb.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaItemDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgendaItemDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgendaItemDb = new TableInfo("AgendaItemDb", _columnsAgendaItemDb, _foreignKeysAgendaItemDb, _indicesAgendaItemDb);
        final TableInfo _existingAgendaItemDb = TableInfo.read(_db, "AgendaItemDb");
        if (! _infoAgendaItemDb.equals(_existingAgendaItemDb)) {
          throw new IllegalStateException("Migration didn't properly handle AgendaItemDb(com.norbebex.africa2019.entities.AgendaItemDb).\n"
                  + " Expected:\n" + _infoAgendaItemDb + "\n"
                  + " Found:\n" + _existingAgendaItemDb);
        }
        final HashMap<String, TableInfo.Column> _columnsPartnerCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsPartnerCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPartnerCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPartnerCategory.put("partnerList", new TableInfo.Column("partnerList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnerCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartnerCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartnerCategory = new TableInfo("PartnerCategory", _columnsPartnerCategory, _foreignKeysPartnerCategory, _indicesPartnerCategory);
        final TableInfo _existingPartnerCategory = TableInfo.read(_db, "PartnerCategory");
        if (! _infoPartnerCategory.equals(_existingPartnerCategory)) {
          // The entity class named in this message lives in a partners subpackage, unlike the
          // other tables.
          throw new IllegalStateException("Migration didn't properly handle PartnerCategory(com.norbebex.africa2019.entities.partners.PartnerCategory).\n"
                  + " Expected:\n" + _infoPartnerCategory + "\n"
                  + " Found:\n" + _existingPartnerCategory);
        }
        // RelevantStartup holds only its key column, so a row records nothing but the presence of
        // an id.
        final HashMap<String, TableInfo.Column> _columnsRelevantStartup = new HashMap<String, TableInfo.Column>(1);
        _columnsRelevantStartup.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelevantStartup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelevantStartup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelevantStartup = new TableInfo("RelevantStartup", _columnsRelevantStartup, _foreignKeysRelevantStartup, _indicesRelevantStartup);
        final TableInfo _existingRelevantStartup = TableInfo.read(_db, "RelevantStartup");
        if (! _infoRelevantStartup.equals(_existingRelevantStartup)) {
          throw new IllegalStateException("Migration didn't properly handle RelevantStartup(com.norbebex.africa2019.entities.RelevantStartup).\n"
                  + " Expected:\n" + _infoRelevantStartup + "\n"
                  + " Found:\n" + _existingRelevantStartup);
        }
      }
    }, "1b4aed4e57e097eb2810a01922b4a6f5", "a8c3bd5dd1eebdca4a569c2af21379b1");
    // The helper configuration carries the context, the database file name and the callback built
    // above; the callback is the only route by which the schema is created, checked or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the DatabaseConfiguration, so the concrete SQLite helper
    // implementation is chosen by whoever builds the database, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker's table names must match the tables created above; a table left out here would not
   * trigger invalidation when it changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Country","Investor","Industry","EventDate","Startup","AgendaItemDb","PartnerCategory","RelevantStartup");
  }

  /**
   * Deletes all rows from every table while keeping the schema and room_master_table, then
   * checkpoints and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the deletes and the VACUUM below are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping all eight deletes in one transaction makes the clear all-or-nothing: an exception
      // skips setTransactionSuccessful, so endTransaction rolls every delete back.
      super.beginTransaction();
      // The tables declare no foreign keys, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `Investor`");
      _db.execSQL("DELETE FROM `Industry`");
      _db.execSQL("DELETE FROM `EventDate`");
      _db.execSQL("DELETE FROM `Startup`");
      _db.execSQL("DELETE FROM `AgendaItemDb`");
      _db.execSQL("DELETE FROM `PartnerCategory`");
      _db.execSQL("DELETE FROM `RelevantStartup`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, whether it commits or
      // rolls back, before the file-level steps that follow.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes into the main database file before
      // compaction; the cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open, for example when the caller had started one of its own.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file and returns the pages freed by the deletes, shrinking it on
        // disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read returns the cached DAO quickly, and the check inside
   * synchronized(this) ensures two threads racing on first use build only one CountryDao_Impl.
   */
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as countryDao, locking on the database object.
   */
  @Override
  public IndustryDao industryDao() {
    if (_industryDao != null) {
      return _industryDao;
    } else {
      synchronized(this) {
        if(_industryDao == null) {
          _industryDao = new IndustryDao_Impl(this);
        }
        return _industryDao;
      }
    }
  }

  /**
   * Same pattern; concurrent first calls share the lock on this, so all eight getters serialise
   * against each other only during first creation.
   */
  @Override
  public InvestorDao investorDao() {
    if (_investorDao != null) {
      return _investorDao;
    } else {
      synchronized(this) {
        if(_investorDao == null) {
          _investorDao = new InvestorDao_Impl(this);
        }
        return _investorDao;
      }
    }
  }

  /**
   * Same pattern for the event dates DAO.
   */
  @Override
  public EventDatesDao eventDatesDao() {
    if (_eventDatesDao != null) {
      return _eventDatesDao;
    } else {
      synchronized(this) {
        if(_eventDatesDao == null) {
          _eventDatesDao = new EventDatesDao_Impl(this);
        }
        return _eventDatesDao;
      }
    }
  }

  /**
   * Same pattern for the startup DAO.
   */
  @Override
  public StartupDao startupDao() {
    if (_startupDao != null) {
      return _startupDao;
    } else {
      synchronized(this) {
        if(_startupDao == null) {
          _startupDao = new StartupDao_Impl(this);
        }
        return _startupDao;
      }
    }
  }

  /**
   * Same pattern for the partners DAO.
   */
  @Override
  public PartnersDao partnersDao() {
    if (_partnersDao != null) {
      return _partnersDao;
    } else {
      synchronized(this) {
        if(_partnersDao == null) {
          _partnersDao = new PartnersDao_Impl(this);
        }
        return _partnersDao;
      }
    }
  }

  /**
   * Same pattern for the agenda DAO.
   */
  @Override
  public AgendaDao agendaDao() {
    if (_agendaDao != null) {
      return _agendaDao;
    } else {
      synchronized(this) {
        if(_agendaDao == null) {
          _agendaDao = new AgendaDao_Impl(this);
        }
        return _agendaDao;
      }
    }
  }

  /**
   * Same pattern; each DAO receives this database instance, so all eight share its open helper and
   * transactions.
   */
  @Override
  public RelventStartupsDao relventStartupsDao() {
    if (_relventStartupsDao != null) {
      return _relventStartupsDao;
    } else {
      synchronized(this) {
        if(_relventStartupsDao == null) {
          _relventStartupsDao = new RelventStartupsDao_Impl(this);
        }
        return _relventStartupsDao;
      }
    }
  }
}
