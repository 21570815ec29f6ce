/*
 * Stores and loads ProtocolDbModel objects as rows of the protocols table. The four write methods
 * that take a Continuation run as suspending calls through CoroutinesRoom on Room's transaction
 * executor. They use entity adapters that the constructor builds once. The reads and the three
 * bulk statements are blocking and run on the caller's thread. Reads fetch every column by name,
 * rebuild each model through its constructor and then set dbId, which the constructor does not
 * take. The model's id is stored in itemId and its getMkh value in report_number, so the binders
 * and the three readers must all keep that mapping.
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

import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Hand-written in the form Room's annotation processor generates for ProtocolDbDao. Table
 * `protocols`, columns as ProstirDatabase_Impl creates them.
 */
@SuppressWarnings("unchecked")
public final class ProtocolDbDao_Impl implements ProtocolDbDao {
  /**
   * Every adapter and shared statement below is bound to this database. Transactions begun on it
   * here nest into any transaction the caller already holds on it.
   */
  private final RoomDatabase db;

  /**
   * Built once and reused; it binds each model through the bind method below.
   */
  private final EntityInsertionAdapter<ProtocolDbModel> __insertionAdapterOfProtocolDbModel;

  /**
   * Deletes by dbId alone; every other field of the model is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ProtocolDbModel> __deletionAdapterOfProtocolDbModel;

  /**
   * Rewrites every column of the row whose dbId equals the model's dbId.
   */
  private final EntityDeletionOrUpdateAdapter<ProtocolDbModel> __updateAdapterOfProtocolDbModel;

