/*
 * Stores AiComicTweetVideoTable records in one SQLite table through Room, with each of the
 * entity's seventeen fields mapped to a column of the same name. Writes go through three statement
 * adapters that the constructor builds once: insert-or-replace, delete by id and full-row update
 * by id. Each write runs in its own transaction on the shared database. Reads bind their
 * arguments, walk the cursor and build one entity per row. The fixed SELECT * queries use strict
 * column lookups, and the do* methods pass caller-supplied queries to the lenient cursor
 * converter. Each method that touches the database first checks that it is not running inside a
 * suspending transaction, then works synchronously on the calling thread.
 */
package com.synoro.room.comic;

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

/**
 * Implements the abstract DAO's insert, delete, update and query hooks against the RoomDatabase
 * handed in at construction. Instances hold no row data, only the database handle and the reusable
 * statement adapters.
 */
@SuppressWarnings("unchecked")
public final class AiComicTweetVideoRoomDao_Impl extends AiComicTweetVideoRoomDao {
  /**
   * Shared by every adapter and query method; all transactions and cursors come from this handle.
   */
  private final RoomDatabase __db;

  /**
   * Its bind order fixes the meaning of the 17 placeholders in the INSERT text. A new column needs
   * a matching change in the column list, in the placeholder count and in bind().
   */
  private final EntityInsertionAdapter<AiComicTweetVideoTable> __insertionAdapterOfAiComicTweetVideoTable;

  /**
   * Binds only the id, so a delete matches on id alone and ignores every other field of the passed
   * object.
   */
  private final EntityDeletionOrUpdateAdapter<AiComicTweetVideoTable> __deletionAdapterOfAiComicTweetVideoTable;

