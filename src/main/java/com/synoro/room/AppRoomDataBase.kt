/*
 * Defines the app's single Room database over the comic, phone-code and IM tables and hands out
 * one shared instance of it. getInstance builds the database on the first call, from the given
 * context or from BaseApplication.instance when none is given. After that it returns the same
 * object and ignores any context passed later.
 */
package com.synoro.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.kb.common.BaseApplication
import com.synoro.room.comic.AiComicTweetFramesRoomDao
import com.synoro.room.comic.AiComicTweetFramesTable
import com.synoro.room.comic.AiComicTweetVideoRoomDao
import com.synoro.room.comic.AiComicTweetVideoTable
import com.synoro.room.comic.ComicMontageVideoRoomDao
import com.synoro.room.comic.ComicMontageVideoTable
import com.synoro.room.im.ImNoticeTableEntity
import com.synoro.room.im.ImRoomDao
import com.synoro.room.phone.CountryPhoneCodeRoomDao
import com.synoro.room.phone.CountryPhoneCodeTable

/**
 * The schema is version 1 and is not exported. If the version is raised without a migration,
 * fallbackToDestructiveMigration drops and recreates every table, and all stored rows are lost.
 */
@Database(
    entities = [AiComicTweetFramesTable::class, AiComicTweetVideoTable::class, ComicMontageVideoTable::class,
        CountryPhoneCodeTable::class, ImNoticeTableEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppRoomDataBase : RoomDatabase() {
    abstract fun getAiComicTweetFramesRoomData(): AiComicTweetFramesRoomDao
    abstract fun getAiComicTweetVideoRoomData(): AiComicTweetVideoRoomDao
    abstract fun getComicMontageVideoRoomData(): ComicMontageVideoRoomDao
    abstract val countryPhoneCodeRoomData: CountryPhoneCodeRoomDao
    abstract fun getImRoomData(): ImRoomDao

    companion object {
        @Volatile
        private var instance: AppRoomDataBase? = null

        /**
         * Returns null when no context is passed and BaseApplication.instance is null; instance
         * then stays null, so a later call tries again. allowMainThreadQueries lets DAO calls run
         * on the UI thread. Both branches open the same file with the same settings and must be
         * changed together.
         */
        fun getInstance(context: Context? = null): AppRoomDataBase? {
            synchronized(this) {
                if (instance == null) {
                    synchronized(this) {
                        instance = when (context) {
                            null -> BaseApplication.instance?.let {
                                Room.databaseBuilder(
                                    it,
                                    AppRoomDataBase::class.java,
                                    "xiangls.db"
                                ).fallbackToDestructiveMigration()
                                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                                    .allowMainThreadQueries()
                                    .build()
                            }
                            else -> Room.databaseBuilder(
                                context,
                                AppRoomDataBase::class.java,
                                "xiangls.db"
                            )
                                .fallbackToDestructiveMigration()
                                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                                .allowMainThreadQueries()
                                .build()
                        }
                    }
                    return instance
                } else return instance
            }
        }
    }
}
