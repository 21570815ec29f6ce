/*
 * Persists ProtocolDbDataModel rows in the protocolData table through a Room database and reads
 * one back by its Id column. The constructor builds three statement adapters once, holding the
 * insert, delete and update SQL. The suspending insert, delete and update methods each run one
 * adapter inside its own transaction through CoroutinesRoom. getItemById runs a blocking query on
 * the caller's thread. Writes find rows by the dbId key, while the lookup uses Id, a separate
 * column.
 */
package com.brabetor.nikolayl.androidfirstapp.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbDataModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ProtocolDbDataDao_Impl implements ProtocolDbDataDao {
  /**
   * Database shared by every adapter and the query; each write method begins and ends its own
   * transaction on it.
   */
  private final RoomDatabase db;

  /**
   * Built once and reused for every insert; it compiles the statement from createQuery and fills
   * it through bind.
   */
  private final EntityInsertionAdapter<ProtocolDbDataModel> __insertionAdapterOfProtocolDbDataModel;

  private final EntityDeletionOrUpdateAdapter<ProtocolDbDataModel> __deletionAdapterOfProtocolDbDataModel;

  private final EntityDeletionOrUpdateAdapter<ProtocolDbDataModel> __updateAdapterOfProtocolDbDataModel;

  public ProtocolDbDataDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfProtocolDbDataModel = new EntityInsertionAdapter<ProtocolDbDataModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif binds a dbId of 0 as NULL, so a model not yet saved does not insert the literal
        // key 0. OR REPLACE overwrites a stored row with the same key, as the DAO declares.
        return "INSERT OR REPLACE INTO `protocolData` (`dbId`,`Id`,`ProtocolContent`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProtocolDbDataModel value) {
        // Parameters 1 to 3 follow the column order in createQuery. A null ProtocolContent is
        // bound as SQL NULL because bindString does not accept null.
        stmt.bindLong(1, value.getDbId());
        stmt.bindLong(2, value.getId());
        if (value.getProtocolContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProtocolContent());
        }
      }
    };
    this.__deletionAdapterOfProtocolDbDataModel = new EntityDeletionOrUpdateAdapter<ProtocolDbDataModel>(__db) {
      @Override
      protected String createQuery() {
        // Matches rows only by dbId; Id and ProtocolContent play no part in which row is removed.
        return "DELETE FROM `protocolData` WHERE `dbId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProtocolDbDataModel value) {
        stmt.bindLong(1, value.getDbId());
      }
    };
    this.__updateAdapterOfProtocolDbDataModel = new EntityDeletionOrUpdateAdapter<ProtocolDbDataModel>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and throw, instead of replacing
        // another row as the insert does.
        return "UPDATE OR ABORT `protocolData` SET `dbId` = ?,`Id` = ?,`ProtocolContent` = ? WHERE `dbId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProtocolDbDataModel value) {
        stmt.bindLong(1, value.getDbId());
        stmt.bindLong(2, value.getId());
        if (value.getProtocolContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProtocolContent());
        }
        // Binds dbId again for the WHERE clause, so the key column is rewritten to its own value.
        // A dbId with no stored row updates nothing and raises no error.
        stmt.bindLong(4, value.getDbId());
      }
    };
  }

  @Override
  public Object insert(final ProtocolDbDataModel item, Continuation<? super Unit> $completion) {
    // The true flag marks the work as a transaction. Unless a transaction is already open,
    // CoroutinesRoom runs the callable on Room's transaction executor and resumes $completion with
    // Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfProtocolDbDataModel.insert(item);
          // Reached only when insert returns normally; if it throws, endTransaction in finally
          // rolls the write back and the exception reaches the coroutine.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ProtocolDbDataModel item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows deleted, and that count is discarded here.
          __deletionAdapterOfProtocolDbDataModel.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ProtocolDbDataModel item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Same begin, mark-successful, end order as insert; an update that changes no row still
          // completes normally.
          __updateAdapterOfProtocolDbDataModel.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public ProtocolDbDataModel getItemById(int Id) {
    // Selects by Id, not the dbId key; if several rows share an Id, only the first row the cursor
    // returns is used.
    final String _sql = "SELECT * from protocolData WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Id);
    // Room check that rejects this blocking read when it is called inside a suspending
    // transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfProtocolContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ProtocolContent");
      final ProtocolDbDataModel _result;
      // No matching row gives null, so callers must handle an absent Id.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpProtocolContent;
        if (_cursor.isNull(_cursorIndexOfProtocolContent)) {
          _tmpProtocolContent = null;
        } else {
          _tmpProtocolContent = _cursor.getString(_cursorIndexOfProtocolContent);
        }
        // The constructor takes only Id and content, and dbId is set afterwards. Example: a row
        // with dbId 7, Id 3 and content "x" yields a model built with 3 and "x", then given dbId
        // 7.
        _result = new ProtocolDbDataModel(_tmpId,_tmpProtocolContent);
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        _result.setDbId(_tmpDbId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws. Releasing returns the statement to Room's shared pool, so
      // it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since each column is read as an int or a String.
    return Collections.emptyList();
  }
}
