/*
 * Gives string keys extension helpers that read, write, remove and test entries in the shared
 * FastKV store, plus a Java-callable object that mirrors some of them. Every call goes through
 * KVCacheHelper.getInstance(null), so an earlier call with a context must have opened the store.
 * Until then, reads return the default, writes and removals do nothing, and containsSpCache
 * reports false.
 */
package com.synoro.kvcache

/**
 * The default is used twice: it is passed to FastKV for a missing key, and the elvis returns it
 * when there is no store. For example, "count".getSpCacheInt(5) gives 5 before any put.
 */
fun String.getSpCacheInt(defValue: Int = 0): Int =
    KVCacheHelper.getInstance(null).fastKV?.getInt(this, defValue) ?: defValue

fun String.putSpCacheInt(value: Int) {
    KVCacheHelper.getInstance(null).fastKV?.putInt(this, value)
}

fun String.getSpCacheString(defValue: String?=null): String? =
    KVCacheHelper.getInstance(null).fastKV?.getString(this, defValue) ?: defValue

fun String.putSpCacheString(value: String) {
    KVCacheHelper.getInstance(null).fastKV?.putString(this, value)
}

fun String.getSpCacheBoolean(defValue: Boolean = false): Boolean =
    KVCacheHelper.getInstance(null).fastKV?.getBoolean(this, defValue) ?: defValue

fun String.putSpCacheBoolean(value: Boolean) {
    KVCacheHelper.getInstance(null).fastKV?.putBoolean(this, value)
}

fun String.getSpCacheLong(defValue: Long = 0): Long =
    KVCacheHelper.getInstance(null).fastKV?.getLong(this, defValue) ?: defValue

fun String.putSpCacheLong(value: Long) {
    KVCacheHelper.getInstance(null).fastKV?.putLong(this, value)
}

fun String.getSpCacheFloat(defValue: Float = 0F): Float =
    KVCacheHelper.getInstance(null).fastKV?.getFloat(this, defValue) ?: defValue

fun String.putSpCacheFloat(value: Float) {
    KVCacheHelper.getInstance(null).fastKV?.putFloat(this, value)
}

fun String.getSpCacheDouble(defValue: Double = 0.0): Double =
    KVCacheHelper.getInstance(null).fastKV?.getDouble(this, defValue) ?: defValue

fun String.putSpCacheDouble(value: Double) {
    KVCacheHelper.getInstance(null).fastKV?.putDouble(this, value)
}

fun String.getSpCacheArray(defValue: ByteArray? = null): ByteArray? =
    KVCacheHelper.getInstance(null).fastKV?.getArray(this, defValue) ?: defValue

fun String.putSpCacheArray(value: ByteArray) {
    KVCacheHelper.getInstance(null).fastKV?.putArray(this, value)
}

/**
 * Unlike the other getters, this one takes no default, and it yields null when there is no store.
 */
fun String.getSpCacheStringSet(): Set<String>? =
    KVCacheHelper.getInstance(null).fastKV?.getStringSet(this)

fun String.putSpCacheStringSet(value: Set<String>) {
    KVCacheHelper.getInstance(null).fastKV?.putStringSet(this, value)
}

/**
 * The as? T cast is unchecked against an erased type parameter, so a stored value of another type
 * is not turned into null here. The mismatch shows up only where the caller uses the value.
 */
fun <T> String.getSpCacheObject(): T? =
    KVCacheHelper.getInstance(null).fastKV?.getObject(this) as? T


fun <T> String.putSpCacheObject(value: T) {
    // Dispatches on the runtime type to the matching typed putter. A value of any other type,
    // including Long or a set, matches no branch and nothing is written, and a null value is
    // skipped as well.
    when (value) {
        is Int -> {
            putSpCacheInt(value)
        }
        is String -> {
            putSpCacheString(value)
        }
        is Float -> {
            putSpCacheFloat(value)
        }
        is Double -> {
            putSpCacheDouble(value)
        }
        is ByteArray -> {
            putSpCacheArray(value)
        }
        is Boolean -> {
            putSpCacheBoolean(value)
        }
    }
}

fun String.removeSpCache() {
    KVCacheHelper.getInstance(null).fastKV?.remove(this)
}

/**
 * Removes each key in turn, and passing no keys does nothing.
 */
fun removeSpCache(vararg spCacheKeys: String) {
    spCacheKeys.forEach {
        KVCacheHelper.getInstance(null).fastKV?.remove(it)
    }
}

fun String.containsSpCache(): Boolean =
    KVCacheHelper.getInstance(null).fastKV?.contains(this) ?: false

/**
 * The same helpers for callers that name KVCacheUtils (Java, and Kotlin written in Java's form).
 */
object KVCacheUtils {
    @JvmStatic fun getSpCacheInt(key: String, defValue: Int = 0) = key.getSpCacheInt(defValue)
    @JvmStatic fun putSpCacheInt(key: String, value: Int) = key.putSpCacheInt(value)
    @JvmStatic fun getSpCacheString(key: String, defValue: String? = null) = key.getSpCacheString(defValue)
    @JvmStatic fun putSpCacheString(key: String, value: String) = key.putSpCacheString(value)
    @JvmStatic fun getSpCacheBoolean(key: String, defValue: Boolean = false) = key.getSpCacheBoolean(defValue)
    @JvmStatic fun putSpCacheBoolean(key: String, value: Boolean) = key.putSpCacheBoolean(value)
    @JvmStatic fun getSpCacheStringSet(key: String) = key.getSpCacheStringSet()
    @JvmStatic fun putSpCacheStringSet(key: String, value: Set<String>) = key.putSpCacheStringSet(value)
    @JvmStatic fun removeSpCache(key: String) = key.removeSpCache()
}
