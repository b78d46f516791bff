/*
 * Sends FastKV log calls to Android Log under one tag. Info lines carry the store name in front,
 * and warnings and errors pass the exception through.
 */
package com.synoro.kvcache

import android.util.Log

import io.fastkv.FastKV

object FastKVLogger : FastKV.Logger {

    private const val tag = "FastKV"

    override fun i(name: String, message: String) {
        // "gc finish" messages are not logged
        message.takeIf { it != "gc finish" }?.let {
            Log.i(tag, "$name $it")
        }
    }

    override fun w(name: String, e: Exception) {
        Log.w(tag, name, e)
    }

    override fun e(name: String, e: Exception) {
        Log.e(tag, name, e)
    }
}
