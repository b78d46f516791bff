/*
 * Stores and loads ComicMontageVideoTable rows in one SQLite table through the RoomDatabase passed
 * to the constructor. The constructor builds three adapters: an INSERT OR REPLACE, a DELETE by id
 * and an UPDATE by id. Each pairs fixed SQL with a bind method that copies the entity's properties
 * into numbered parameters, and the public write methods run each adapter call inside its own
 * transaction. The query methods bind their arguments into pooled RoomSQLiteQuery objects, walk
 * the cursor and rebuild entities column by column, turning SQL NULL into Java null and 0/1
 * integers into booleans. The protected do* methods run queries built by the caller, and those
 * that return entities share one lenient converter that skips columns missing from the result.
 * Each database method first checks it is not inside a suspending transaction, and each closes its
 * cursor in a finally block.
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
 * Extends the abstract DAO, so every public and protected override here must keep the signatures
 * and return conventions callers of that base type expect.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ComicMontageVideoRoomDao_Impl extends ComicMontageVideoRoomDao {
  // The database every statement and transaction in this class runs against; it is shared by the
  // three adapters built below.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE; used by all four insert methods, so they share the
  // same conflict behaviour.
  private final EntityInsertionAdapter<ComicMontageVideoTable> __insertionAdapterOfComicMontageVideoTable;

  // Deletes by the entity's id only; no other property of the passed object is read.
  private final EntityDeletionOrUpdateAdapter<ComicMontageVideoTable> __deletionAdapterOfComicMontageVideoTable;

  // Rewrites every column of the row whose id matches the entity's id; used by update(...).
  private final EntityDeletionOrUpdateAdapter<ComicMontageVideoTable> __updateAdapterOfComicMontageVideoTable;

  // Builds the adapters once per DAO instance; each adapter keeps the database reference and binds
  // fresh values on every call.
  public ComicMontageVideoRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComicMontageVideoTable = new EntityInsertionAdapter<ComicMontageVideoTable>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers used in bind below: parameter 1 is id,
        // 10 is haveCaption, 19 is extra. Adding or reordering a column means changing both places
        // together. OR REPLACE means a row that clashes with an existing one on a unique key
        // replaces it rather than failing.
        return "INSERT OR REPLACE INTO `ComicMontageVideoTable` (`id`,`taskId`,`courseId`,`videoPath`,`name`,`time`,`foundTime`,`duration`,`ratio`,`haveCaption`,`state`,`matterStyle`,`matterVideos`,`startVideo`,`dub`,`captions`,`music`,`loopRefreshTime`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComicMontageVideoTable value) {
        // Each nullable wrapper property is checked before binding, because unboxing a null Long
        // or passing a null String to bindLong or bindString would fail. A null property is stored
        // as SQL NULL instead.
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
        // haveCaption is a primitive boolean, so it can never be null and is always written as 1
        // for true or 0 for false.
        final int _tmp;
        _tmp = value.getHaveCaption() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // state is bound straight as a long with no null check, which means getState cannot return
        // null here without throwing on unboxing.
        stmt.bindLong(11, value.getState());
        // matterStyle is a nullable Boolean stored as three states: null becomes SQL NULL, true
        // becomes 1, false becomes 0. The queries below reverse this mapping.
        final Integer _tmp_1;
        if (value.getMatterStyle() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getMatterStyle() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        // The remaining text properties follow the same null-to-NULL pattern, ending at parameter
        // 19, which must equal the 19 placeholders in the SQL above.
        if (value.getMatterVideos() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMatterVideos());
        }
        if (value.getStartVideo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartVideo());
        }
        if (value.getDub() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDub());
        }
        if (value.getCaptions() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCaptions());
        }
        if (value.getMusic() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMusic());
        }
        if (value.getLoopRefreshTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLoopRefreshTime());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExtra());
        }
      }
    };
    // Only the id parameter matters for deletion. If id is null, the bound NULL makes `id = NULL`
    // false in SQL, so no row is removed.
    this.__deletionAdapterOfComicMontageVideoTable = new EntityDeletionOrUpdateAdapter<ComicMontageVideoTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ComicMontageVideoTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComicMontageVideoTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The update statement has 20 parameters: the 19 column values followed by the id again for
    // the WHERE clause.
    this.__updateAdapterOfComicMontageVideoTable = new EntityDeletionOrUpdateAdapter<ComicMontageVideoTable>(__db) {
      @Override
      public String createQuery() {
        // Because the WHERE id and the SET id both come from the same getId call, this statement
        // can rewrite every other column but never moves a row to a new id. UPDATE OR ABORT undoes
        // only this statement if a constraint fails.
        return "UPDATE OR ABORT `ComicMontageVideoTable` SET `id` = ?,`taskId` = ?,`courseId` = ?,`videoPath` = ?,`name` = ?,`time` = ?,`foundTime` = ?,`duration` = ?,`ratio` = ?,`haveCaption` = ?,`state` = ?,`matterStyle` = ?,`matterVideos` = ?,`startVideo` = ?,`dub` = ?,`captions` = ?,`music` = ?,`loopRefreshTime` = ?,`extra` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComicMontageVideoTable value) {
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
        stmt.bindLong(11, value.getState());
        final Integer _tmp_1;
        if (value.getMatterStyle() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getMatterStyle() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getMatterVideos() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMatterVideos());
        }
        if (value.getStartVideo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartVideo());
        }
        if (value.getDub() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDub());
        }
        if (value.getCaptions() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCaptions());
        }
        if (value.getMusic() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMusic());
        }
        if (value.getLoopRefreshTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLoopRefreshTime());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExtra());
        }
        // Parameter 20 repeats the id for the WHERE clause. A null id matches nothing, so the
        // update changes zero rows and adds 0 to the caller's total.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getId());
        }
      }
    };
  }

  // Inserts one entity and returns the row id that the insertion adapter reports for it.
  @Override
  public long insert(final ComicMontageVideoTable obj) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the work
    // back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfComicMontageVideoTable.insertAndReturnId(obj);
      // Must come after the adapter call and before endTransaction; otherwise endTransaction would
      // discard the insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception, so the transaction begun above is always closed.
      __db.endTransaction();
    }
  }

  // Inserts every entity of the varargs array in one transaction and returns the row ids in the
  // same order. If any insert throws, none of them are kept.
  @Override
  public long[] insert(final ComicMontageVideoTable ... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfComicMontageVideoTable.insertAndReturnIdsArray(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the batch insert: one transaction, with ids returned as a List<Long> in list
  // order.
  @Override
  public List<Long> insert(final List<ComicMontageVideoTable> personList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfComicMontageVideoTable.insertAndReturnIdsList(personList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Does exactly what insert(obj) does, with the same adapter, transaction and returned row id.
  @Override
  public long insertComicMontageVideoInfo(final ComicMontageVideoTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfComicMontageVideoTable.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals obj's id inside a transaction; nothing is returned, so callers
  // cannot tell whether a row matched.
  @Override
  public void delete(final ComicMontageVideoTable obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfComicMontageVideoTable.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity by id in one transaction and returns how many rows changed in total. For
  // example, passing three entities where one has no matching id returns 2.
  @Override
  public int update(final ComicMontageVideoTable ... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the UPDATE once per entity and sums the rows each run affected; _total
      // starts at 0, so an empty array returns 0.
      _total += __updateAdapterOfComicMontageVideoTable.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rows for one courseId whose state is not -1, newest time first.
  @Override
  public List<ComicMontageVideoTable> queryComicMontageVideos(final String courseId) {
    // Rows with state -1 are always left out. With ORDER BY time DESC, SQLite sorts NULL times as
    // the smallest values, so they come last.
    final String _sql = "SELECT * FROM ComicMontageVideoTable WHERE state != -1 AND courseId = ? ORDER BY time DESC";
    // Takes a pooled statement sized for one argument; it must be returned with release() once the
    // cursor is done, as the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null courseId is bound as NULL, and `courseId = NULL` is never true in SQL, so a null
    // argument always yields an empty list rather than the rows with a null courseId.
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    // Throws if called from inside a suspending transaction, before any database work begins.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, so it must be read
    // fully before it is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The strict lookups throw if a column is missing. This is acceptable here because SELECT *
      // on this table always returns all 19 columns.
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
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMatterStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "matterStyle");
      final int _cursorIndexOfMatterVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "matterVideos");
      final int _cursorIndexOfStartVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "startVideo");
      final int _cursorIndexOfDub = CursorUtil.getColumnIndexOrThrow(_cursor, "dub");
      final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
      final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
      final int _cursorIndexOfLoopRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loopRefreshTime");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // Sizing the list to the row count avoids growing it while the loop adds one entity per row.
      final List<ComicMontageVideoTable> _result = new ArrayList<ComicMontageVideoTable>(_cursor.getCount());
      // Each pass builds a fresh entity and fills it through its setters, reading nullable columns
      // with an isNull check first so SQL NULL becomes Java null.
      while (_cursor.moveToNext()) {
        final ComicMontageVideoTable _item;
        _item = new ComicMontageVideoTable();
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
        // haveCaption is read as an int, and any non-zero value becomes true: a stored 1 gives
        // true and a stored 0 gives false.
        final boolean _tmpHaveCaption;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveCaption);
        _tmpHaveCaption = _tmp != 0;
        _item.setHaveCaption(_tmpHaveCaption);
        // state is read as a plain int with no null check, mirroring how bind always writes it.
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        // Reverses the three-state write: NULL gives null, 0 gives false, and any other integer
        // gives true.
        final Boolean _tmpMatterStyle;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMatterStyle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfMatterStyle);
        }
        // The explicit null test is needed because comparing a null Integer with 0 would throw on
        // unboxing.
        _tmpMatterStyle = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setMatterStyle(_tmpMatterStyle);
        final String _tmpMatterVideos;
        if (_cursor.isNull(_cursorIndexOfMatterVideos)) {
          _tmpMatterVideos = null;
        } else {
          _tmpMatterVideos = _cursor.getString(_cursorIndexOfMatterVideos);
        }
        _item.setMatterVideos(_tmpMatterVideos);
        final String _tmpStartVideo;
        if (_cursor.isNull(_cursorIndexOfStartVideo)) {
          _tmpStartVideo = null;
        } else {
          _tmpStartVideo = _cursor.getString(_cursorIndexOfStartVideo);
        }
        _item.setStartVideo(_tmpStartVideo);
        final String _tmpDub;
        if (_cursor.isNull(_cursorIndexOfDub)) {
          _tmpDub = null;
        } else {
          _tmpDub = _cursor.getString(_cursorIndexOfDub);
        }
        _item.setDub(_tmpDub);
        final String _tmpCaptions;
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _tmpCaptions = null;
        } else {
          _tmpCaptions = _cursor.getString(_cursorIndexOfCaptions);
        }
        _item.setCaptions(_tmpCaptions);
        final String _tmpMusic;
        if (_cursor.isNull(_cursorIndexOfMusic)) {
          _tmpMusic = null;
        } else {
          _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
        }
        _item.setMusic(_tmpMusic);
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
      // An empty cursor returns an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled statement is not
      // reused while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by id but returns a list, which is empty when the id is absent or the row's
  // state is -1.
  @Override
  public List<ComicMontageVideoTable> getMontageVideoInfo(final long id) {
    // The state filter means a row marked -1 is hidden here even though it still exists in the
    // table.
    final String _sql = "SELECT * FROM ComicMontageVideoTable WHERE id=? AND state != -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long and is always bound as a number, so unlike courseId there is no
    // null branch.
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
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMatterStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "matterStyle");
      final int _cursorIndexOfMatterVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "matterVideos");
      final int _cursorIndexOfStartVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "startVideo");
      final int _cursorIndexOfDub = CursorUtil.getColumnIndexOrThrow(_cursor, "dub");
      final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
      final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
      final int _cursorIndexOfLoopRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loopRefreshTime");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // The column mapping below repeats queryComicMontageVideos field for field, so a schema
      // change must be applied to both copies.
      final List<ComicMontageVideoTable> _result = new ArrayList<ComicMontageVideoTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ComicMontageVideoTable _item;
        _item = new ComicMontageVideoTable();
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
        // The same non-zero-is-true rule as above is applied to haveCaption.
        final boolean _tmpHaveCaption;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveCaption);
        _tmpHaveCaption = _tmp != 0;
        _item.setHaveCaption(_tmpHaveCaption);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final Boolean _tmpMatterStyle;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMatterStyle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfMatterStyle);
        }
        // The same null, 0 and non-zero mapping is applied to matterStyle as in
        // queryComicMontageVideos.
        _tmpMatterStyle = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setMatterStyle(_tmpMatterStyle);
        final String _tmpMatterVideos;
        if (_cursor.isNull(_cursorIndexOfMatterVideos)) {
          _tmpMatterVideos = null;
        } else {
          _tmpMatterVideos = _cursor.getString(_cursorIndexOfMatterVideos);
        }
        _item.setMatterVideos(_tmpMatterVideos);
        final String _tmpStartVideo;
        if (_cursor.isNull(_cursorIndexOfStartVideo)) {
          _tmpStartVideo = null;
        } else {
          _tmpStartVideo = _cursor.getString(_cursorIndexOfStartVideo);
        }
        _item.setStartVideo(_tmpStartVideo);
        final String _tmpDub;
        if (_cursor.isNull(_cursorIndexOfDub)) {
          _tmpDub = null;
        } else {
          _tmpDub = _cursor.getString(_cursorIndexOfDub);
        }
        _item.setDub(_tmpDub);
        final String _tmpCaptions;
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _tmpCaptions = null;
        } else {
          _tmpCaptions = _cursor.getString(_cursorIndexOfCaptions);
        }
        _item.setCaptions(_tmpCaptions);
        final String _tmpMusic;
        if (_cursor.isNull(_cursorIndexOfMusic)) {
          _tmpMusic = null;
        } else {
          _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
        }
        _item.setMusic(_tmpMusic);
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
      // At most one match is expected per id, but the list form means callers must handle zero,
      // one or more entries.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows whose foundTime exactly equals the argument; rows whose state is -1 are
  // counted too.
  @Override
  public Integer queryTodayComicMontageVideosCount(final long foundTime) {
    // Only an exact match counts. For example, rows with foundTime 100 and 101 give a count of 1
    // when 100 is passed.
    final String _sql = "SELECT count(*) FROM ComicMontageVideoTable WHERE foundTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, foundTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // count(*) yields a single row, so the first row holds the answer in column 0.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        // A null result is only possible if the cursor has no first row; callers unboxing the
        // Integer should allow for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query supplied by the caller and maps every row through the lenient converter, so
  // results that omit columns still produce entities.
  @Override
  protected List<ComicMontageVideoTable> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller owns the query object. Unlike the pooled statements above, it is not released
    // here, and only the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Returns an empty list when nothing matches; the row order is whatever the passed query
      // specifies.
      final List<ComicMontageVideoTable> _result = new ArrayList<ComicMontageVideoTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMyjnRoomComicComicMontageVideoTable(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Has the same body as doQueryByLimit; the ordering comes entirely from the query the caller
  // builds.
  @Override
  protected List<ComicMontageVideoTable> doQueryByOrder(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ComicMontageVideoTable> _result = new ArrayList<ComicMontageVideoTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMyjnRoomComicComicMontageVideoTable(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps every row of the caller's query into an entity, with the same lenient column handling.
  @Override
  protected List<ComicMontageVideoTable> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ComicMontageVideoTable> _result = new ArrayList<ComicMontageVideoTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMyjnRoomComicComicMontageVideoTable(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns only the first row of the caller's query as an entity, or null when the query matches
  // nothing; any further rows are ignored.
  @Override
  protected ComicMontageVideoTable doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ComicMontageVideoTable _result;
      // moveToFirst is false on an empty cursor, which is the only way this method returns null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMyjnRoomComicComicMontageVideoTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs the caller's query as a read and returns the integer in column 0 of its first row, or 0
  // when the cursor has no rows.
  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // getInt reads only column 0, so whatever the passed query returns first is the value handed
      // back.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Works the same way as doDeleteAll: the first column of the first row of the caller's query, or
  // 0 for an empty cursor.
  @Override
  protected int doDeleteByParams(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because every column maps to a primitive, a wrapper or a String
  // directly, so no type converters are used.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Shared by the do* methods to turn the current cursor row into an entity; the cursor must
  // already be positioned on a row.
  private ComicMontageVideoTable __entityCursorConverter_comMyjnRoomComicComicMontageVideoTable(
      final Cursor cursor) {
    // The lenient getColumnIndex returns -1 for a column absent from the result instead of
    // throwing. That lets queries selecting only some columns still map.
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
    final int columnIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
    final int columnIndexOfMatterStyle = CursorUtil.getColumnIndex(cursor, "matterStyle");
    final int columnIndexOfMatterVideos = CursorUtil.getColumnIndex(cursor, "matterVideos");
    final int columnIndexOfStartVideo = CursorUtil.getColumnIndex(cursor, "startVideo");
    final int columnIndexOfDub = CursorUtil.getColumnIndex(cursor, "dub");
    final int columnIndexOfCaptions = CursorUtil.getColumnIndex(cursor, "captions");
    final int columnIndexOfMusic = CursorUtil.getColumnIndex(cursor, "music");
    final int columnIndexOfLoopRefreshTime = CursorUtil.getColumnIndex(cursor, "loopRefreshTime");
    final int columnIndexOfExtra = CursorUtil.getColumnIndex(cursor, "extra");
    final ComicMontageVideoTable entity = new ComicMontageVideoTable();
    // Each field is set only when its column exists. A missing column leaves whatever value a new
    // ComicMontageVideoTable holds by default.
    if (columnIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(columnIndexOfId)) _tmpId = null;
      else _tmpId = cursor.getLong(columnIndexOfId);
      entity.setId(_tmpId);
    }
    if (columnIndexOfTaskId != -1) {
      final String _tmpTaskId;
      if (cursor.isNull(columnIndexOfTaskId)) _tmpTaskId = null;
      else _tmpTaskId = cursor.getString(columnIndexOfTaskId);
      entity.setTaskId(_tmpTaskId);
    }
    if (columnIndexOfCourseId != -1) {
      final String _tmpCourseId;
      if (cursor.isNull(columnIndexOfCourseId)) _tmpCourseId = null;
      else _tmpCourseId = cursor.getString(columnIndexOfCourseId);
      entity.setCourseId(_tmpCourseId);
    }
    if (columnIndexOfVideoPath != -1) {
      final String _tmpVideoPath;
      if (cursor.isNull(columnIndexOfVideoPath)) _tmpVideoPath = null;
      else _tmpVideoPath = cursor.getString(columnIndexOfVideoPath);
      entity.setVideoPath(_tmpVideoPath);
    }
    if (columnIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(columnIndexOfName)) _tmpName = null;
      else _tmpName = cursor.getString(columnIndexOfName);
      entity.setName(_tmpName);
    }
    if (columnIndexOfTime != -1) {
      final Long _tmpTime;
      if (cursor.isNull(columnIndexOfTime)) _tmpTime = null;
      else _tmpTime = cursor.getLong(columnIndexOfTime);
      entity.setTime(_tmpTime);
    }
    if (columnIndexOfFoundTime != -1) {
      final Long _tmpFoundTime;
      if (cursor.isNull(columnIndexOfFoundTime)) _tmpFoundTime = null;
      else _tmpFoundTime = cursor.getLong(columnIndexOfFoundTime);
      entity.setFoundTime(_tmpFoundTime);
    }
    if (columnIndexOfDuration != -1) {
      final Long _tmpDuration;
      if (cursor.isNull(columnIndexOfDuration)) _tmpDuration = null;
      else _tmpDuration = cursor.getLong(columnIndexOfDuration);
      entity.setDuration(_tmpDuration);
    }
    if (columnIndexOfRatio != -1) {
      final String _tmpRatio;
      if (cursor.isNull(columnIndexOfRatio)) _tmpRatio = null;
      else _tmpRatio = cursor.getString(columnIndexOfRatio);
      entity.setRatio(_tmpRatio);
    }
    // When present, haveCaption follows the same non-zero-is-true rule as the other readers.
    if (columnIndexOfHaveCaption != -1) {
      final boolean _tmpHaveCaption;
      final int _tmp;
      _tmp = cursor.getInt(columnIndexOfHaveCaption);
      _tmpHaveCaption = _tmp != 0;
      entity.setHaveCaption(_tmpHaveCaption);
    }
    if (columnIndexOfState != -1) {
      final int _tmpState;
      _tmpState = cursor.getInt(columnIndexOfState);
      entity.setState(_tmpState);
    }
    // The three-state matterStyle is decoded as elsewhere: NULL gives null, 0 gives false, and
    // anything else gives true.
    if (columnIndexOfMatterStyle != -1) {
      final Boolean _tmpMatterStyle;
      final Integer _tmp_1;
      if (cursor.isNull(columnIndexOfMatterStyle)) _tmp_1 = null;
      else _tmp_1 = cursor.getInt(columnIndexOfMatterStyle);
      _tmpMatterStyle = _tmp_1 == null ? null : _tmp_1 != 0;
      entity.setMatterStyle(_tmpMatterStyle);
    }
    if (columnIndexOfMatterVideos != -1) {
      final String _tmpMatterVideos;
      if (cursor.isNull(columnIndexOfMatterVideos)) _tmpMatterVideos = null;
      else _tmpMatterVideos = cursor.getString(columnIndexOfMatterVideos);
      entity.setMatterVideos(_tmpMatterVideos);
    }
    if (columnIndexOfStartVideo != -1) {
      final String _tmpStartVideo;
      if (cursor.isNull(columnIndexOfStartVideo)) _tmpStartVideo = null;
      else _tmpStartVideo = cursor.getString(columnIndexOfStartVideo);
      entity.setStartVideo(_tmpStartVideo);
    }
    if (columnIndexOfDub != -1) {
      final String _tmpDub;
      if (cursor.isNull(columnIndexOfDub)) _tmpDub = null;
      else _tmpDub = cursor.getString(columnIndexOfDub);
      entity.setDub(_tmpDub);
    }
    if (columnIndexOfCaptions != -1) {
      final String _tmpCaptions;
      if (cursor.isNull(columnIndexOfCaptions)) _tmpCaptions = null;
      else _tmpCaptions = cursor.getString(columnIndexOfCaptions);
      entity.setCaptions(_tmpCaptions);
    }
    if (columnIndexOfMusic != -1) {
      final String _tmpMusic;
      if (cursor.isNull(columnIndexOfMusic)) _tmpMusic = null;
      else _tmpMusic = cursor.getString(columnIndexOfMusic);
      entity.setMusic(_tmpMusic);
    }
    if (columnIndexOfLoopRefreshTime != -1) {
      final Long _tmpLoopRefreshTime;
      if (cursor.isNull(columnIndexOfLoopRefreshTime)) _tmpLoopRefreshTime = null;
      else _tmpLoopRefreshTime = cursor.getLong(columnIndexOfLoopRefreshTime);
      entity.setLoopRefreshTime(_tmpLoopRefreshTime);
    }
    if (columnIndexOfExtra != -1) {
      final String _tmpExtra;
      if (cursor.isNull(columnIndexOfExtra)) _tmpExtra = null;
      else _tmpExtra = cursor.getString(columnIndexOfExtra);
      entity.setExtra(_tmpExtra);
    }
    // The entity is new on each call, so the caller's list never shares an instance between rows.
    return entity;
  }
}
