/*
 * Implements the notice DAO over bb_im_table, which holds one notice row per groupId. Writes go
 * through three adapters (insert-or-replace, delete by key, update by key) that share bindEntity
 * for column order, and each write runs in its own transaction. Reads run a query through
 * DBUtil.query and turn each row into an entity with cursorToEntity. The raw queries built by
 * BaseRoomDao arrive through the do* overrides, and the tableName override points that SQL at
 * bb_im_table.
 */
package com.synoro.room.im;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed implementation of ImRoomDao, written in the form of the generated DAOs beside it.
 * Its table is bb_im_table, as the DAO's queries name it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImRoomDao_Impl extends ImRoomDao {
  // The one database that all adapters, statements and transactions here run on.
  private final RoomDatabase __db;

  // OR REPLACE means a notice for a groupId already stored replaces that row instead of failing,
  // so the table keeps one row per group.
  private final EntityInsertionAdapter<ImNoticeTableEntity> __insertionAdapterOfImNoticeTableEntity;

  // Deletes by primary key only: of the entity passed in, just groupId is read.
  private final EntityDeletionOrUpdateAdapter<ImNoticeTableEntity> __deletionAdapterOfImNoticeTableEntity;

  // Matches on the entity's groupId and overwrites every column; UPDATE OR ABORT fails the
  // statement on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<ImNoticeTableEntity> __updateAdapterOfImNoticeTableEntity;

  // One statement reused across calls through acquire and release; it deletes the row of a single
  // group.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMarqueeNoticeInfo;

  public ImRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImNoticeTableEntity = new EntityInsertionAdapter<ImNoticeTableEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the slots 1 to 9 that bindEntity fills.
        return "INSERT OR REPLACE INTO `bb_im_table` (`groupId`,`id`,`content`,`link`,`top`,`nickName`,`faceUrl`,`time`,`show`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImNoticeTableEntity value) {
        bindEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfImNoticeTableEntity = new EntityDeletionOrUpdateAdapter<ImNoticeTableEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bb_im_table` WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImNoticeTableEntity value) {
        // The query has a single placeholder, so only slot 1 is bound.
        stmt.bindString(1, value.getGroupId());
      }
    };
    this.__updateAdapterOfImNoticeTableEntity = new EntityDeletionOrUpdateAdapter<ImNoticeTableEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `bb_im_table` SET `groupId` = ?,`id` = ?,`content` = ?,`link` = ?,`top` = ?,`nickName` = ?,`faceUrl` = ?,`time` = ?,`show` = ? WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImNoticeTableEntity value) {
        bindEntity(stmt, value);
        // Slots 1 to 9 come from bindEntity and slot 10 is the WHERE key, so a row is found by the
        // entity's current groupId.
        stmt.bindString(10, value.getGroupId());
      }
    };
    this.__preparedStmtOfUpdateMarqueeNoticeInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bb_im_table WHERE groupId = ?";
      }
    };
  }

  // Binds the nine columns in the order of the INSERT and UPDATE column lists: groupId as text
  // without a null check because the field is non-null, the nullable text fields through bindText,
  // and time and show as integers.
  private static void bindEntity(SupportSQLiteStatement stmt, ImNoticeTableEntity value) {
    stmt.bindString(1, value.getGroupId());
    bindText(stmt, 2, value.getId());
    bindText(stmt, 3, value.getContent());
    bindText(stmt, 4, value.getLink());
    bindText(stmt, 5, value.getTop());
    bindText(stmt, 6, value.getNickName());
    bindText(stmt, 7, value.getFaceUrl());
    stmt.bindLong(8, value.getTime());
    stmt.bindLong(9, value.getShow());
  }

  // Maps a null field to SQL NULL, so an unset field is stored as NULL rather than passed to
  // bindString.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Without this override the base class would derive the name ImNoticeTableEntity from the type
  // argument, which is not the table that @Entity names, so findAll and updateSet depend on it.
  @Override
  protected String tableName() {
    return "bb_im_table";
  }

  @Override
  public long insert(final ImNoticeTableEntity obj) {
    // Each write checks Room's rule against blocking calls inside a suspending transaction, then
    // commits only if setTransactionSuccessful is reached; an exception skips it and
    // endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row written.
      long _result = __insertionAdapterOfImNoticeTableEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final ImNoticeTableEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per element, in argument order; all rows share one transaction, so a failure on any
      // of them rolls back all.
      long[] _result = __insertionAdapterOfImNoticeTableEntity.insertAndReturnIdsArray(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<ImNoticeTableEntity> personList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the array form, with the ids returned as a list.
      List<Long> _result = __insertionAdapterOfImNoticeTableEntity.insertAndReturnIdsList(personList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMessagerNoticeInfo(final ImNoticeTableEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same INSERT OR REPLACE as insert, with the row id discarded.
      __insertionAdapterOfImNoticeTableEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ImNoticeTableEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method drops.
      __deletionAdapterOfImNoticeTableEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ImNoticeTableEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple adds up the rows changed per entity; two entities where only one group is
      // stored give 1.
      _total += __updateAdapterOfImNoticeTableEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMarqueeNoticeInfo(final String groupId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is handed out here and must be returned by release in the finally
    // block, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMarqueeNoticeInfo.acquire();
    int _argIndex = 1;
    // A null groupId binds NULL, and since groupId = NULL is never true in SQL, nothing is
    // deleted.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement stays held until the transaction is
      // closed.
      __preparedStmtOfUpdateMarqueeNoticeInfo.release(_stmt);
    }
  }

  @Override
  public List<ImNoticeTableEntity> queryImNotice(final String groupId) {
    // groupId is the primary key, so the returned list holds at most one row.
    final String _sql = "SELECT * FROM bb_im_table WHERE groupId = ?";
    // Takes a pooled query with one bind slot; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count so the list does not grow while filling.
      final List<ImNoticeTableEntity> _result = new ArrayList<ImNoticeTableEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(cursorToEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected List<ImNoticeTableEntity> doQueryByLimit(final SupportSQLiteQuery query) {
    // Limit, order and find-all queries all map every row the same way; the SQL from the base
    // class decides which rows come back.
    return queryList(query);
  }

  @Override
  protected List<ImNoticeTableEntity> doQueryByOrder(final SupportSQLiteQuery query) {
    return queryList(query);
  }

  @Override
  protected List<ImNoticeTableEntity> doFindAll(final SupportSQLiteQuery query) {
    return queryList(query);
  }

  @Override
  protected ImNoticeTableEntity doFind(final SupportSQLiteQuery query) {
    // Reads only the first row; an empty result gives null.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ImNoticeTableEntity _result;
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
    // Both delete paths run their SQL as a query and return the integer in the first column of the
    // first row.
    return queryInt(query);
  }

  @Override
  protected int doDeleteByParams(final SupportSQLiteQuery query) {
    return queryInt(query);
  }

  private List<ImNoticeTableEntity> queryList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ImNoticeTableEntity> _result = new ArrayList<ImNoticeTableEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(cursorToEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private int queryInt(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No row back gives 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Every column is text or integer, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up each column by name, so any SELECT shape works; a column absent from the result
  // leaves the entity's default (time 0, show 0, the nullable fields null).
  private ImNoticeTableEntity cursorToEntity(Cursor cursor) {
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(cursor, "groupId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfLink = CursorUtil.getColumnIndex(cursor, "link");
    final int _cursorIndexOfTop = CursorUtil.getColumnIndex(cursor, "top");
    final int _cursorIndexOfNickName = CursorUtil.getColumnIndex(cursor, "nickName");
    final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndex(cursor, "faceUrl");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfShow = CursorUtil.getColumnIndex(cursor, "show");
    final ImNoticeTableEntity _entity = new ImNoticeTableEntity();
    // A NULL groupId is skipped and keeps the default, since the field is non-null.
    if (_cursorIndexOfGroupId != -1 && !cursor.isNull(_cursorIndexOfGroupId)) {
      _entity.setGroupId(cursor.getString(_cursorIndexOfGroupId));
    }
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
    }
    if (_cursorIndexOfContent != -1) {
      _entity.setContent(cursor.isNull(_cursorIndexOfContent) ? null : cursor.getString(_cursorIndexOfContent));
    }
    if (_cursorIndexOfLink != -1) {
      _entity.setLink(cursor.isNull(_cursorIndexOfLink) ? null : cursor.getString(_cursorIndexOfLink));
    }
    if (_cursorIndexOfTop != -1) {
      _entity.setTop(cursor.isNull(_cursorIndexOfTop) ? null : cursor.getString(_cursorIndexOfTop));
    }
    if (_cursorIndexOfNickName != -1) {
      _entity.setNickName(cursor.isNull(_cursorIndexOfNickName) ? null : cursor.getString(_cursorIndexOfNickName));
    }
    if (_cursorIndexOfFaceUrl != -1) {
      _entity.setFaceUrl(cursor.isNull(_cursorIndexOfFaceUrl) ? null : cursor.getString(_cursorIndexOfFaceUrl));
    }
    if (_cursorIndexOfTime != -1) {
      // time and show are read without a null check because their fields are non-null primitives.
      _entity.setTime(cursor.getLong(_cursorIndexOfTime));
    }
    if (_cursorIndexOfShow != -1) {
      _entity.setShow(cursor.getInt(_cursorIndexOfShow));
    }
    return _entity;
  }
}