  /**
   * SharedSQLiteStatement keeps one compiled statement for reuse. acquire hands out that statement
   * when it is free and a fresh one when it is in use. Every acquire must be followed by release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement for deleteAllByLanguage; the language is bound on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByLanguage;

  /**
   * Shared statement for updateFinalLanguage, with two parameters: the new language first and the
   * old language second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFinalLanguage;

  public ProtocolDbDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfProtocolDbModel = new EntityInsertionAdapter<ProtocolDbModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif binds a dbId of 0 as NULL, so a model not yet saved gets a new autoincrement
        // key. OR REPLACE (the DAO's REPLACE strategy) overwrites a row with the same dbId.
        return "INSERT OR REPLACE INTO `protocols` (`dbId`,`itemId`,`date`,`report_number`,`title`,`version`,`areas`,`isRecept`,`pdf`,`image`,`url`,`language`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProtocolDbModel value) {
        // Column 1 gets dbId even when it is 0, and the nullif in the query turns that 0 into
        // NULL. For example, a model with dbId 0 receives a fresh key, while a model read back
        // with dbId 5 replaces row 5.
        stmt.bindLong(1, value.getDbId());
        // getId feeds itemId and getMkh feeds report_number. All parameter positions follow the
        // column list in createQuery.
        stmt.bindLong(2, value.getId());
        // Null strings are bound as NULL, but only image and url accept NULL. A null in any other
        // column breaks its NOT NULL constraint, and because these columns have no default, OR
        // REPLACE cannot repair the row and the insert fails.
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getMkh() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMkh());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersion());
        }
        if (value.getAreas() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAreas());
        }
        if (value.isRecept() == null) {
          stmt.bindNull(8);
        } else {
          // isRecept() returns a String, which is stored as TEXT.
          stmt.bindString(8, value.isRecept());
        }
        if (value.getPdf() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPdf());
        }
        if (value.getImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLanguage());
        }
      }
    };
    this.__deletionAdapterOfProtocolDbModel = new EntityDeletionOrUpdateAdapter<ProtocolDbModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `protocols` WHERE `dbId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProtocolDbModel value) {
        // Only the key is bound, so a model whose dbId matches no row deletes nothing and raises
        // no error.
        stmt.bindLong(1, value.getDbId());
      }
    };
    this.__updateAdapterOfProtocolDbModel = new EntityDeletionOrUpdateAdapter<ProtocolDbModel>(__db) {
      @Override
      protected String createQuery() {
        // dbId is both set by the first parameter and matched by the last, with the same value, so
        // the key never changes. OR ABORT makes a constraint failure cancel this statement and
        // raise an exception.
        return "UPDATE OR ABORT `protocols` SET `dbId` = ?,`itemId` = ?,`date` = ?,`report_number` = ?,`title` = ?,`version` = ?,`areas` = ?,`isRecept` = ?,`pdf` = ?,`image` = ?,`url` = ?,`language` = ? WHERE `dbId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProtocolDbModel value) {
        // Parameters 1 to 12 are bound exactly as in the insert adapter, with the same null rules.
        stmt.bindLong(1, value.getDbId());
        stmt.bindLong(2, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getMkh() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMkh());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersion());
        }
        if (value.getAreas() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAreas());
        }
        if (value.isRecept() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.isRecept());
        }
        if (value.getPdf() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPdf());
        }
        if (value.getImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLanguage());
        }
        // The thirteenth parameter is the WHERE key. With dbId 7 the statement rewrites row 7 and
        // no other, and a dbId that matches no row updates nothing.
        stmt.bindLong(13, value.getDbId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table but keeps the AUTOINCREMENT counter, so keys issued afterwards stay
        // above any key used before.
        final String _query = "DELETE FROM protocols";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // When NULL is bound, language = ? matches no row, because a comparison with NULL is never
        // true.
        final String _query = "DELETE FROM protocols WHERE language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFinalLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE protocols SET language = ? where language = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<? extends ProtocolDbModel> item, Continuation<? super Unit> $completion) {
    // inTransaction = true runs the callable on Room's transaction executor; the caller suspends
    // until it finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction commits only after every item has been inserted. An exception
        // from any item skips setTransactionSuccessful, so endTransaction rolls back the whole
        // list instead of leaving a partial insert.
        db.beginTransaction();
        try {
          // One statement is bound and run for each element in list order, so a later element with
          // the same non-zero dbId replaces an earlier one. An empty list inserts nothing and
          // commits an empty transaction.
          __insertionAdapterOfProtocolDbModel.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ProtocolDbModel item, Continuation<? super Unit> $completion) {
    // Same path as insertAll for a single model: a matching non-zero dbId is replaced, and dbId 0
    // receives a new key.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfProtocolDbModel.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ProtocolDbModel item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds and runs the UPDATE once and returns the count of affected rows. The
          // count is discarded, so updating a missing row completes silently.
          __updateAdapterOfProtocolDbModel.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ProtocolDbModel item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The affected-row count is discarded here too, so deleting an absent row is not an
          // error.
          __deletionAdapterOfProtocolDbModel.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<ProtocolDbModel> getAllItems() {
    // report_number is TEXT, so rows are ordered as strings: "10" sorts before "9", and "09" sorts
    // before "10".
    final String _sql = "SELECT * FROM protocols ORDER BY report_number ASC";
    // acquire takes a pooled query object for zero arguments, and release in the finally block
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard for blocking calls made within a suspending transaction: it throws rather than
    // run this query outside that transaction.
    db.assertNotSuspendingTransaction();
    // Passing false returns the cursor as it is, not copied into memory, so it must be closed in
    // finally. No cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indices are looked up by name once, so the column order of SELECT * does not
      // matter. A renamed column throws here instead of reading the wrong field.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMkh = CursorUtil.getColumnIndexOrThrow(_cursor, "report_number");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "areas");
      final int _cursorIndexOfIsRecept = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecept");
      final int _cursorIndexOfPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<ProtocolDbModel> _result = new ArrayList<ProtocolDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProtocolDbModel _item;
        final int _tmpId;
        // The isNull checks below map SQL NULL to Java null. Under this schema only image and url
        // can actually hold NULL.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpMkh;
        if (_cursor.isNull(_cursorIndexOfMkh)) {
          _tmpMkh = null;
        } else {
          _tmpMkh = _cursor.getString(_cursorIndexOfMkh);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpAreas;
        if (_cursor.isNull(_cursorIndexOfAreas)) {
          _tmpAreas = null;
        } else {
          _tmpAreas = _cursor.getString(_cursorIndexOfAreas);
        }
        final String _tmpIsRecept;
        if (_cursor.isNull(_cursorIndexOfIsRecept)) {
          _tmpIsRecept = null;
        } else {
          _tmpIsRecept = _cursor.getString(_cursorIndexOfIsRecept);
        }
        final String _tmpPdf;
        if (_cursor.isNull(_cursorIndexOfPdf)) {
          _tmpPdf = null;
        } else {
          _tmpPdf = _cursor.getString(_cursorIndexOfPdf);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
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
        // Constructor arguments follow the model's own order: id, date, report number, title,
        // version, areas, isRecept, pdf, image, url, language.
        _item = new ProtocolDbModel(_tmpId,_tmpDate,_tmpMkh,_tmpTitle,_tmpVersion,_tmpAreas,_tmpIsRecept,_tmpPdf,_tmpImage,_tmpUrl,_tmpLanguage);
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        // dbId is not a constructor parameter, so it is set afterwards. update and delete locate
        // the row by this value.
        _item.setDbId(_tmpDbId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to Room's pool, on success and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProtocolDbModel> getAllByLanguage(final String lang) {
    // Same mapping and ordering as getAllItems, limited to one language. A null lang binds NULL,
    // which matches no row and yields an empty list.
    final String _sql = "SELECT * FROM protocols WHERE language = ? ORDER BY report_number ASC";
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
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMkh = CursorUtil.getColumnIndexOrThrow(_cursor, "report_number");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "areas");
      final int _cursorIndexOfIsRecept = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecept");
      final int _cursorIndexOfPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final List<ProtocolDbModel> _result = new ArrayList<ProtocolDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProtocolDbModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpMkh;
        if (_cursor.isNull(_cursorIndexOfMkh)) {
          _tmpMkh = null;
        } else {
          _tmpMkh = _cursor.getString(_cursorIndexOfMkh);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpAreas;
        if (_cursor.isNull(_cursorIndexOfAreas)) {
          _tmpAreas = null;
        } else {
          _tmpAreas = _cursor.getString(_cursorIndexOfAreas);
        }
        final String _tmpIsRecept;
        if (_cursor.isNull(_cursorIndexOfIsRecept)) {
          _tmpIsRecept = null;
        } else {
          _tmpIsRecept = _cursor.getString(_cursorIndexOfIsRecept);
        }
        final String _tmpPdf;
        if (_cursor.isNull(_cursorIndexOfPdf)) {
          _tmpPdf = null;
        } else {
          _tmpPdf = _cursor.getString(_cursorIndexOfPdf);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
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
        // Same constructor order as in getAllItems, followed by setDbId.
        _item = new ProtocolDbModel(_tmpId,_tmpDate,_tmpMkh,_tmpTitle,_tmpVersion,_tmpAreas,_tmpIsRecept,_tmpPdf,_tmpImage,_tmpUrl,_tmpLanguage);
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

  @Override
  public void deleteAll() {
    // Unlike the suspending writes, this runs on the caller's thread in its own transaction, which
    // nests into the caller's transaction if one is open.
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally, so it is
    // freed even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // The deleted-row count is discarded, so an empty table is not an error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllByLanguage(final String lang) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByLanguage.acquire();
    int _argIndex = 1;
    // A null lang binds NULL, and language = NULL matches nothing, so the call then deletes no
    // rows.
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

  @Override
  public List<ProtocolDbModel> getItemById(final String id) {
    // itemId has INTEGER affinity, so SQLite converts a numeric string such as "12" to 12 before
    // comparing and finds rows whose itemId is 12. A non-numeric string, or null, matches nothing.
    final String _sql = "SELECT * FROM protocols WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMkh = CursorUtil.getColumnIndexOrThrow(_cursor, "report_number");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "areas");
      final int _cursorIndexOfIsRecept = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecept");
      final int _cursorIndexOfPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // The result is a list because itemId has no unique constraint. Rows come back in no defined
      // order because the query has no ORDER BY.
      final List<ProtocolDbModel> _result = new ArrayList<ProtocolDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProtocolDbModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpMkh;
        if (_cursor.isNull(_cursorIndexOfMkh)) {
          _tmpMkh = null;
        } else {
          _tmpMkh = _cursor.getString(_cursorIndexOfMkh);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpAreas;
        if (_cursor.isNull(_cursorIndexOfAreas)) {
          _tmpAreas = null;
        } else {
          _tmpAreas = _cursor.getString(_cursorIndexOfAreas);
        }
        final String _tmpIsRecept;
        if (_cursor.isNull(_cursorIndexOfIsRecept)) {
          _tmpIsRecept = null;
        } else {
          _tmpIsRecept = _cursor.getString(_cursorIndexOfIsRecept);
        }
        final String _tmpPdf;
        if (_cursor.isNull(_cursorIndexOfPdf)) {
          _tmpPdf = null;
        } else {
          _tmpPdf = _cursor.getString(_cursorIndexOfPdf);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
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
        // Same construction as getAllItems, with dbId applied afterwards via setDbId.
        _item = new ProtocolDbModel(_tmpId,_tmpDate,_tmpMkh,_tmpTitle,_tmpVersion,_tmpAreas,_tmpIsRecept,_tmpPdf,_tmpImage,_tmpUrl,_tmpLanguage);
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

  @Override
  public void updateFinalLanguage(final String langFrom, final String langTo) {
    // Moves every row from langFrom to langTo in one statement. For example, ("en", "uk") turns
    // all 'en' rows into 'uk', and they then appear in getAllByLanguage("uk").
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFinalLanguage.acquire();
    int _argIndex = 1;
    // A null langTo would set a NOT NULL column to NULL, so the UPDATE aborts with a constraint
    // error and endTransaction rolls it back. A null langFrom matches no row and changes nothing.
    if (langTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, langTo);
    }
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
      // The affected-row count is discarded, so a language with no rows completes without error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateFinalLanguage.release(_stmt);
    }
  }

  /**
   * Every column is an int or a String that is bound and read directly, so this DAO needs no
   * TypeConverter. ProstirDatabase_Impl reports this empty list to Room.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
