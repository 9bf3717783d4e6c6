/*
 * Phases the stream reducers set: idle, loading more, reloading, or failed with its Throwable.
 */
package com.brivivel.android.app.data.reductor

sealed class ActivityStreamStatus {
    object Idle : ActivityStreamStatus()
    object Loading : ActivityStreamStatus()
    object Reloading : ActivityStreamStatus()
    data class Error(val exception: Throwable) : ActivityStreamStatus()
}
