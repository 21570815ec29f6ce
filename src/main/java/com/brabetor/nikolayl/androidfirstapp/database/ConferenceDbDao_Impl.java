/*
 * Stores and reads conference records in the SQLite table `conferences` through Room. The
 * constructor builds each statement holder once for the given database: one insertion adapter, a
 * delete adapter and an update adapter both keyed by dbId, and three shared bulk statements. The
 * four methods that take a Continuation are Kotlin suspend functions; each runs its write through
 * CoroutinesRoom.execute inside an explicit transaction. The query methods, deleteAll,
 * deleteAllByLanguage and updateFinalLanguage block the calling thread instead, and each first
 * asks Room to check it is not inside a suspending transaction. Every row read maps cursor columns
 * by name into a ConferenceDbModel and sets dbId afterwards, because the constructor does not take
 * it.
 */
package com.brabetor.nikolayl.androidfirstapp.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Hand-written in the form Room's annotation processor generates for ConferenceDbDao. Table
 * `conferences`, columns as ProstirDatabase_Impl creates them.
 */
@SuppressWarnings("unchecked")
public final class ConferenceDbDao_Impl implements ConferenceDbDao {
  /**
   * The database that every adapter and shared statement is built on; it also provides the
   * transaction calls and the coroutine executor each method uses.
   */
  private final RoomDatabase db;

  /**
   * Used by both insert and insertAll, so both get the same REPLACE behaviour and the same dbId
   * handling.
   */
  private final EntityInsertionAdapter<ConferenceDbModel> __insertionAdapterOfConferenceDbModel;

  /**
   * Matches rows by dbId alone, so the other fields of the model passed to delete play no part in
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<ConferenceDbModel> __deletionAdapterOfConferenceDbModel;

  /**
   * Writes every column of the model over the row whose dbId equals the model's dbId; it binds 21
   * parameters, one more than the insert.
   */
  private final EntityDeletionOrUpdateAdapter<ConferenceDbModel> __updateAdapterOfConferenceDbModel;

