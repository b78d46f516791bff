/*
 * Holds the one process-wide FastKV store. The first getInstance call installs the logger and
 * executor and opens "KVCacheFile" under the context's files directory. Later calls ignore their
 * context, so a first call with a null context leaves fastKV null for good.
 */
package com.synoro.kvcache

import android.content.Context

import io.fastkv.FastKV
import io.fastkv.FastKVConfig

class KVCacheHelper private constructor(context: Context?) {

    var fastKV: FastKV? = null

    private lateinit var path: String

    companion object {
        @JvmStatic
        @Volatile
        private var sInstance: KVCacheHelper? = null

        @JvmStatic
        fun getInstance(context: Context? = null): KVCacheHelper =
            sInstance ?: synchronized(this) {
                sInstance ?: KVCacheHelper(context).also { sInstance = it }
            }
    }

    init {
        FastKVConfig.setLogger(FastKVLogger)
        FastKVConfig.setExecutor(ChannelExecutor(4))
        context?.filesDir?.absolutePath?.let {
            setPath(it)
        }
        path = ""
    }

    private fun setPath(value: String) {
        try {
            fastKV = FastKV.Builder(value, "KVCacheFile").build()
        } catch (e: Exception) {
            // fastKV stays null when the store cannot be opened
        }
        path = value
    }
}
