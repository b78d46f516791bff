/*
 * Persists CountryPhoneCodeTable rows in SQLite through Room, supplying the concrete bodies for
 * the abstract operations declared by CountryPhoneCodeRoomDao. Writes go through three statement
 * adapters built once in the constructor, each wrapped in a transaction that commits only when the
 * adapter call returns normally. Reads take either a fixed count query or a SupportSQLiteQuery
 * handed in by the superclass, run it on the shared database and turn each cursor row into an
 * entity via cursorToEntity. Every row is keyed by tableId: insert, update and delete all match
 * rows on that column.
 */
package com.synoro.room.phone;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryPhoneCodeRoomDao_Impl extends CountryPhoneCodeRoomDao {
  // Shared by all three adapters and every query method, so all work here runs against one
  // database and its transaction state.
  private final RoomDatabase __db;

  // Builds and binds the insert statement; the adapter reuses one compiled statement across calls
  // rather than recompiling per row.
  private final EntityInsertionAdapter<CountryPhoneCodeTable> __insertionAdapterOfCountryPhoneCodeTable;

  // Removes rows by tableId alone, so only the key of the passed entity matters.
  private final EntityDeletionOrUpdateAdapter<CountryPhoneCodeTable> __deletionAdapterOfCountryPhoneCodeTable;

  // Rewrites all eight columns of the row whose tableId matches the entity's current tableId.
  private final EntityDeletionOrUpdateAdapter<CountryPhoneCodeTable> __updateAdapterOfCountryPhoneCodeTable;

  public CountryPhoneCodeRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryPhoneCodeTable = new EntityInsertionAdapter<CountryPhoneCodeTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a tableId of 0 into NULL, so an entity that was never given a key is not
        // stored with key 0; with OR REPLACE, a row that clashes on a unique key is replaced
        // rather than causing an error.
        return "INSERT OR REPLACE INTO `CountryPhoneCodeTable` (`tableId`,`id`,`enName`,`cnName`,`countryCode`,`phoneCode`,`cnFirst`,`enFirst`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryPhoneCodeTable value) {
        // Bind positions follow the column list in the query text, so adding or reordering a
        // column means changing both together.
        stmt.bindLong(1, value.getTableId());
        // The String columns bind NULL for a null field instead of calling bindString, which takes
        // a non-null value.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getEnName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnName());
        }
        if (value.getCnName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCnName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryCode());
        }
        if (value.getPhoneCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneCode());
        }
        if (value.getCnFirst() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCnFirst());
        }
        if (value.getEnFirst() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnFirst());
        }
      }
    };
    this.__deletionAdapterOfCountryPhoneCodeTable = new EntityDeletionOrUpdateAdapter<CountryPhoneCodeTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CountryPhoneCodeTable` WHERE `tableId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryPhoneCodeTable value) {
        // Position 1 is the only placeholder in the DELETE, matched against the entity's tableId.
        stmt.bindLong(1, value.getTableId());
      }
    };
    this.__updateAdapterOfCountryPhoneCodeTable = new EntityDeletionOrUpdateAdapter<CountryPhoneCodeTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; the exception skips
        // setTransactionSuccessful in update, so the whole batch is rolled back.
        return "UPDATE OR ABORT `CountryPhoneCodeTable` SET `tableId` = ?,`id` = ?,`enName` = ?,`cnName` = ?,`countryCode` = ?,`phoneCode` = ?,`cnFirst` = ?,`enFirst` = ? WHERE `tableId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryPhoneCodeTable value) {
        stmt.bindLong(1, value.getTableId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getEnName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnName());
        }
        if (value.getCnName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCnName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryCode());
        }
        if (value.getPhoneCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneCode());
        }
        if (value.getCnFirst() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCnFirst());
        }
        if (value.getEnFirst() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnFirst());
        }
        // The ninth placeholder is the WHERE key. It is bound from the same getter as position 1,
        // so an update never moves a row to a different tableId.
        stmt.bindLong(9, value.getTableId());
      }
    };
  }

  @Override
  public long insert(final CountryPhoneCodeTable obj) {
    // Room checks that this blocking call is not being made from inside a suspending transaction,
    // where it would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // Committing needs setTransactionSuccessful before endTransaction; if the adapter throws, the
    // finally block ends the transaction without it and the insert is rolled back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCountryPhoneCodeTable.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final CountryPhoneCodeTable... objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCountryPhoneCodeTable.insertAndReturnIdsArray(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<CountryPhoneCodeTable> personList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCountryPhoneCodeTable.insertAndReturnIdsList(personList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CountryPhoneCodeTable obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCountryPhoneCodeTable.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CountryPhoneCodeTable... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfCountryPhoneCodeTable.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer queryCountryPhoneCodeCount() {
    final String _sql = "SELECT count(*) FROM CountryPhoneCodeTable";
    // Takes a pooled query object with zero arguments; it must be released in the finally block so
    // it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is, without copying it, and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Yields null only when the cursor has no first row or its value is NULL; otherwise it is
      // the row count read as an int.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected List<CountryPhoneCodeTable> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized from the cursor's row count, so the list does not need to grow while rows are added.
      final List<CountryPhoneCodeTable> _result = new ArrayList<CountryPhoneCodeTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryPhoneCodeTable _item;
        _item = cursorToEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<CountryPhoneCodeTable> doQueryByOrder(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CountryPhoneCodeTable> _result = new ArrayList<CountryPhoneCodeTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryPhoneCodeTable _item;
        _item = cursorToEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<CountryPhoneCodeTable> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CountryPhoneCodeTable> _result = new ArrayList<CountryPhoneCodeTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryPhoneCodeTable _item;
        _item = cursorToEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CountryPhoneCodeTable doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CountryPhoneCodeTable _result;
      if(_cursor.moveToFirst()) {
        _result = cursorToEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteByParams(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because every column maps to a long or a String, which Room binds
  // natively.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads the cursor's current row without moving it; callers do the positioning with moveToFirst
  // or moveToNext.
  private CountryPhoneCodeTable cursorToEntity(Cursor cursor) {
    // Column indexes are looked up by name for each row. A column missing from the projection
    // gives -1, and the matching setter is then skipped.
    final int _cursorIndexOfTableId = CursorUtil.getColumnIndex(cursor, "tableId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfEnName = CursorUtil.getColumnIndex(cursor, "enName");
    final int _cursorIndexOfCnName = CursorUtil.getColumnIndex(cursor, "cnName");
    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndex(cursor, "countryCode");
    final int _cursorIndexOfPhoneCode = CursorUtil.getColumnIndex(cursor, "phoneCode");
    final int _cursorIndexOfCnFirst = CursorUtil.getColumnIndex(cursor, "cnFirst");
    final int _cursorIndexOfEnFirst = CursorUtil.getColumnIndex(cursor, "enFirst");
    final CountryPhoneCodeTable _entity = new CountryPhoneCodeTable();
    if (_cursorIndexOfTableId != -1) {
      // A NULL tableId reads as 0 through getLong, which the insert statement would in turn bind
      // as NULL via nullif.
      _entity.setTableId(cursor.getLong(_cursorIndexOfTableId));
    }
    // Each String column goes through isNull first, so a SQL NULL becomes a Java null rather than
    // relying on what getString returns.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfEnName != -1) {
      final String _tmpEnName;
      if (cursor.isNull(_cursorIndexOfEnName)) {
        _tmpEnName = null;
      } else {
        _tmpEnName = cursor.getString(_cursorIndexOfEnName);
      }
      _entity.setEnName(_tmpEnName);
    }
    if (_cursorIndexOfCnName != -1) {
      final String _tmpCnName;
      if (cursor.isNull(_cursorIndexOfCnName)) {
        _tmpCnName = null;
      } else {
        _tmpCnName = cursor.getString(_cursorIndexOfCnName);
      }
      _entity.setCnName(_tmpCnName);
    }
    if (_cursorIndexOfCountryCode != -1) {
      final String _tmpCountryCode;
      if (cursor.isNull(_cursorIndexOfCountryCode)) {
        _tmpCountryCode = null;
      } else {
        _tmpCountryCode = cursor.getString(_cursorIndexOfCountryCode);
      }
      _entity.setCountryCode(_tmpCountryCode);
    }
    if (_cursorIndexOfPhoneCode != -1) {
      final String _tmpPhoneCode;
      if (cursor.isNull(_cursorIndexOfPhoneCode)) {
        _tmpPhoneCode = null;
      } else {
        _tmpPhoneCode = cursor.getString(_cursorIndexOfPhoneCode);
      }
      _entity.setPhoneCode(_tmpPhoneCode);
    }
    if (_cursorIndexOfCnFirst != -1) {
      final String _tmpCnFirst;
      if (cursor.isNull(_cursorIndexOfCnFirst)) {
        _tmpCnFirst = null;
      } else {
        _tmpCnFirst = cursor.getString(_cursorIndexOfCnFirst);
      }
      _entity.setCnFirst(_tmpCnFirst);
    }
    if (_cursorIndexOfEnFirst != -1) {
      final String _tmpEnFirst;
      if (cursor.isNull(_cursorIndexOfEnFirst)) {
        _tmpEnFirst = null;
      } else {
        _tmpEnFirst = cursor.getString(_cursorIndexOfEnFirst);
      }
      _entity.setEnFirst(_tmpEnFirst);
    }
    return _entity;
  }
}
