/*
 * Builds and opens the app's SQLite database at schema version 1 through Room. createOpenHelper
 * supplies a delegate that creates, drops and validates the five tables. The invalidation tracker
 * watches the same five names, and each DAO getter lazily makes one DAO bound to this database.
 * Table names and columns are repeated in the CREATE, DROP and DELETE statements, the validation
 * maps and the tracker list, and all of them must change together. Otherwise opening fails
 * validation or a table is missed.
 */
package com.synoro.room;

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
import com.synoro.room.comic.AiComicTweetFramesRoomDao;
import com.synoro.room.comic.AiComicTweetFramesRoomDao_Impl;
import com.synoro.room.comic.AiComicTweetVideoRoomDao;
import com.synoro.room.comic.AiComicTweetVideoRoomDao_Impl;
import com.synoro.room.comic.ComicMontageVideoRoomDao;
import com.synoro.room.comic.ComicMontageVideoRoomDao_Impl;
import com.synoro.room.im.ImRoomDao;
import com.synoro.room.im.ImRoomDao_Impl;
import com.synoro.room.phone.CountryPhoneCodeRoomDao;
import com.synoro.room.phone.CountryPhoneCodeRoomDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-backed implementation of AppRoomDataBase, written in the form Room generates. Each table
 * is named as its DAO implementation names it, with the entity's columns; the comic tweet video
 * table also has the pace column that AiComicTweetVideoRoomDao updates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDataBase_Impl extends AppRoomDataBase {
  // Each DAO field is volatile so the double-checked getters below can read it without a lock once
  // it is set. It stays null until its getter first runs.
  private volatile AiComicTweetFramesRoomDao _aiComicTweetFramesRoomDao;

  private volatile AiComicTweetVideoRoomDao _aiComicTweetVideoRoomDao;

  private volatile ComicMontageVideoRoomDao _comicMontageVideoRoomDao;

  private volatile CountryPhoneCodeRoomDao _countryPhoneCodeRoomDao;

  private volatile ImRoomDao _imRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two strings after the delegate are the identity and legacy
    // hashes that Room compares with room_master_table when an existing file opens. Any schema
    // change therefore needs a new hash both in this call and in the INSERT below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs on a fresh database; IF NOT EXISTS keeps it from failing when a table is already
        // there. Here id is NOT NULL, unlike in the two video tables, and the validation map below
        // expects the same.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AiComicTweetFramesTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `captions` TEXT, `extra` TEXT, `keyword` TEXT, `newKeyword` TEXT, `imageUrl` TEXT, `imagePath` TEXT, `ratio` REAL NOT NULL, `sourceNetwork` INTEGER NOT NULL, `loopRefreshTime` INTEGER, `originalText` TEXT, `state` INTEGER NOT NULL)");
        // The pace column must match both its validation map entry and the
        // AiComicTweetVideoRoomDao that updates it. id is a nullable AUTOINCREMENT key, which
        // SQLite still fills in when an insert leaves it null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AiComicTweetVideoTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `courseId` TEXT, `styleId` TEXT, `videoPath` TEXT, `extra` TEXT, `time` INTEGER, `taskId` TEXT, `foundTime` INTEGER, `duration` INTEGER, `loopRefreshTime` INTEGER, `name` TEXT, `music` TEXT, `voice` TEXT, `ratio` TEXT, `frames` TEXT, `haveCaption` INTEGER NOT NULL, `state` INTEGER NOT NULL, `pace` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ComicMontageVideoTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `taskId` TEXT, `courseId` TEXT, `videoPath` TEXT, `name` TEXT, `time` INTEGER, `foundTime` INTEGER, `duration` INTEGER, `ratio` TEXT NOT NULL, `haveCaption` INTEGER NOT NULL, `state` INTEGER NOT NULL, `matterStyle` INTEGER, `matterVideos` TEXT, `startVideo` TEXT, `dub` TEXT, `captions` TEXT, `music` TEXT, `loopRefreshTime` INTEGER, `extra` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryPhoneCodeTable` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `enName` TEXT, `cnName` TEXT, `countryCode` TEXT, `phoneCode` TEXT, `cnFirst` TEXT, `enFirst` TEXT)");
        // groupId is the text primary key, so the table holds at most one row per group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bb_im_table` (`groupId` TEXT NOT NULL, `id` TEXT, `content` TEXT, `link` TEXT, `top` TEXT, `nickName` TEXT, `faceUrl` TEXT, `time` INTEGER NOT NULL, `show` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // One fixed row stores the identity hash. It must equal the first hash given to
        // RoomOpenHelper, or the next open reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c287a76df3e12bb20a43d4a06a59268')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration. Every table created above is dropped, and registered
        // callbacks hear onDestructiveMigration only after all the drops.
        _db.execSQL("DROP TABLE IF EXISTS `AiComicTweetFramesTable`");
        _db.execSQL("DROP TABLE IF EXISTS `AiComicTweetVideoTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ComicMontageVideoTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CountryPhoneCodeTable`");
        _db.execSQL("DROP TABLE IF EXISTS `bb_im_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Registered RoomDatabase callbacks run after the tables exist, in the order they were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised on it. User callbacks
        // run last, so they see a database that already tracks changes.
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
        // Removes FTS sync triggers before a migration runs; none of the five tables here is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table from its entity and compares it with the shape
      // read from the real file, one table at a time. The first mismatch returns a failed result
      // with both shapes in its message, and later tables are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The column arguments are the name, SQL type, not-null flag, primary key position (1 for
        // the key, 0 otherwise), default value and source of the info. The map is sized for its 13
        // columns.
        final HashMap<String, TableInfo.Column> _columnsAiComicTweetFramesTable = new HashMap<String, TableInfo.Column>(13);
        _columnsAiComicTweetFramesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("captions", new TableInfo.Column("captions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("newKeyword", new TableInfo.Column("newKeyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ratio is a NOT NULL REAL here. It is a nullable TEXT in the tweet video table and a NOT
        // NULL TEXT in the montage table, and each entry must match its own CREATE statement.
        _columnsAiComicTweetFramesTable.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("sourceNetwork", new TableInfo.Column("sourceNetwork", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("loopRefreshTime", new TableInfo.Column("loopRefreshTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("originalText", new TableInfo.Column("originalText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetFramesTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiComicTweetFramesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiComicTweetFramesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiComicTweetFramesTable = new TableInfo("AiComicTweetFramesTable", _columnsAiComicTweetFramesTable, _foreignKeysAiComicTweetFramesTable, _indicesAiComicTweetFramesTable);
        final TableInfo _existingAiComicTweetFramesTable = TableInfo.read(_db, "AiComicTweetFramesTable");
        // Equality covers columns, foreign keys and indices. The empty sets match only as long as
        // the CREATE statements declare no foreign keys or indices.
        if (! _infoAiComicTweetFramesTable.equals(_existingAiComicTweetFramesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AiComicTweetFramesTable(com.synoro.room.comic.AiComicTweetFramesTable).\n"
                  + " Expected:\n" + _infoAiComicTweetFramesTable + "\n"
                  + " Found:\n" + _existingAiComicTweetFramesTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAiComicTweetVideoTable = new HashMap<String, TableInfo.Column>(18);
        // The not-null flag is false because this id is declared without NOT NULL; the montage
        // table's id is the same.
        _columnsAiComicTweetVideoTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("styleId", new TableInfo.Column("styleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("foundTime", new TableInfo.Column("foundTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("loopRefreshTime", new TableInfo.Column("loopRefreshTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("music", new TableInfo.Column("music", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("voice", new TableInfo.Column("voice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("frames", new TableInfo.Column("frames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("haveCaption", new TableInfo.Column("haveCaption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiComicTweetVideoTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Must stay in step with the CREATE statement, since a file created with a different
        // column set fails this check on open.
        _columnsAiComicTweetVideoTable.put("pace", new TableInfo.Column("pace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiComicTweetVideoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiComicTweetVideoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiComicTweetVideoTable = new TableInfo("AiComicTweetVideoTable", _columnsAiComicTweetVideoTable, _foreignKeysAiComicTweetVideoTable, _indicesAiComicTweetVideoTable);
        // The table is read as it actually exists in the file, so a table missing from the file
        // also fails the comparison.
        final TableInfo _existingAiComicTweetVideoTable = TableInfo.read(_db, "AiComicTweetVideoTable");
        if (! _infoAiComicTweetVideoTable.equals(_existingAiComicTweetVideoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AiComicTweetVideoTable(com.synoro.room.comic.AiComicTweetVideoTable).\n"
                  + " Expected:\n" + _infoAiComicTweetVideoTable + "\n"
                  + " Found:\n" + _existingAiComicTweetVideoTable);
        }
        // Nineteen columns, so the map is sized 19. ratio is the only TEXT column in this table
        // marked not-null.
        final HashMap<String, TableInfo.Column> _columnsComicMontageVideoTable = new HashMap<String, TableInfo.Column>(19);
        _columnsComicMontageVideoTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("foundTime", new TableInfo.Column("foundTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("ratio", new TableInfo.Column("ratio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("haveCaption", new TableInfo.Column("haveCaption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("matterStyle", new TableInfo.Column("matterStyle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("matterVideos", new TableInfo.Column("matterVideos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("startVideo", new TableInfo.Column("startVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("dub", new TableInfo.Column("dub", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("captions", new TableInfo.Column("captions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("music", new TableInfo.Column("music", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("loopRefreshTime", new TableInfo.Column("loopRefreshTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicMontageVideoTable.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComicMontageVideoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComicMontageVideoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComicMontageVideoTable = new TableInfo("ComicMontageVideoTable", _columnsComicMontageVideoTable, _foreignKeysComicMontageVideoTable, _indicesComicMontageVideoTable);
        final TableInfo _existingComicMontageVideoTable = TableInfo.read(_db, "ComicMontageVideoTable");
        if (! _infoComicMontageVideoTable.equals(_existingComicMontageVideoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ComicMontageVideoTable(com.synoro.room.comic.ComicMontageVideoTable).\n"
                  + " Expected:\n" + _infoComicMontageVideoTable + "\n"
                  + " Found:\n" + _existingComicMontageVideoTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCountryPhoneCodeTable = new HashMap<String, TableInfo.Column>(8);
        // tableId is the generated key. id is a separate nullable TEXT value, not the primary key.
        _columnsCountryPhoneCodeTable.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryPhoneCodeTable.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryPhoneCodeTable.put("enName", new TableInfo.Column("enName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryPhoneCodeTable.put("cnName", new TableInfo.Column("cnName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryPhoneCodeTable.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryPhoneCodeTable.put("phoneCode", new TableInfo.Column("phoneCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryPhoneCodeTable.put("cnFirst", new TableInfo.Column("cnFirst", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryPhoneCodeTable.put("enFirst", new TableInfo.Column("enFirst", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryPhoneCodeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryPhoneCodeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryPhoneCodeTable = new TableInfo("CountryPhoneCodeTable", _columnsCountryPhoneCodeTable, _foreignKeysCountryPhoneCodeTable, _indicesCountryPhoneCodeTable);
        final TableInfo _existingCountryPhoneCodeTable = TableInfo.read(_db, "CountryPhoneCodeTable");
        if (! _infoCountryPhoneCodeTable.equals(_existingCountryPhoneCodeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CountryPhoneCodeTable(com.synoro.room.phone.CountryPhoneCodeTable).\n"
                  + " Expected:\n" + _infoCountryPhoneCodeTable + "\n"
                  + " Found:\n" + _existingCountryPhoneCodeTable);
        }
        // Nine columns for bb_im_table; the Java variable names use BbIm because the table name
        // has underscores.
        final HashMap<String, TableInfo.Column> _columnsBbImTable = new HashMap<String, TableInfo.Column>(9);
        // groupId is at primary key position 1 and marked not-null, matching NOT NULL and PRIMARY
        // KEY(groupId) in its CREATE statement.
        _columnsBbImTable.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbImTable.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbImTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbImTable.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbImTable.put("top", new TableInfo.Column("top", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbImTable.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbImTable.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbImTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbImTable.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBbImTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBbImTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBbImTable = new TableInfo("bb_im_table", _columnsBbImTable, _foreignKeysBbImTable, _indicesBbImTable);
        final TableInfo _existingBbImTable = TableInfo.read(_db, "bb_im_table");
        if (! _infoBbImTable.equals(_existingBbImTable)) {
          // The message names the entity class behind bb_im_table, whose name differs from the
          // table's.
          return new RoomOpenHelper.ValidationResult(false, "bb_im_table(com.synoro.room.im.ImNoticeTableEntity).\n"
                  + " Expected:\n" + _infoBbImTable + "\n"
                  + " Found:\n" + _existingBbImTable);
        }
        // Reached only when all five tables match, which lets Room finish opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c287a76df3e12bb20a43d4a06a59268", "05ec39d7bfa05c1d7935c2c9da8e4da7");
    // The helper is built from Room's configuration: the database file name and the callback
    // above, which drives creation, upgrades, validation and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database builder, so the SQLite implementation in use is chosen
    // there.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the five listed
    // table names are watched. A new table must be added to this list for observers to see its
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AiComicTweetFramesTable","AiComicTweetVideoTable","ComicMontageVideoTable","CountryPhoneCodeTable","bb_im_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because it writes to every table and then vacuums the
    // file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction, so either every table is emptied or, if a delete
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AiComicTweetFramesTable`");
      _db.execSQL("DELETE FROM `AiComicTweetVideoTable`");
      _db.execSQL("DELETE FROM `ComicMontageVideoTable`");
      _db.execSQL("DELETE FROM `CountryPhoneCodeTable`");
      _db.execSQL("DELETE FROM `bb_im_table`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends even after a failed delete. The full checkpoint then moves WAL
      // content into the main file, and VACUUM runs only when no outer transaction is open,
      // because SQLite cannot vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that every required converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AiComicTweetFramesRoomDao.class, AiComicTweetFramesRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AiComicTweetVideoRoomDao.class, AiComicTweetVideoRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ComicMontageVideoRoomDao.class, ComicMontageVideoRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryPhoneCodeRoomDao.class, CountryPhoneCodeRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImRoomDao.class, ImRoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and the method below returns an empty list of auto
    // migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public AiComicTweetFramesRoomDao getAiComicTweetFramesRoomData() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each creating a DAO.
    if (_aiComicTweetFramesRoomDao != null) {
      return _aiComicTweetFramesRoomDao;
    } else {
      synchronized(this) {
        if(_aiComicTweetFramesRoomDao == null) {
          _aiComicTweetFramesRoomDao = new AiComicTweetFramesRoomDao_Impl(this);
        }
        return _aiComicTweetFramesRoomDao;
      }
    }
  }

  @Override
  public AiComicTweetVideoRoomDao getAiComicTweetVideoRoomData() {
    // Uses the same lazy pattern as the other DAO getters, with its own volatile field; the first
    // call creates the DAO and later calls return that same object.
    if (_aiComicTweetVideoRoomDao != null) {
      return _aiComicTweetVideoRoomDao;
    } else {
      synchronized(this) {
        if(_aiComicTweetVideoRoomDao == null) {
          _aiComicTweetVideoRoomDao = new AiComicTweetVideoRoomDao_Impl(this);
        }
        return _aiComicTweetVideoRoomDao;
      }
    }
  }

  @Override
  public ComicMontageVideoRoomDao getComicMontageVideoRoomData() {
    // Creates the montage video DAO bound to this database on first use and returns the same
    // object afterwards.
    if (_comicMontageVideoRoomDao != null) {
      return _comicMontageVideoRoomDao;
    } else {
      synchronized(this) {
        if(_comicMontageVideoRoomDao == null) {
          _comicMontageVideoRoomDao = new ComicMontageVideoRoomDao_Impl(this);
        }
        return _comicMontageVideoRoomDao;
      }
    }
  }

  @Override
  public CountryPhoneCodeRoomDao getCountryPhoneCodeRoomData() {
    // Creates the phone code DAO on first use under the database lock; calls after that skip the
    // lock.
    if (_countryPhoneCodeRoomDao != null) {
      return _countryPhoneCodeRoomDao;
    } else {
      synchronized(this) {
        if(_countryPhoneCodeRoomDao == null) {
          _countryPhoneCodeRoomDao = new CountryPhoneCodeRoomDao_Impl(this);
        }
        return _countryPhoneCodeRoomDao;
      }
    }
  }

  @Override
  public ImRoomDao getImRoomData() {
    // Creates the IM DAO on first use; the lock is on this database, which all five getters share.
    if (_imRoomDao != null) {
      return _imRoomDao;
    } else {
      synchronized(this) {
        if(_imRoomDao == null) {
          _imRoomDao = new ImRoomDao_Impl(this);
        }
        return _imRoomDao;
      }
    }
  }
}
