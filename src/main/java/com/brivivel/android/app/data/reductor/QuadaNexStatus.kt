/*
 * Load status of the representatives list; Error carries the failure.
 */
package com.brivivel.android.app.data.reductor

sealed class QuadaNexStatus {

    object Idle : QuadaNexStatus()

    object Reloading : QuadaNexStatus()

    data class Error(val error: Throwable) : QuadaNexStatus()
}
