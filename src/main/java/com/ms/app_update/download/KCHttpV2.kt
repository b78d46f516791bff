/*
 * Downloads a URL into a local file inside a flow running on the IO dispatcher, turning each
 * written chunk, the finished file or any thrown error into an HttpResult. Results are collected
 * in the caller's context and routed to onError, onProcess or onSuccess.
 */
package com.ms.app_update.download

import com.ms.app_update.network.UpdateNetWork
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object KCHttpV2 {

    @JvmOverloads
    suspend fun download(
        url: String,
        outputFile: String,
        onError: suspend (Throwable) -> Unit = {},
        onProcess: suspend (length: Long, contentLength: Long, process: Float) -> Unit = { _, _, _ -> },
        onSuccess: suspend (file: File) -> Unit = {},
    ) {
        flow<HttpResult<File>> {
            val response = UpdateNetWork.instance.downloadFile(url)
            response.use {
                val contentLength = response.contentLength()
                val file = File(outputFile)
                FileOutputStream(file).use { output ->
                    val bytes = response.byteStream()
                    // Report progress after every chunk written to the file
                    bytes.copyTo(output) {
                        // Emitting from inside the lambda works only because copyTo is inline. The
                        // ratio is bytes written over contentLength, so 512 of 2048 gives 0.25.
                        emit(HttpResult.progress(it, contentLength, it.toFloat() / contentLength))
                    }
                }
                emit(HttpResult.success(file))
            }
        }.catch {
            // Any exception from the request, the stream or the file write becomes a failure
            // result, so it reaches onError instead of escaping collect.
            emit(HttpResult.failure(it))
        }.flowOn(Dispatchers.IO).collect {
            if (it.isFailure()) {
                onError(it.exceptionOrNull()!!)
            } else if (it.isLoading()) {
                (it.value as HttpResult.Progress).let {
                    onProcess(it.currentLength, it.length, it.process)
                }
            } else {
                onSuccess(it.value as File)
            }
        }
    }
}
