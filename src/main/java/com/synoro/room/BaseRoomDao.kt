package com.synoro.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType

/**
 * Room DAO base of one entity: the writes every DAO shares, and queries on the entity's table.
 * The table is named after the entity class unless a DAO implementation names it otherwise.
 */
abstract class BaseRoomDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg obj: T): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(personList: @JvmSuppressWildcards List<T>): List<Long>

    @Delete
    abstract fun delete(obj: T)

    @Update
    abstract fun update(vararg obj: T): Int

    @RawQuery
    protected abstract fun doQueryByLimit(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun doQueryByOrder(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun doFindAll(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun doFind(query: SupportSQLiteQuery): T?

    @RawQuery
    protected abstract fun doDeleteAll(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract fun doDeleteByParams(query: SupportSQLiteQuery): Int

    /**
     * The table of T: the entity's simple class name.
     */
    protected open fun tableName(): String {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseRoomDao::class.java) {
                val entity = superType.actualTypeArguments[0]
                if (entity is Class<*>) {
                    return entity.simpleName
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("no entity type for ${javaClass.name}")
    }

    /**
     * Every row of the table, in storage order.
     */
    fun findAll(): List<T> = doFindAll(SimpleSQLiteQuery("SELECT * FROM `${tableName()}`"))

    /**
     * Sets the given columns on the rows matching every where pair, and returns the number of
     * rows changed. Column names come from the code; values are bound as parameters.
     */
    fun updateSet(setValue: List<Pair<String, Any>>, where: List<Pair<String, Any>>): Int {
        if (setValue.isEmpty()) {
            return 0
        }
        val sql = StringBuilder("UPDATE `").append(tableName()).append("` SET ")
        sql.append(setValue.joinToString(",") { "`${it.first}` = ?" })
        if (where.isNotEmpty()) {
            sql.append(" WHERE ").append(where.joinToString(" AND ") { "`${it.first}` = ?" })
        }
        val database = AppRoomDataBase.getInstance()
            ?: throw IllegalStateException("the database is not open")
        database.assertNotSuspendingTransaction()
        val statement = database.compileStatement(sql.toString())
        (setValue + where).forEachIndexed { index, pair ->
            val slot = index + 1
            when (val value = pair.second) {
                is Boolean -> statement.bindLong(slot, if (value) 1 else 0)
                is Long -> statement.bindLong(slot, value)
                is Int -> statement.bindLong(slot, value.toLong())
                is Short -> statement.bindLong(slot, value.toLong())
                is Byte -> statement.bindLong(slot, value.toLong())
                is Float -> statement.bindDouble(slot, value.toDouble())
                is Double -> statement.bindDouble(slot, value)
                is ByteArray -> statement.bindBlob(slot, value)
                else -> statement.bindString(slot, value.toString())
            }
        }
        database.beginTransaction()
        try {
            val changed = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return changed
        } finally {
            database.endTransaction()
            statement.close()
        }
    }
}

