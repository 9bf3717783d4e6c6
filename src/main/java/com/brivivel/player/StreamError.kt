/*
 * Values sent on the errors channel; sending None replaces the previously reported error.
 */
package com.brivivel.player

sealed class StreamError {
    data class DataLoadingError(val error: Throwable) : StreamError()
    data class InternalError(val error: Throwable) : StreamError()
    object None : StreamError()
}
