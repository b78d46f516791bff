/*
 * Buffered stream copy that reports the running byte total after each chunk and returns that
 * total.
 */
package com.ms.app_update.download

import java.io.InputStream
import java.io.OutputStream

inline fun InputStream.copyTo(
    out: OutputStream,
    bufferSize: Int = DEFAULT_BUFFER_SIZE,
    progress: (Long) -> Unit
): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
        // This runs after the next read, so the final call comes after end of stream and carries
        // the full total.
        progress(bytesCopied)
    }
    return bytesCopied
}