  /**
   * Binds 18 values: the 17 SET values, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<AiComicTweetVideoTable> __updateAdapterOfAiComicTweetVideoTable;

  public AiComicTweetVideoRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder indexes start at 1 and follow the column list in createQuery exactly, so value k
    // in the list goes to index k. Boxed fields are checked for null so that SQL NULL is stored
    // instead of the call failing on unboxing.
    this.__insertionAdapterOfAiComicTweetVideoTable = new EntityInsertionAdapter<AiComicTweetVideoTable>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AiComicTweetVideoTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseId());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTime());
        }
        if (value.getFoundTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getFoundTime());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDuration());
        }
        if (value.getRatio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRatio());
        }
        // haveCaption is a primitive boolean with no null case, stored as the integer 1 for true
        // and 0 for false.
        final int _tmp;
        _tmp = value.getHaveCaption() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getStyleId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStyleId());
        }
        if (value.getFrames() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFrames());
        }
        // state is bound directly with no null branch, so a value is always written for it.
        stmt.bindLong(13, value.getState());
        if (value.getMusic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMusic());
        }
        if (value.getVoice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVoice());
        }
        if (value.getLoopRefreshTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLoopRefreshTime());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExtra());
        }
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key or unique column clashes with an existing row replaces
        // that row instead of failing the insert. Repeated inserts with the same id therefore
        // overwrite the stored row.
        return "INSERT OR REPLACE INTO `AiComicTweetVideoTable` (`id`,`taskId`,`courseId`,`videoPath`,`name`,`time`,`foundTime`,`duration`,`ratio`,`haveCaption`,`styleId`,`frames`,`state`,`music`,`voice`,`loopRefreshTime`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfAiComicTweetVideoTable = new EntityDeletionOrUpdateAdapter<AiComicTweetVideoTable>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AiComicTweetVideoTable value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an object with
        // no id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `AiComicTweetVideoTable` WHERE `id` = ?";
      }
    };
    // The update rewrites every column, not only the changed ones, so a null field on the passed
    // object clears the stored value.
    this.__updateAdapterOfAiComicTweetVideoTable = new EntityDeletionOrUpdateAdapter<AiComicTweetVideoTable>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AiComicTweetVideoTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseId());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTime());
        }
        if (value.getFoundTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getFoundTime());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDuration());
        }
        if (value.getRatio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRatio());
        }
        final int _tmp;
        _tmp = value.getHaveCaption() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getStyleId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStyleId());
        }
        if (value.getFrames() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFrames());
        }
        stmt.bindLong(13, value.getState());
        if (value.getMusic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMusic());
        }
        if (value.getVoice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVoice());
        }
        if (value.getLoopRefreshTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLoopRefreshTime());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExtra());
        }
        // Index 18 feeds the WHERE clause. For an object with id 7 the statement becomes SET id =
        // 7, … WHERE id = 7, which updates that row in place. With a null id the WHERE matches no
        // row and the update counts 0.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getId());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The exception passes through update(),
        // whose finally block then ends the transaction without marking it successful, so the
        // change is rolled back.
        return "UPDATE OR ABORT `AiComicTweetVideoTable` SET `id` = ?,`taskId` = ?,`courseId` = ?,`videoPath` = ?,`name` = ?,`time` = ?,`foundTime` = ?,`duration` = ?,`ratio` = ?,`haveCaption` = ?,`styleId` = ?,`frames` = ?,`state` = ?,`music` = ?,`voice` = ?,`loopRefreshTime` = ?,`extra` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * Returns the row id that SQLite reports for the inserted or replacing row.
   */
  @Override
  public long insert(final AiComicTweetVideoTable obj) {
    // Room throws here if the call comes from inside a coroutine-based transaction, where a
    // blocking call on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // beginTransaction / setTransactionSuccessful / endTransaction in finally: if the adapter
    // throws, the success flag is never set and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAiComicTweetVideoTable.insertAndReturnId(obj);
      // Must come after the write succeeds and before endTransaction. Without it every insert
      // would be rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all objects in one transaction, so either all rows are written or, if one insert
   * throws, none are. The returned ids follow the order of the arguments, one per object.
   */
  @Override
  public long[] insert(final AiComicTweetVideoTable... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfAiComicTweetVideoTable.insertAndReturnIdsArray(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the varargs form but takes and returns lists. The id at position i belongs to
   * personList element i.
   */
  @Override
  public List<Long> insert(final List<AiComicTweetVideoTable> personList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAiComicTweetVideoTable.insertAndReturnIdsList(personList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs exactly the same insert-or-replace path as insert(obj) and returns the same row id.
   */
  @Override
  public long insertAiComicTweetVideoInfo(final AiComicTweetVideoTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAiComicTweetVideoTable.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes at most the row whose id equals obj's id and reports nothing back. Deleting a row that
   * is not present is not an error.
   */
  @Override
  public void delete(final AiComicTweetVideoTable obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the id and runs the shared DELETE statement once.
      __deletionAdapterOfAiComicTweetVideoTable.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each object in one transaction and returns the total number of rows changed. Objects
   * whose id matches no row add 0. For example, three objects where one id is absent give 2.
   */
  @Override
  public int update(final AiComicTweetVideoTable... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the UPDATE once per object and sums the affected-row counts, so the
      // result is at most the number of arguments.
      _total += __updateAdapterOfAiComicTweetVideoTable.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the rows for one courseId, newest time first, leaving out rows whose state is -1. An
   * empty list means no match.
   */
  @Override
  public List<AiComicTweetVideoTable> queryAiComicTweetVideos(final String courseId) {
    // `state != -1` is a soft-delete style filter: rows with state -1 stay in the table but never
    // appear here. SQLite sorts NULL below all numbers, so with DESC any rows with a NULL time
    // come last.
    final String _sql = "SELECT * FROM AiComicTweetVideoTable WHERE state != -1 AND courseId = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null courseId binds NULL, and `courseId = NULL` matches nothing, so the method returns an
    // empty list rather than rows whose courseId is null.
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments mean no copy of the cursor and no cancellation signal, so the
    // cursor must be read fully and closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop and reused for every row. OrThrow makes
      // a missing column fail at once with an exception instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFoundTime = CursorUtil.getColumnIndexOrThrow(_cursor, "foundTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfHaveCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "haveCaption");
      final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "styleId");
      final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfLoopRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loopRefreshTime");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // Sized from the row count so the list does not grow while rows are added.
      final List<AiComicTweetVideoTable> _result = new ArrayList<AiComicTweetVideoTable>(_cursor.getCount());
      // Each pass builds a fresh entity from the current row. Nullable columns come back as null,
      // not as 0 or an empty string.
      while(_cursor.moveToNext()) {
        final AiComicTweetVideoTable _item;
        _item = new AiComicTweetVideoTable();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        final String _tmpVideoPath;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        }
        _item.setVideoPath(_tmpVideoPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final Long _tmpFoundTime;
        if (_cursor.isNull(_cursorIndexOfFoundTime)) {
          _tmpFoundTime = null;
        } else {
          _tmpFoundTime = _cursor.getLong(_cursorIndexOfFoundTime);
        }
        _item.setFoundTime(_tmpFoundTime);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpRatio;
        if (_cursor.isNull(_cursorIndexOfRatio)) {
          _tmpRatio = null;
        } else {
          _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
        }
        _item.setRatio(_tmpRatio);
        // Any non-zero stored value reads as true, so a stored 2 would also come back true. This
        // matches the 1/0 written by the adapters.
        final boolean _tmpHaveCaption;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveCaption);
        _tmpHaveCaption = _tmp != 0;
        _item.setHaveCaption(_tmpHaveCaption);
        final String _tmpStyleId;
        if (_cursor.isNull(_cursorIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
        }
        _item.setStyleId(_tmpStyleId);
        final String _tmpFrames;
        if (_cursor.isNull(_cursorIndexOfFrames)) {
          _tmpFrames = null;
        } else {
          _tmpFrames = _cursor.getString(_cursorIndexOfFrames);
        }
        _item.setFrames(_tmpFrames);
        // state is read without a null check into a primitive int.
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpMusic;
        if (_cursor.isNull(_cursorIndexOfMusic)) {
          _tmpMusic = null;
        } else {
          _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
        }
        _item.setMusic(_tmpMusic);
        final String _tmpVoice;
        if (_cursor.isNull(_cursorIndexOfVoice)) {
          _tmpVoice = null;
        } else {
          _tmpVoice = _cursor.getString(_cursorIndexOfVoice);
        }
        _item.setVoice(_tmpVoice);
        final Long _tmpLoopRefreshTime;
        if (_cursor.isNull(_cursorIndexOfLoopRefreshTime)) {
          _tmpLoopRefreshTime = null;
        } else {
          _tmpLoopRefreshTime = _cursor.getLong(_cursorIndexOfLoopRefreshTime);
        }
        _item.setLoopRefreshTime(_tmpLoopRefreshTime);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        // Rows are added in cursor order, which is the ORDER BY time DESC order of the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool. Both steps run
      // even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes a single id but returns a list. It holds at most one entity if id is unique, and is
   * empty when the row is missing or has state -1.
   */
  @Override
  public List<AiComicTweetVideoTable> getMontageVideoInfo(final long id) {
    // The same state filter as the course query applies, so a row with state -1 is not found here
    // even when its id matches.
    final String _sql = "SELECT * FROM AiComicTweetVideoTable WHERE id=? AND state != -1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive long, so this lookup never binds NULL.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFoundTime = CursorUtil.getColumnIndexOrThrow(_cursor, "foundTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfHaveCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "haveCaption");
      final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "styleId");
      final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfLoopRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loopRefreshTime");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<AiComicTweetVideoTable> _result = new ArrayList<AiComicTweetVideoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AiComicTweetVideoTable _item;
        _item = new AiComicTweetVideoTable();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        final String _tmpVideoPath;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        }
        _item.setVideoPath(_tmpVideoPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final Long _tmpFoundTime;
        if (_cursor.isNull(_cursorIndexOfFoundTime)) {
          _tmpFoundTime = null;
        } else {
          _tmpFoundTime = _cursor.getLong(_cursorIndexOfFoundTime);
        }
        _item.setFoundTime(_tmpFoundTime);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpRatio;
        if (_cursor.isNull(_cursorIndexOfRatio)) {
          _tmpRatio = null;
        } else {
          _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
        }
        _item.setRatio(_tmpRatio);
        final boolean _tmpHaveCaption;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveCaption);
        _tmpHaveCaption = _tmp != 0;
        _item.setHaveCaption(_tmpHaveCaption);
        final String _tmpStyleId;
        if (_cursor.isNull(_cursorIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
        }
        _item.setStyleId(_tmpStyleId);
        final String _tmpFrames;
        if (_cursor.isNull(_cursorIndexOfFrames)) {
          _tmpFrames = null;
        } else {
          _tmpFrames = _cursor.getString(_cursorIndexOfFrames);
        }
        _item.setFrames(_tmpFrames);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpMusic;
        if (_cursor.isNull(_cursorIndexOfMusic)) {
          _tmpMusic = null;
        } else {
          _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
        }
        _item.setMusic(_tmpMusic);
        final String _tmpVoice;
        if (_cursor.isNull(_cursorIndexOfVoice)) {
          _tmpVoice = null;
        } else {
          _tmpVoice = _cursor.getString(_cursorIndexOfVoice);
        }
        _item.setVoice(_tmpVoice);
        final Long _tmpLoopRefreshTime;
        if (_cursor.isNull(_cursorIndexOfLoopRefreshTime)) {
          _tmpLoopRefreshTime = null;
        } else {
          _tmpLoopRefreshTime = _cursor.getLong(_cursorIndexOfLoopRefreshTime);
        }
        _item.setLoopRefreshTime(_tmpLoopRefreshTime);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row whose foundTime equals the argument exactly. The state filter is not applied
   * here, so rows with state -1 are counted too.
   */
  @Override
  public Integer queryTodayAiComicTweetVideosCount(final long foundTime) {
    // The match is exact equality, so the caller must pass the same foundTime value that was
    // stored. A different value for the same day counts nothing.
    final String _sql = "SELECT count(*) FROM AiComicTweetVideoTable WHERE foundTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, foundTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // An aggregate without GROUP BY gives one row, so the value is normally a count such as 0 or
      // 3. The result is null only if no row or a NULL value comes back.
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

  /**
   * Runs a query built by the caller and maps every row through the lenient converter, so the SQL
   * text itself sets any LIMIT.
   */
  @Override
  protected List<AiComicTweetVideoTable> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller. Only the cursor opened here is closed in finally.
    final Cursor _query = DBUtil.query(__db, query, false, null);
    try {
      // Row order is whatever the supplied query produces. Nothing is sorted here.
      final List<AiComicTweetVideoTable> _result = new ArrayList<AiComicTweetVideoTable>(_query.getCount());
      while (_query.moveToNext()) {
        _result.add(__entityCursorConverter_comMyjnRoomComicAiComicTweetVideoTable(_query));
      }
      return _result;
    } finally {
      _query.close();
    }
  }

  /**
   * Same mapping as doQueryByLimit. Any ordering must come from the ORDER BY clause in the
   * supplied query.
   */
  @Override
  protected List<AiComicTweetVideoTable> doQueryByOrder(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _query = DBUtil.query(__db, query, false, null);
    try {
      final List<AiComicTweetVideoTable> _result = new ArrayList<AiComicTweetVideoTable>(_query.getCount());
      while (_query.moveToNext()) {
        _result.add(__entityCursorConverter_comMyjnRoomComicAiComicTweetVideoTable(_query));
      }
      return _result;
    } finally {
      _query.close();
    }
  }

  /**
   * Returns one entity per row of the supplied query, or an empty list when it yields no rows.
   */
  @Override
  protected List<AiComicTweetVideoTable> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _query = DBUtil.query(__db, query, false, null);
    try {
      final List<AiComicTweetVideoTable> _result = new ArrayList<AiComicTweetVideoTable>(_query.getCount());
      while (_query.moveToNext()) {
        _result.add(__entityCursorConverter_comMyjnRoomComicAiComicTweetVideoTable(_query));
      }
      return _result;
    } finally {
      _query.close();
    }
  }

  /**
   * Maps only the first row of the supplied query. Any further rows are ignored, and null is
   * returned when there is no row.
   */
  @Override
  protected AiComicTweetVideoTable doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _query = DBUtil.query(__db, query, false, null);
    try {
      final AiComicTweetVideoTable _result;
      // moveToFirst returns false on an empty result, which is what yields null instead of an
      // exception.
      if (_query.moveToFirst()) {
        _result = __entityCursorConverter_comMyjnRoomComicAiComicTweetVideoTable(_query);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _query.close();
    }
  }

  /**
   * Runs the supplied query through a cursor and returns the integer in the first column of its
   * first row. The supplied SQL must produce that row for the result to mean anything.
   */
  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _query = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // An empty result gives 0. Otherwise the first column is read as int, whatever it holds.
      if (_query.moveToFirst()) {
        _result = _query.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _query.close();
    }
  }

  /**
   * Same contract as doDeleteAll: the return value is column 0 of the first row, or 0 when the
   * query yields no row.
   */
  @Override
  protected int doDeleteByParams(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _query = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_query.moveToFirst()) {
        _result = _query.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _query.close();
    }
  }

  /**
   * Empty because every column maps directly to an SQLite integer or text type, so no type
   * converter class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one entity from the cursor's current row, for queries whose column set is not fixed.
   * The caller must position the cursor before calling, and the cursor is neither moved nor closed
   * here.
   */
  private AiComicTweetVideoTable __entityCursorConverter_comMyjnRoomComicAiComicTweetVideoTable(
      Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select. Unlike the OrThrow form,
    // this does not fail. The indexes are looked up again on every call, that is once per row.
    final int columnIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int columnIndexOfTaskId = CursorUtil.getColumnIndex(cursor, "taskId");
    final int columnIndexOfCourseId = CursorUtil.getColumnIndex(cursor, "courseId");
    final int columnIndexOfVideoPath = CursorUtil.getColumnIndex(cursor, "videoPath");
    final int columnIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int columnIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int columnIndexOfFoundTime = CursorUtil.getColumnIndex(cursor, "foundTime");
    final int columnIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int columnIndexOfRatio = CursorUtil.getColumnIndex(cursor, "ratio");
    final int columnIndexOfHaveCaption = CursorUtil.getColumnIndex(cursor, "haveCaption");
    final int columnIndexOfStyleId = CursorUtil.getColumnIndex(cursor, "styleId");
    final int columnIndexOfFrames = CursorUtil.getColumnIndex(cursor, "frames");
    final int columnIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
    final int columnIndexOfMusic = CursorUtil.getColumnIndex(cursor, "music");
    final int columnIndexOfVoice = CursorUtil.getColumnIndex(cursor, "voice");
    final int columnIndexOfLoopRefreshTime = CursorUtil.getColumnIndex(cursor, "loopRefreshTime");
    final int columnIndexOfExtra = CursorUtil.getColumnIndex(cursor, "extra");
    // Starts from a default-constructed entity, so any column absent from the cursor leaves that
    // field at the entity's own default.
    final AiComicTweetVideoTable entity = new AiComicTweetVideoTable();
    // Each field is set only when its column is present. For example, a query selecting only id
    // and name fills those two fields and leaves the other fifteen unset.
    if (columnIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(columnIndexOfId);
      }
      entity.setId(_tmpId);
    }
    if (columnIndexOfTaskId != -1) {
      final String _tmpTaskId;
      if (cursor.isNull(columnIndexOfTaskId)) {
        _tmpTaskId = null;
      } else {
        _tmpTaskId = cursor.getString(columnIndexOfTaskId);
      }
      entity.setTaskId(_tmpTaskId);
    }
    if (columnIndexOfCourseId != -1) {
      final String _tmpCourseId;
      if (cursor.isNull(columnIndexOfCourseId)) {
        _tmpCourseId = null;
      } else {
        _tmpCourseId = cursor.getString(columnIndexOfCourseId);
      }
      entity.setCourseId(_tmpCourseId);
    }
    if (columnIndexOfVideoPath != -1) {
      final String _tmpVideoPath;
      if (cursor.isNull(columnIndexOfVideoPath)) {
        _tmpVideoPath = null;
      } else {
        _tmpVideoPath = cursor.getString(columnIndexOfVideoPath);
      }
      entity.setVideoPath(_tmpVideoPath);
    }
    if (columnIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(columnIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(columnIndexOfName);
      }
      entity.setName(_tmpName);
    }
    if (columnIndexOfTime != -1) {
      final Long _tmpTime;
      if (cursor.isNull(columnIndexOfTime)) {
        _tmpTime = null;
      } else {
        _tmpTime = cursor.getLong(columnIndexOfTime);
      }
      entity.setTime(_tmpTime);
    }
    if (columnIndexOfFoundTime != -1) {
      final Long _tmpFoundTime;
      if (cursor.isNull(columnIndexOfFoundTime)) {
        _tmpFoundTime = null;
      } else {
        _tmpFoundTime = cursor.getLong(columnIndexOfFoundTime);
      }
      entity.setFoundTime(_tmpFoundTime);
    }
    if (columnIndexOfDuration != -1) {
      final Long _tmpDuration;
      if (cursor.isNull(columnIndexOfDuration)) {
        _tmpDuration = null;
      } else {
        _tmpDuration = cursor.getLong(columnIndexOfDuration);
      }
      entity.setDuration(_tmpDuration);
    }
    if (columnIndexOfRatio != -1) {
      final String _tmpRatio;
      if (cursor.isNull(columnIndexOfRatio)) {
        _tmpRatio = null;
      } else {
        _tmpRatio = cursor.getString(columnIndexOfRatio);
      }
      entity.setRatio(_tmpRatio);
    }
    // Present but NULL reads as 0 here and gives false, since there is no isNull check as with the
    // boxed fields.
    if (columnIndexOfHaveCaption != -1) {
      final boolean _tmpHaveCaption;
      final int _tmp;
      _tmp = cursor.getInt(columnIndexOfHaveCaption);
      _tmpHaveCaption = _tmp != 0;
      entity.setHaveCaption(_tmpHaveCaption);
    }
    if (columnIndexOfStyleId != -1) {
      final String _tmpStyleId;
      if (cursor.isNull(columnIndexOfStyleId)) {
        _tmpStyleId = null;
      } else {
        _tmpStyleId = cursor.getString(columnIndexOfStyleId);
      }
      entity.setStyleId(_tmpStyleId);
    }
    if (columnIndexOfFrames != -1) {
      final String _tmpFrames;
      if (cursor.isNull(columnIndexOfFrames)) {
        _tmpFrames = null;
      } else {
        _tmpFrames = cursor.getString(columnIndexOfFrames);
      }
      entity.setFrames(_tmpFrames);
    }
    // state has no isNull check, so the int that getInt returns for a NULL value is stored as is.
    if (columnIndexOfState != -1) {
      final int _tmpState;
      _tmpState = cursor.getInt(columnIndexOfState);
      entity.setState(_tmpState);
    }
    if (columnIndexOfMusic != -1) {
      final String _tmpMusic;
      if (cursor.isNull(columnIndexOfMusic)) {
        _tmpMusic = null;
      } else {
        _tmpMusic = cursor.getString(columnIndexOfMusic);
      }
      entity.setMusic(_tmpMusic);
    }
    if (columnIndexOfVoice != -1) {
      final String _tmpVoice;
      if (cursor.isNull(columnIndexOfVoice)) {
        _tmpVoice = null;
      } else {
        _tmpVoice = cursor.getString(columnIndexOfVoice);
      }
      entity.setVoice(_tmpVoice);
    }
    if (columnIndexOfLoopRefreshTime != -1) {
      final Long _tmpLoopRefreshTime;
      if (cursor.isNull(columnIndexOfLoopRefreshTime)) {
        _tmpLoopRefreshTime = null;
      } else {
        _tmpLoopRefreshTime = cursor.getLong(columnIndexOfLoopRefreshTime);
      }
      entity.setLoopRefreshTime(_tmpLoopRefreshTime);
    }
    if (columnIndexOfExtra != -1) {
      final String _tmpExtra;
      if (cursor.isNull(columnIndexOfExtra)) {
        _tmpExtra = null;
      } else {
        _tmpExtra = cursor.getString(columnIndexOfExtra);
      }
      entity.setExtra(_tmpExtra);
    }
    // Returns a new entity each time. Nothing is cached or shared between rows.
    return entity;
  }
}
