/*
 * Wraps a download outcome in one untyped value: a plain result, a Progress or a Failure, told
 * apart by runtime type checks, with the companion building each kind.
 */
package com.ms.app_update.download

/**
 * [value] 可能为结果泛型[T],[Progress],[Failure]
 */
class HttpResult<out T>(val value:Any?) {

    fun isSuccess():Boolean{
        // Any value that is neither Progress nor Failure counts as success, including null.
        return !(value is Failure|| value is Progress)
    }

    fun isFailure():Boolean{
        return value is Failure
    }

    fun isLoading():Boolean{
        return value is Progress
    }

    /**
     * Returns null for success and progress.
     */
    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    data class Progress(val currentLength: Long, val length:Long, val process:Float)

    data class Failure(
        val exception: Throwable
    )

    companion object{
        fun <T> success(value: T):HttpResult<T> = HttpResult(value)

        fun <T> failure(exception: Throwable):HttpResult<T> =
            HttpResult(createFailure(exception))

        fun <T> progress( currentLength: Long, length:Long, process:Float):HttpResult<T> =
            HttpResult(createLoading( currentLength, length,process))
    }
}