  /**
   * Takes no parameters; acquired and released around each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds one parameter, the language to match; rebound on each deleteAllByLanguage call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByLanguage;

  /**
   * Holds two parameters, filled in by updateFinalLanguage in the order its query names them.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFinalLanguage;

  /**
   * Only creates the holder objects; each passes its createQuery text to its Room base class,
   * which compiles the SQL when a statement is first acquired.
   */
  public ConferenceDbDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfConferenceDbModel = new EntityInsertionAdapter<ConferenceDbModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif binds a dbId of 0 as NULL, so a model not yet saved gets a new autoincrement
        // key. OR REPLACE (the DAO's REPLACE strategy) overwrites a row with the same dbId.
        return "INSERT OR REPLACE INTO `conferences` (`dbId`,`reg_number`,`date`,`city_table`,`title`,`type`,`phone`,`description`,`medical_first`,`medical_second`,`site`,`page`,`countries`,`address`,`imageName`,`url`,`language`,`registry_number`,`days`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions must follow the column list in createQuery exactly: 1 dbId, 2
      // reg_number, 3 to 17 the text columns in listed order, 18 to 20 registry_number, days and
      // amount. Swapping two bind calls would silently store values in the wrong columns.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ConferenceDbModel value) {
        // The raw dbId is bound; the nullif in the SQL turns 0 into NULL, so a model with dbId 0
        // gets a fresh key while one with dbId 7 replaces row 7.
        stmt.bindLong(1, value.getDbId());
        // The model's id goes into reg_number, not into the dbId key.
        stmt.bindLong(2, value.getId());
        // Each nullable text field binds SQL NULL explicitly, since Android's bindString rejects a
        // null value.
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getConferenceType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConferenceType());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getFirstSpec() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFirstSpec());
        }
        if (value.getSecondSpec() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSecondSpec());
        }
        if (value.getSite() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSite());
        }
        if (value.getPage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPage());
        }
        if (value.getCountries() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountries());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddress());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLanguage());
        }
        // registry, days and amount are plain ints, so they are bound with no null check.
        stmt.bindLong(18, value.getRegistry());
        stmt.bindLong(19, value.getDays());
        stmt.bindLong(20, value.getAmount());
      }
    };
    // Removes one row per model passed to handle; a model whose dbId matches no row removes
    // nothing and raises no error.
    this.__deletionAdapterOfConferenceDbModel = new EntityDeletionOrUpdateAdapter<ConferenceDbModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `conferences` WHERE `dbId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConferenceDbModel value) {
        // Only the key is bound, filling the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getDbId());
      }
    };
    // OR ABORT means a constraint failure stops the statement with an exception; update's
    // transaction then rolls back.
    this.__updateAdapterOfConferenceDbModel = new EntityDeletionOrUpdateAdapter<ConferenceDbModel>(__db) {
      @Override
      protected String createQuery() {
        // dbId appears both in SET and in WHERE; both get the same value, so the key of the row
        // never changes.
        return "UPDATE OR ABORT `conferences` SET `dbId` = ?,`reg_number` = ?,`date` = ?,`city_table` = ?,`title` = ?,`type` = ?,`phone` = ?,`description` = ?,`medical_first` = ?,`medical_second` = ?,`site` = ?,`page` = ?,`countries` = ?,`address` = ?,`imageName` = ?,`url` = ?,`language` = ?,`registry_number` = ?,`days` = ?,`amount` = ? WHERE `dbId` = ?";
      }

      // Positions 1 to 20 follow the same order as the insert binding; position 21 is the WHERE
      // key.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ConferenceDbModel value) {
        // Unlike the insert, dbId is not passed through nullif here, so a model with dbId 0 only
        // updates a row whose dbId really is 0.
        stmt.bindLong(1, value.getDbId());
        stmt.bindLong(2, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getConferenceType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConferenceType());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getFirstSpec() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFirstSpec());
        }
        if (value.getSecondSpec() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSecondSpec());
        }
        if (value.getSite() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSite());
        }
        if (value.getPage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPage());
        }
        if (value.getCountries() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountries());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddress());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLanguage());
        }
        stmt.bindLong(18, value.getRegistry());
        stmt.bindLong(19, value.getDays());
        stmt.bindLong(20, value.getAmount());
        // Same value as position 1, so the row found by the WHERE clause is the row being
        // rewritten.
        stmt.bindLong(21, value.getDbId());
      }
    };
    // Removes every row of the table regardless of language.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conferences";
        return _query;
      }
    };
    // A NULL bound here matches no row, because `language = NULL` is never true in SQL.
    this.__preparedStmtOfDeleteAllByLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conferences WHERE language = ?";
        return _query;
      }
    };
    // The first placeholder is the new language and the second the one to match;
    // updateFinalLanguage binds them in that order.
    this.__preparedStmtOfUpdateFinalLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE conferences SET language = ? where language = ?";
        return _query;
      }
    };
  }

  /**
   * The whole list is written in one transaction, so if any row fails, none of the list is kept.
   * An empty list writes nothing and the transaction still commits. The Object return is Kotlin's
   * suspend convention: either the result or a marker that the caller has suspended.
   */
  @Override
  public Object insertAll(final List<? extends ConferenceDbModel> item, Continuation<? super Unit> $completion) {
    // inTransaction = true runs the callable on Room's transaction executor; the caller suspends
    // until it finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened here rather than by the adapter, so all inserts in the list
        // share it.
        db.beginTransaction();
        try {
          // The adapter reuses one compiled statement, rebinding it for each model in turn; with
          // REPLACE, two models with the same non-zero dbId leave only the later one.
          __insertionAdapterOfConferenceDbModel.insert(item);
          // Reached only if every insert succeeded; endTransaction in the finally block commits
          // when this flag is set and rolls back otherwise.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same transaction pattern as insertAll, for one model; with dbId 0 it adds a row, otherwise it
   * replaces the row with that dbId.
   */
  @Override
  public Object insert(final ConferenceDbModel item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfConferenceDbModel.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the update adapter for one model; an unmatched dbId changes nothing and is not reported.
   */
  @Override
  public Object update(final ConferenceDbModel item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here, so callers cannot
          // tell whether the row existed.
          __updateAdapterOfConferenceDbModel.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the row whose dbId equals the model's; as with update, the affected-row count is not
   * returned.
   */
  @Override
  public Object delete(final ConferenceDbModel item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Runs inside the transaction opened above, so a failure here is rolled back by
          // endTransaction.
          __deletionAdapterOfConferenceDbModel.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs on the calling thread and returns the rows for one language sorted by registry_number
   * ascending; rows sharing a registry number come back in no fixed order. A null language yields
   * an empty list, since `language = NULL` never matches.
   */
  @Override
  public List<ConferenceDbModel> getAllByLanguage(final String lang) {
    final String _sql = "SELECT * FROM conferences WHERE language = ? ORDER BY registry_number ASC";
    // Borrows a pooled query object sized for one argument; the finally block must release it so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Room throws an IllegalStateException here if this blocking call is made from inside a
    // suspending transaction.
    db.assertNotSuspendingTransaction();
    // false means the cursor is not copied first, so it must be fully read before it is closed
    // below; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indices are looked up by column name once before the loop, so the column order of SELECT *
      // does not matter; a column missing from the table throws IllegalArgumentException.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_number");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city_table");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFirstSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "medical_first");
      final int _cursorIndexOfSecondSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "medical_second");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfRegistry = CursorUtil.getColumnIndexOrThrow(_cursor, "registry_number");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      // getCount presizes the list so it does not grow while rows are added.
      final List<ConferenceDbModel> _result = new ArrayList<ConferenceDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConferenceDbModel _item;
        final int _tmpId;
        // reg_number is read as the model's id, mirroring how the insert binds getId into that
        // column.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpConferenceType;
        if (_cursor.isNull(_cursorIndexOfConferenceType)) {
          _tmpConferenceType = null;
        } else {
          _tmpConferenceType = _cursor.getString(_cursorIndexOfConferenceType);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpFirstSpec;
        if (_cursor.isNull(_cursorIndexOfFirstSpec)) {
          _tmpFirstSpec = null;
        } else {
          _tmpFirstSpec = _cursor.getString(_cursorIndexOfFirstSpec);
        }
        final String _tmpSecondSpec;
        if (_cursor.isNull(_cursorIndexOfSecondSpec)) {
          _tmpSecondSpec = null;
        } else {
          _tmpSecondSpec = _cursor.getString(_cursorIndexOfSecondSpec);
        }
        // The int columns are read without a null check, unlike the text columns around them.
        final int _tmpRegistry;
        _tmpRegistry = _cursor.getInt(_cursorIndexOfRegistry);
        final int _tmpDays;
        _tmpDays = _cursor.getInt(_cursorIndexOfDays);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpPage;
        if (_cursor.isNull(_cursorIndexOfPage)) {
          _tmpPage = null;
        } else {
          _tmpPage = _cursor.getString(_cursorIndexOfPage);
        }
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final String _tmpCountries;
        if (_cursor.isNull(_cursorIndexOfCountries)) {
          _tmpCountries = null;
        } else {
          _tmpCountries = _cursor.getString(_cursorIndexOfCountries);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        // Constructor arguments follow the constructor's order, not the column order: registry and
        // days come right after the second speciality, and amount between page and countries. Any
        // change to the constructor must be mirrored in all three row readers.
        _item = new ConferenceDbModel(_tmpId,_tmpDate,_tmpCity,_tmpTitle,_tmpConferenceType,_tmpPhone,_tmpDescription,_tmpFirstSpec,_tmpSecondSpec,_tmpRegistry,_tmpDays,_tmpSite,_tmpPage,_tmpAmount,_tmpCountries,_tmpAddress,_tmpImageName,_tmpUrl,_tmpLanguage);
        final int _tmpDbId;
        // dbId is not a constructor parameter, so it is set on the finished model; without this
        // every loaded model would keep its default key and later update or delete calls would
        // target the wrong row.
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        _item.setDbId(_tmpDbId);
        _result.add(_item);
      }
      // An empty table or an unmatched language gives an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even if reading
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns each city once for the given language, in no fixed order because the query has no
   * ORDER BY. DISTINCT treats NULLs as equal, so rows with cities A, B, A and NULL give three
   * entries, one of them null.
   */
  @Override
  public List<String> getAllCitiesByLanguage(final String lang) {
    final String _sql = "SELECT DISTINCT city_table FROM conferences WHERE language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is used directly because the query selects a single column.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as getAllCitiesByLanguage, but over the type column; a null type appears at most
   * once, as a null entry.
   */
  @Override
  public List<String> getAllTypesByLanguage(final String lang) {
    final String _sql = "SELECT DISTINCT type FROM conferences WHERE language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as getAllCitiesByLanguage, listing each first speciality once for the given
   * language.
   */
  @Override
  public List<String> getAllMedicalFirstByLanguage(final String lang) {
    final String _sql = "SELECT DISTINCT medical_first FROM conferences WHERE language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape again, over medical_second; the result order is not fixed.
   */
  @Override
  public List<String> getAllMedicalSecondByLanguage(final String lang) {
    final String _sql = "SELECT DISTINCT medical_second FROM conferences WHERE language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct registry numbers for a language in ascending order; rows with registry
   * numbers 3, 1 and 3 give [1, 3]. Integer elements let a NULL come back as null rather than as
   * 0.
   */
  @Override
  public List<Integer> getAllRegistriesByLanguage(final String lang) {
    final String _sql = "SELECT DISTINCT registry_number FROM conferences WHERE language = ? ORDER BY registry_number ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          // getInt returns a primitive, boxed here into the Integer list element.
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getAllByLanguage with no language filter, so it returns every row sorted
   * by registry_number.
   */
  @Override
  public List<ConferenceDbModel> getAllItems() {
    final String _sql = "SELECT * FROM conferences ORDER BY registry_number ASC";
    // Zero arguments, since this query has no placeholder to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_number");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city_table");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFirstSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "medical_first");
      final int _cursorIndexOfSecondSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "medical_second");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfRegistry = CursorUtil.getColumnIndexOrThrow(_cursor, "registry_number");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final List<ConferenceDbModel> _result = new ArrayList<ConferenceDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConferenceDbModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpConferenceType;
        if (_cursor.isNull(_cursorIndexOfConferenceType)) {
          _tmpConferenceType = null;
        } else {
          _tmpConferenceType = _cursor.getString(_cursorIndexOfConferenceType);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpFirstSpec;
        if (_cursor.isNull(_cursorIndexOfFirstSpec)) {
          _tmpFirstSpec = null;
        } else {
          _tmpFirstSpec = _cursor.getString(_cursorIndexOfFirstSpec);
        }
        final String _tmpSecondSpec;
        if (_cursor.isNull(_cursorIndexOfSecondSpec)) {
          _tmpSecondSpec = null;
        } else {
          _tmpSecondSpec = _cursor.getString(_cursorIndexOfSecondSpec);
        }
        final int _tmpRegistry;
        _tmpRegistry = _cursor.getInt(_cursorIndexOfRegistry);
        final int _tmpDays;
        _tmpDays = _cursor.getInt(_cursorIndexOfDays);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpPage;
        if (_cursor.isNull(_cursorIndexOfPage)) {
          _tmpPage = null;
        } else {
          _tmpPage = _cursor.getString(_cursorIndexOfPage);
        }
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final String _tmpCountries;
        if (_cursor.isNull(_cursorIndexOfCountries)) {
          _tmpCountries = null;
        } else {
          _tmpCountries = _cursor.getString(_cursorIndexOfCountries);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item = new ConferenceDbModel(_tmpId,_tmpDate,_tmpCity,_tmpTitle,_tmpConferenceType,_tmpPhone,_tmpDescription,_tmpFirstSpec,_tmpSecondSpec,_tmpRegistry,_tmpDays,_tmpSite,_tmpPage,_tmpAmount,_tmpCountries,_tmpAddress,_tmpImageName,_tmpUrl,_tmpLanguage);
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        _item.setDbId(_tmpDbId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking; clears the whole table inside its own transaction. The statement is acquired before
   * the transaction starts and released only after it ends, in the finally block, so it is
   * returned even when the delete throws.
   */
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if it is already in use; the
    // matching release below lets the next call reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Blocking; deletes every row tagged with the given language in one transaction. A null language
   * deletes nothing, because the bound NULL never equals any value.
   */
  @Override
  public void deleteAllByLanguage(final String lang) {
    db.assertNotSuspendingTransaction();
    // The shared statement keeps its earlier binding until it is rebound below, so every call must
    // bind the language before executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByLanguage.acquire();
    int _argIndex = 1;
    if (lang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lang);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllByLanguage.release(_stmt);
    }
  }

  /**
   * Returns every row whose reg_number matches the given value, so the list can be empty or hold
   * several models; the row mapping is the same as in getAllByLanguage.
   */
  @Override
  public List<ConferenceDbModel> getItemById(final String id) {
    final String _sql = "SELECT * FROM conferences WHERE reg_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The id is bound as text, not as an integer, against the reg_number column.
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_number");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city_table");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFirstSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "medical_first");
      final int _cursorIndexOfSecondSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "medical_second");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfRegistry = CursorUtil.getColumnIndexOrThrow(_cursor, "registry_number");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final List<ConferenceDbModel> _result = new ArrayList<ConferenceDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConferenceDbModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpConferenceType;
        if (_cursor.isNull(_cursorIndexOfConferenceType)) {
          _tmpConferenceType = null;
        } else {
          _tmpConferenceType = _cursor.getString(_cursorIndexOfConferenceType);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpFirstSpec;
        if (_cursor.isNull(_cursorIndexOfFirstSpec)) {
          _tmpFirstSpec = null;
        } else {
          _tmpFirstSpec = _cursor.getString(_cursorIndexOfFirstSpec);
        }
        final String _tmpSecondSpec;
        if (_cursor.isNull(_cursorIndexOfSecondSpec)) {
          _tmpSecondSpec = null;
        } else {
          _tmpSecondSpec = _cursor.getString(_cursorIndexOfSecondSpec);
        }
        final int _tmpRegistry;
        _tmpRegistry = _cursor.getInt(_cursorIndexOfRegistry);
        final int _tmpDays;
        _tmpDays = _cursor.getInt(_cursorIndexOfDays);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpPage;
        if (_cursor.isNull(_cursorIndexOfPage)) {
          _tmpPage = null;
        } else {
          _tmpPage = _cursor.getString(_cursorIndexOfPage);
        }
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final String _tmpCountries;
        if (_cursor.isNull(_cursorIndexOfCountries)) {
          _tmpCountries = null;
        } else {
          _tmpCountries = _cursor.getString(_cursorIndexOfCountries);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item = new ConferenceDbModel(_tmpId,_tmpDate,_tmpCity,_tmpTitle,_tmpConferenceType,_tmpPhone,_tmpDescription,_tmpFirstSpec,_tmpSecondSpec,_tmpRegistry,_tmpDays,_tmpSite,_tmpPage,_tmpAmount,_tmpCountries,_tmpAddress,_tmpImageName,_tmpUrl,_tmpLanguage);
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        _item.setDbId(_tmpDbId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking; retags all rows of langFrom with langTo in one statement and one transaction. With
   * langFrom "x" and langTo "y", every row tagged "x" becomes "y" and rows already tagged "y" are
   * left alone. A null langFrom changes nothing.
   */
  @Override
  public void updateFinalLanguage(final String langFrom, final String langTo) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFinalLanguage.acquire();
    int _argIndex = 1;
    if (langTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, langTo);
    }
    // The index is reset to 2 explicitly, so the two bindings cannot shift even if the first
    // branch changes.
    _argIndex = 2;
    if (langFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, langFrom);
    }
    // The query names langTo first, so it takes the first ? and langFrom the second: rows under
    // langFrom move to langTo.
    db.beginTransaction();
    try {
      // All matching rows change in this single statement, so a failure leaves every row under its
      // old language after the rollback.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released after endTransaction, matching the order used by the other bulk statements.
      __preparedStmtOfUpdateFinalLanguage.release(_stmt);
    }
  }

  /**
   * Returns an empty list because every column maps directly to String or int, with no
   * TypeConverter involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
