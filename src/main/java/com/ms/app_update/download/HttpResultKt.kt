/*
 * Builds the Failure and Progress wrappers for HttpResult and routes a result to one of three
 * callbacks.
 */
@file:JvmName("HttpResultKt")

package com.ms.app_update.download

/**
 * 创建数据出错的异常对象
 */
internal fun createFailure(exception: Throwable): HttpResult.Failure =
    HttpResult.Failure(exception)

/**
 * 创建进度对象
 */
internal fun createLoading(
    currentLength: Long,
    length: Long,
    process: Float
): HttpResult.Progress =
    HttpResult.Progress(currentLength, length, process)

inline fun <R, T> HttpResult<T>.fold(
    onSuccess: (value: T) -> R,
    onLoading: (progress: HttpResult.Progress) -> R,
    onFailure: (exception: Throwable?) -> R
): R {
    // Failure is checked first, then Progress; anything else is cast unchecked to T, so a success
    // that holds null reaches onSuccess as null.
    return when {
        this.isFailure() -> onFailure(exceptionOrNull())
        this.isLoading() -> onLoading(value as HttpResult.Progress)
        else -> onSuccess(value as T)
    }
}
