/*
 * Runs each submitted command at once on the caller's thread, so the caller blocks until the
 * command finishes.
 */
package com.synoro.kvcache

import java.util.concurrent.Executor

import kotlinx.coroutines.channels.Channel

class ChannelExecutor(capacity: Int) : Executor {

    private val channel = Channel<Any>(capacity)

    override fun execute(command: Runnable) {
        command.run()
    }
}
