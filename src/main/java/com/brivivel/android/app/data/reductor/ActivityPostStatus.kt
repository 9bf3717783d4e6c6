/*
 * Post screen progress: idle, request pending, hidden, or failed carrying the thrown error.
 */
package com.brivivel.android.app.data.reductor

sealed class ActivityPostStatus {
    object Idle : ActivityPostStatus()
    object Updating : ActivityPostStatus()
    object Hidden : ActivityPostStatus()
    data class Error(val error: Throwable) : ActivityPostStatus()
}
