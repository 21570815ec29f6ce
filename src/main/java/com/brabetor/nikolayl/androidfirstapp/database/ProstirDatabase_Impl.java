/*
 * Defines, creates and checks the SQLite schema for ProstirDatabase and hands out its three DAOs.
 * createOpenHelper wires a RoomOpenHelper delegate whose createAllTables, dropAllTables and
 * onValidateSchema must all describe the same three tables: conferences, protocols and
 * protocolData. Changing one of them without the others makes creation or migration fail
 * validation. onOpen stores the connection and starts the invalidation tracker, which watches
 * those same table names. Each DAO getter builds its implementation on first call and passes this
 * database to it, so all DAOs run their statements and transactions through one object.
 */
package com.brabetor.nikolayl.androidfirstapp.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the form Room's annotation processor generates for ProstirDatabase (version 5).
 * The identity hash is a fixed string: it is written into room_master_table on create and checked
 * on every open, so changing the schema here means changing it and raising the version.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProstirDatabase_Impl extends ProstirDatabase {
  // Filled on the first call of ConferenceDbDao(). It is volatile so that a thread which reads it
  // as non-null also sees the finished instance, which the unlocked first check relies on.
  private volatile ConferenceDbDao _conferenceDbDao;

  // Same lazy, volatile slot, filled by ProtocolDbDao().
  private volatile ProtocolDbDao _protocolDbDao;

  // Same lazy, volatile slot, filled by ProtocolDbDataDao().
  private volatile ProtocolDbDataDao _protocolDbDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 becomes the SQLite schema version. A file stored at a lower version goes through
    // RoomOpenHelper's upgrade path, which runs the configured migrations or, if allowed,
    // dropAllTables followed by createAllTables. The same hash string is passed as both the
    // identity hash and the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only imageName and url may be NULL. onValidateSchema repeats this exact shape, so any
        // column change must be made in both places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conferences` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reg_number` INTEGER NOT NULL, `date` TEXT NOT NULL, `city_table` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `phone` TEXT NOT NULL, `description` TEXT NOT NULL, `medical_first` TEXT NOT NULL, `medical_second` TEXT NOT NULL, `site` TEXT NOT NULL, `page` TEXT NOT NULL, `countries` TEXT NOT NULL, `address` TEXT NOT NULL, `imageName` TEXT, `url` TEXT, `language` TEXT NOT NULL, `registry_number` INTEGER NOT NULL, `days` INTEGER NOT NULL, `amount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `protocols` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `date` TEXT NOT NULL, `report_number` TEXT NOT NULL, `title` TEXT NOT NULL, `version` TEXT NOT NULL, `areas` TEXT NOT NULL, `isRecept` TEXT NOT NULL, `pdf` TEXT NOT NULL, `image` TEXT, `url` TEXT, `language` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `protocolData` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` INTEGER NOT NULL, `ProtocolContent` TEXT NOT NULL)");
        // RoomOpenHelper reads identity_hash from this table on every open and stops the open if
        // it differs from the hash passed to the delegate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE on a fixed id keeps a single row, so recreating the tables overwrites the
        // hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c5e7f1b2d4068a9c1e3f5b7d9a2c40')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets a destructive reset succeed on a file that lacks some of these tables.
        // room_master_table is left in place and its row is overwritten by createAllTables
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `conferences`");
        _db.execSQL("DROP TABLE IF EXISTS `protocols`");
        _db.execSQL("DROP TABLE IF EXISTS `protocolData`");
        // mCallbacks is null when no callback was registered. Otherwise each callback is told of
        // the destructive migration after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this after createAllTables on a new file, so callbacks can seed
        // rows into tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and invalidation tracking is set up before any callback runs,
        // so a callback that reads or writes through this database finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Called before the migration steps run. It drops any FTS content-sync triggers in the
        // file so that migrations work on the tables without them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of conferences, one entry per column: name, affinity, NOT NULL flag,
        // primary-key position (1 for dbId, 0 otherwise) and no default. The capacity 20 is the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsConferences = new HashMap<String, TableInfo.Column>(20);
        _columnsConferences.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("reg_number", new TableInfo.Column("reg_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("city_table", new TableInfo.Column("city_table", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("medical_first", new TableInfo.Column("medical_first", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("medical_second", new TableInfo.Column("medical_second", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("site", new TableInfo.Column("site", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("page", new TableInfo.Column("page", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("countries", new TableInfo.Column("countries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These are the two nullable columns, matching the missing NOT NULL in createAllTables.
        // Flipping either flag on its own fails validation.
        _columnsConferences.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("registry_number", new TableInfo.Column("registry_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferences.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign keys and indices are empty sets, but they still take part in the
        // comparison. An index added to the file by other means therefore fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConferences = new TableInfo("conferences", _columnsConferences, _foreignKeysConferences, _indicesConferences);
        // TableInfo.read describes the live table in the same form. The first table that differs
        // ends the check, so later tables are not examined in that pass.
        final TableInfo _existingConferences = TableInfo.read(_db, "conferences");
        if (! _infoConferences.equals(_existingConferences)) {
          // The false result carries both descriptions and the expected entity class.
          // RoomOpenHelper turns it into an exception, so the database does not proceed with a
          // mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "conferences(com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel).\n"
                  + " Expected:\n" + _infoConferences + "\n"
                  + " Found:\n" + _existingConferences);
        }
        // Same construction for protocols: 12 columns, with dbId the only key column and image and
        // url the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsProtocols = new HashMap<String, TableInfo.Column>(12);
        _columnsProtocols.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("report_number", new TableInfo.Column("report_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("areas", new TableInfo.Column("areas", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("isRecept", new TableInfo.Column("isRecept", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("pdf", new TableInfo.Column("pdf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocols.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProtocols = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProtocols = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProtocols = new TableInfo("protocols", _columnsProtocols, _foreignKeysProtocols, _indicesProtocols);
        final TableInfo _existingProtocols = TableInfo.read(_db, "protocols");
        if (! _infoProtocols.equals(_existingProtocols)) {
          return new RoomOpenHelper.ValidationResult(false, "protocols(com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel).\n"
                  + " Expected:\n" + _infoProtocols + "\n"
                  + " Found:\n" + _existingProtocols);
        }
        // protocolData has three columns, all NOT NULL, keyed by dbId.
        final HashMap<String, TableInfo.Column> _columnsProtocolData = new HashMap<String, TableInfo.Column>(3);
        _columnsProtocolData.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocolData.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtocolData.put("ProtocolContent", new TableInfo.Column("ProtocolContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProtocolData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProtocolData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProtocolData = new TableInfo("protocolData", _columnsProtocolData, _foreignKeysProtocolData, _indicesProtocolData);
        final TableInfo _existingProtocolData = TableInfo.read(_db, "protocolData");
        if (! _infoProtocolData.equals(_existingProtocolData)) {
          return new RoomOpenHelper.ValidationResult(false, "protocolData(com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbDataModel).\n"
                  + " Expected:\n" + _infoProtocolData + "\n"
                  + " Found:\n" + _existingProtocolData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3c5e7f1b2d4068a9c1e3f5b7d9a2c40", "a3c5e7f1b2d4068a9c1e3f5b7d9a2c40");
    // The configured factory builds the helper from the database name and the RoomOpenHelper
    // callback. Creation, upgrade and open are all driven through that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The tracked names
    // must match the tables in createAllTables, or writes to a table go unreported to its
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conferences","protocols","protocolData");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all three DELETEs, so an exception before setTransactionSuccessful
      // rolls all of them back. An unqualified DELETE keeps the AUTOINCREMENT counters, so new
      // dbId values continue above the largest one already used.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conferences`");
      _db.execSQL("DELETE FROM `protocols`");
      _db.execSQL("DELETE FROM `protocolData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after success and failure alike. The checkpoint's cursor is closed at once
      // because only its side effect, copying WAL content into the main file, is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is open. Otherwise it rebuilds the file and returns the space of the deleted
      // rows.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room checks
    // these against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConferenceDbDao.class, ConferenceDbDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProtocolDbDao.class, ProtocolDbDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProtocolDbDataDao.class, ProtocolDbDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs here and no auto-migrations below, so any upgrade path has
    // to come from the builder's configuration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ConferenceDbDao ConferenceDbDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the
    // re-check under the lock makes racing first calls build only one instance.
    if (_conferenceDbDao != null) {
      return _conferenceDbDao;
    } else {
      // All three getters lock this same object, so their first calls wait on each other.
      synchronized(this) {
        if(_conferenceDbDao == null) {
          _conferenceDbDao = new ConferenceDbDao_Impl(this);
        }
        return _conferenceDbDao;
      }
    }
  }

  @Override
  public ProtocolDbDao ProtocolDbDao() {
    if (_protocolDbDao != null) {
      return _protocolDbDao;
    } else {
      synchronized(this) {
        if(_protocolDbDao == null) {
          _protocolDbDao = new ProtocolDbDao_Impl(this);
        }
        return _protocolDbDao;
      }
    }
  }

  @Override
  public ProtocolDbDataDao ProtocolDbDataDao() {
    // Same pattern; the instance lives as long as this database object.
    if (_protocolDbDataDao != null) {
      return _protocolDbDataDao;
    } else {
      synchronized(this) {
        if(_protocolDbDataDao == null) {
          _protocolDbDataDao = new ProtocolDbDataDao_Impl(this);
        }
        return _protocolDbDataDao;
      }
    }
  }
}
