/*
 * Stores and reads AiComicTweetFramesTable rows through Room on a single RoomDatabase. Three
 * statement adapters built in the constructor turn an entity into bound SQL parameters:
 * insert-or-replace, delete by id, and update by id. Every write runs them inside its own
 * transaction on __db. The two queryAiComicTweetFrames methods use fixed SQL that only returns
 * rows with state = 1, and they fail if any expected column is missing. The protected do* methods
 * instead run a query supplied by the caller, then either convert rows with the tolerant cursor
 * converter at the end or read one integer from the first row.
 */
package com.synoro.room.comic;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set once in the constructor, and the adapters hold statements tied to
 * __db, so an instance works only with the database it was built for.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AiComicTweetFramesRoomDao_Impl extends AiComicTweetFramesRoomDao {
  // Database that every adapter and query runs against; it also supplies the begin,
  // mark-successful and end calls that wrap each write.
  private final RoomDatabase __db;

  // Binds all thirteen columns for an INSERT OR REPLACE and is shared by all four insert methods.
  private final EntityInsertionAdapter<AiComicTweetFramesTable> __insertionAdapterOfAiComicTweetFramesTable;

  // Binds only the id, so a delete matches on the key alone, whatever the entity's other fields
  // hold.
  private final EntityDeletionOrUpdateAdapter<AiComicTweetFramesTable> __deletionAdapterOfAiComicTweetFramesTable;

  // Binds all thirteen columns, then the id a second time for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<AiComicTweetFramesTable> __updateAdapterOfAiComicTweetFramesTable;

  // Builds the three write adapters once so their statements can be reused; the query methods
  // build their statements on each call instead.
  public AiComicTweetFramesRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAiComicTweetFramesTable = new EntityInsertionAdapter<AiComicTweetFramesTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so such an entity is inserted without an
        // explicit key, while a nonzero id targets that key. OR REPLACE deletes any existing row
        // that clashes on a unique constraint before inserting. Example: id 0 binds as NULL; id 42
        // replaces the row with id 42 if one exists.
        return "INSERT OR REPLACE INTO `AiComicTweetFramesTable` (`id`,`videoId`,`keyword`,`newKeyword`,`originalText`,`captions`,`imageUrl`,`imagePath`,`sourceNetwork`,`state`,`loopRefreshTime`,`ratio`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiComicTweetFramesTable value) {
        // Parameter positions 1 to 13 follow the column list in the SQL above, and reordering
        // either side shifts values into the wrong columns. Nullable reference fields get bindNull
        // because bindString rejects a null value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVideoId());
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        if (value.getNewKeyword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNewKeyword());
        }
        if (value.getOriginalText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalText());
        }
        if (value.getCaptions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCaptions());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImagePath());
        }
        // sourceNetwork and state are primitives, so they are bound without a null check.
        stmt.bindLong(9, value.getSourceNetwork());
        stmt.bindLong(10, value.getState());
        // loopRefreshTime is a boxed Long, so unlike videoId it can be stored as NULL.
        if (value.getLoopRefreshTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLoopRefreshTime());
        }
        // The float ratio is widened to double for binding, and every read path narrows it back
        // with getFloat.
        stmt.bindDouble(12, value.getRatio());
        if (value.getExtra() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra());
        }
      }
    };
    this.__deletionAdapterOfAiComicTweetFramesTable = new EntityDeletionOrUpdateAdapter<AiComicTweetFramesTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AiComicTweetFramesTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiComicTweetFramesTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAiComicTweetFramesTable = new EntityDeletionOrUpdateAdapter<AiComicTweetFramesTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw out of the statement. The wrapping
        // transaction in update is then ended without being marked successful, so it rolls back.
        // The id is set to itself and also matched by the fourteenth parameter, so the row key
        // never changes through this path.
        return "UPDATE OR ABORT `AiComicTweetFramesTable` SET `id` = ?,`videoId` = ?,`keyword` = ?,`newKeyword` = ?,`originalText` = ?,`captions` = ?,`imageUrl` = ?,`imagePath` = ?,`sourceNetwork` = ?,`state` = ?,`loopRefreshTime` = ?,`ratio` = ?,`extra` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiComicTweetFramesTable value) {
        // Positions 1 to 13 mirror the insert binding; keep both blocks in step with their column
        // lists.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVideoId());
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        if (value.getNewKeyword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNewKeyword());
        }
        if (value.getOriginalText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalText());
        }
        if (value.getCaptions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCaptions());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImagePath());
        }
        stmt.bindLong(9, value.getSourceNetwork());
        stmt.bindLong(10, value.getState());
        if (value.getLoopRefreshTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLoopRefreshTime());
        }
        stmt.bindDouble(12, value.getRatio());
        if (value.getExtra() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra());
        }
        // Fills WHERE `id` = ?. An entity whose id matches no row changes nothing and adds 0 to
        // the update count.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  // Returns the row id reported for the insert. The transaction commits only if insertAndReturnId
  // returns normally; an exception skips setTransactionSuccessful, so endTransaction rolls back.
  @Override
  public long insert(final AiComicTweetFramesTable obj) {
    // Room check that throws if this blocking method is called from inside a suspending
    // transaction; every method here that touches the database makes this check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAiComicTweetFramesTable.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all varargs entities in one transaction, so either every row is written or, on any
  // failure, none is. The returned array holds one row id per element, in argument order.
  @Override
  public long[] insert(final AiComicTweetFramesTable... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfAiComicTweetFramesTable.insertAndReturnIdsArray(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing batch as the varargs form, returning the row ids as a list in the order of
  // personList.
  @Override
  public List<Long> insert(final List<AiComicTweetFramesTable> personList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAiComicTweetFramesTable.insertAndReturnIdsList(personList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-row insert-or-replace and transaction handling as insert(obj), under another name.
  @Override
  public long insertAiComicTweetFrameInfo(final AiComicTweetFramesTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAiComicTweetFramesTable.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals obj's id. Nothing happens if no row has that id, and the call
  // reports no count.
  @Override
  public void delete(final AiComicTweetFramesTable obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAiComicTweetFramesTable.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update adapter for each entity inside one transaction and returns the total number of
  // rows changed. Example: three entities of which two have existing ids return 2.
  @Override
  public int update(final AiComicTweetFramesTable... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfAiComicTweetFramesTable.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns rows whose id is in ids and whose state is 1, with the IN list sized at run time.
  // Example: ids "4", "9", "12" give WHERE id IN (?,?,?) AND state = 1, with the three strings
  // bound at positions 1 to 3.
  @Override
  public List<AiComicTweetFramesTable> queryAiComicTweetFrames(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM AiComicTweetFramesTable WHERE id  IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The state filter is a literal placed after the placeholders, so bound argument indexes still
    // run from 1 to ids.size().
    _stringBuilder.append(") AND state = 1");
    final String _sql = _stringBuilder.toString();
    // One bound argument per placeholder; the acquired statement must have exactly this many
    // slots.
    final int _argCount = 0 + _inputSize;
    // acquire takes a statement from Room's shared pool. It goes back with release in the finally
    // block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex starts at 1 because SQLite parameter positions are 1-based.
    for (String _item : ids) {
      // A null id is bound as SQL NULL, which an IN comparison never treats as a match, so it adds
      // no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if any of these columns is missing from the result, unlike
      // the converter used by the do* methods, which skips absent columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfNewKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "newKeyword");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfSourceNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceNetwork");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLoopRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loopRefreshTime");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // Initial capacity is the row count, so the list does not grow while it fills.
      final List<AiComicTweetFramesTable> _result = new ArrayList<AiComicTweetFramesTable>(_cursor.getCount());
      // The cursor starts before the first row, so an empty result gives an empty list, never
      // null.
      while(_cursor.moveToNext()) {
        final AiComicTweetFramesTable _item_1;
        _item_1 = new AiComicTweetFramesTable();
        final long _tmpId;
        // Primitive fields are read directly. Only the String and Long columns get an isNull
        // check, which maps a stored NULL to null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item_1.setVideoId(_tmpVideoId);
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item_1.setKeyword(_tmpKeyword);
        final String _tmpNewKeyword;
        if (_cursor.isNull(_cursorIndexOfNewKeyword)) {
          _tmpNewKeyword = null;
        } else {
          _tmpNewKeyword = _cursor.getString(_cursorIndexOfNewKeyword);
        }
        _item_1.setNewKeyword(_tmpNewKeyword);
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        _item_1.setOriginalText(_tmpOriginalText);
        final String _tmpCaptions;
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _tmpCaptions = null;
        } else {
          _tmpCaptions = _cursor.getString(_cursorIndexOfCaptions);
        }
        _item_1.setCaptions(_tmpCaptions);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.setImageUrl(_tmpImageUrl);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item_1.setImagePath(_tmpImagePath);
        final int _tmpSourceNetwork;
        _tmpSourceNetwork = _cursor.getInt(_cursorIndexOfSourceNetwork);
        _item_1.setSourceNetwork(_tmpSourceNetwork);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item_1.setState(_tmpState);
        // The boxed Long keeps a stored NULL as null instead of turning it into a number.
        final Long _tmpLoopRefreshTime;
        if (_cursor.isNull(_cursorIndexOfLoopRefreshTime)) {
          _tmpLoopRefreshTime = null;
        } else {
          _tmpLoopRefreshTime = _cursor.getLong(_cursorIndexOfLoopRefreshTime);
        }
        _item_1.setLoopRefreshTime(_tmpLoopRefreshTime);
        final float _tmpRatio;
        // Read as float to match the entity's field, narrowing the double that the adapters bound.
        _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
        _item_1.setRatio(_tmpRatio);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item_1.setExtra(_tmpExtra);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows for one videoId that have state = 1. The SQL is fixed, so a pooled statement
  // with a single argument slot is enough.
  @Override
  public List<AiComicTweetFramesTable> queryAiComicTweetFrames(final long videoId) {
    final String _sql = "SELECT * FROM AiComicTweetFramesTable WHERE videoId =? AND state = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Uses the same strict column lookup and field-by-field mapping as the id-list query. A
      // change to one mapping must be mirrored here, in that method and in the converter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfNewKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "newKeyword");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfSourceNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceNetwork");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLoopRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loopRefreshTime");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<AiComicTweetFramesTable> _result = new ArrayList<AiComicTweetFramesTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AiComicTweetFramesTable _item;
        _item = new AiComicTweetFramesTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.setKeyword(_tmpKeyword);
        final String _tmpNewKeyword;
        if (_cursor.isNull(_cursorIndexOfNewKeyword)) {
          _tmpNewKeyword = null;
        } else {
          _tmpNewKeyword = _cursor.getString(_cursorIndexOfNewKeyword);
        }
        _item.setNewKeyword(_tmpNewKeyword);
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        _item.setOriginalText(_tmpOriginalText);
        final String _tmpCaptions;
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _tmpCaptions = null;
        } else {
          _tmpCaptions = _cursor.getString(_cursorIndexOfCaptions);
        }
        _item.setCaptions(_tmpCaptions);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final int _tmpSourceNetwork;
        _tmpSourceNetwork = _cursor.getInt(_cursorIndexOfSourceNetwork);
        _item.setSourceNetwork(_tmpSourceNetwork);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final Long _tmpLoopRefreshTime;
        if (_cursor.isNull(_cursorIndexOfLoopRefreshTime)) {
          _tmpLoopRefreshTime = null;
        } else {
          _tmpLoopRefreshTime = _cursor.getLong(_cursorIndexOfLoopRefreshTime);
        }
        _item.setLoopRefreshTime(_tmpLoopRefreshTime);
        final float _tmpRatio;
        _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
        _item.setRatio(_tmpRatio);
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
      // release applies only to statements acquired here; the do* methods leave the caller's query
      // untouched.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query built by the caller and maps every row through the tolerant converter. A query
  // that selects only some columns still yields entities, with unselected fields left as new
  // AiComicTweetFramesTable sets them.
  @Override
  protected List<AiComicTweetFramesTable> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<AiComicTweetFramesTable> _result = new ArrayList<AiComicTweetFramesTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        AiComicTweetFramesTable _item;
        _item = __entityCursorConverter_comMyjnRoomComicAiComicTweetFramesTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same row mapping as doQueryByLimit; any ordering comes entirely from the query passed in.
  @Override
  protected List<AiComicTweetFramesTable> doQueryByOrder(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<AiComicTweetFramesTable> _result = new ArrayList<AiComicTweetFramesTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        AiComicTweetFramesTable _item;
        _item = __entityCursorConverter_comMyjnRoomComicAiComicTweetFramesTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same mapping again. No state filter is added here, so which rows come back depends only on the
  // caller's SQL.
  @Override
  protected List<AiComicTweetFramesTable> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<AiComicTweetFramesTable> _result = new ArrayList<AiComicTweetFramesTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        AiComicTweetFramesTable _item;
        _item = __entityCursorConverter_comMyjnRoomComicAiComicTweetFramesTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first row only, or null when the cursor is empty; any further rows are ignored.
  @Override
  protected AiComicTweetFramesTable doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final AiComicTweetFramesTable _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMyjnRoomComicAiComicTweetFramesTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs the caller's query through a cursor and returns the integer in column 0 of the first row,
  // or 0 when no row comes back. The number's meaning depends on what that query selects.
  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // moveToFirst is false on an empty cursor, which is why 0 is the fallback.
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

  // Same first-row integer read as doDeleteAll, applied to another query from the caller.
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

  // Empty because every column maps to a primitive, String or Long, so no converter classes are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one entity from the cursor's current row, so the caller must position the cursor first.
  // getColumnIndex returns -1 for an absent column, and each field is set only when its column
  // exists, which makes partial projections work. Example: for SELECT id, state, only setId and
  // setState run.
  private AiComicTweetFramesTable __entityCursorConverter_comMyjnRoomComicAiComicTweetFramesTable(
      @NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndex(cursor, "videoId");
    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndex(cursor, "keyword");
    final int _cursorIndexOfNewKeyword = CursorUtil.getColumnIndex(cursor, "newKeyword");
    final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndex(cursor, "originalText");
    final int _cursorIndexOfCaptions = CursorUtil.getColumnIndex(cursor, "captions");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "imageUrl");
    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndex(cursor, "imagePath");
    final int _cursorIndexOfSourceNetwork = CursorUtil.getColumnIndex(cursor, "sourceNetwork");
    final int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
    final int _cursorIndexOfLoopRefreshTime = CursorUtil.getColumnIndex(cursor, "loopRefreshTime");
    final int _cursorIndexOfRatio = CursorUtil.getColumnIndex(cursor, "ratio");
    final int _cursorIndexOfExtra = CursorUtil.getColumnIndex(cursor, "extra");
    final AiComicTweetFramesTable _entity;
    _entity = new AiComicTweetFramesTable();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfVideoId != -1) {
      final long _tmpVideoId;
      _tmpVideoId = cursor.getLong(_cursorIndexOfVideoId);
      _entity.setVideoId(_tmpVideoId);
    }
    if (_cursorIndexOfKeyword != -1) {
      final String _tmpKeyword;
      if (cursor.isNull(_cursorIndexOfKeyword)) {
        _tmpKeyword = null;
      } else {
        _tmpKeyword = cursor.getString(_cursorIndexOfKeyword);
      }
      _entity.setKeyword(_tmpKeyword);
    }
    if (_cursorIndexOfNewKeyword != -1) {
      final String _tmpNewKeyword;
      if (cursor.isNull(_cursorIndexOfNewKeyword)) {
        _tmpNewKeyword = null;
      } else {
        _tmpNewKeyword = cursor.getString(_cursorIndexOfNewKeyword);
      }
      _entity.setNewKeyword(_tmpNewKeyword);
    }
    if (_cursorIndexOfOriginalText != -1) {
      final String _tmpOriginalText;
      if (cursor.isNull(_cursorIndexOfOriginalText)) {
        _tmpOriginalText = null;
      } else {
        _tmpOriginalText = cursor.getString(_cursorIndexOfOriginalText);
      }
      _entity.setOriginalText(_tmpOriginalText);
    }
    if (_cursorIndexOfCaptions != -1) {
      final String _tmpCaptions;
      if (cursor.isNull(_cursorIndexOfCaptions)) {
        _tmpCaptions = null;
      } else {
        _tmpCaptions = cursor.getString(_cursorIndexOfCaptions);
      }
      _entity.setCaptions(_tmpCaptions);
    }
    if (_cursorIndexOfImageUrl != -1) {
      final String _tmpImageUrl;
      if (cursor.isNull(_cursorIndexOfImageUrl)) {
        _tmpImageUrl = null;
      } else {
        _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
      }
      _entity.setImageUrl(_tmpImageUrl);
    }
    if (_cursorIndexOfImagePath != -1) {
      final String _tmpImagePath;
      if (cursor.isNull(_cursorIndexOfImagePath)) {
        _tmpImagePath = null;
      } else {
        _tmpImagePath = cursor.getString(_cursorIndexOfImagePath);
      }
      _entity.setImagePath(_tmpImagePath);
    }
    if (_cursorIndexOfSourceNetwork != -1) {
      final int _tmpSourceNetwork;
      _tmpSourceNetwork = cursor.getInt(_cursorIndexOfSourceNetwork);
      _entity.setSourceNetwork(_tmpSourceNetwork);
    }
    if (_cursorIndexOfState != -1) {
      final int _tmpState;
      _tmpState = cursor.getInt(_cursorIndexOfState);
      _entity.setState(_tmpState);
    }
    // A stored NULL stays null here as in the String columns; primitive columns get no isNull
    // check.
    if (_cursorIndexOfLoopRefreshTime != -1) {
      final Long _tmpLoopRefreshTime;
      if (cursor.isNull(_cursorIndexOfLoopRefreshTime)) {
        _tmpLoopRefreshTime = null;
      } else {
        _tmpLoopRefreshTime = cursor.getLong(_cursorIndexOfLoopRefreshTime);
      }
      _entity.setLoopRefreshTime(_tmpLoopRefreshTime);
    }
    if (_cursorIndexOfRatio != -1) {
      final float _tmpRatio;
      _tmpRatio = cursor.getFloat(_cursorIndexOfRatio);
      _entity.setRatio(_tmpRatio);
    }
    if (_cursorIndexOfExtra != -1) {
      final String _tmpExtra;
      if (cursor.isNull(_cursorIndexOfExtra)) {
        _tmpExtra = null;
      } else {
        _tmpExtra = cursor.getString(_cursorIndexOfExtra);
      }
      _entity.setExtra(_tmpExtra);
    }
    // A fresh entity is created on each call, so rows in one result never share an instance.
    return _entity;
  }
}
