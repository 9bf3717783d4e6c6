/*
 * Two callbacks for an RPC outcome, one for an error and one for a typed response.
 */
package com.brivivel.android.app.providers.retroapi.management.session

import com.brivivel.android.app.providers.retroapi.management.SessionManager

interface SessionUpdater<T> {

    fun updateSessionId(error: Throwable, manager: SessionManager)

    fun updateSessionId(response: T, manager: SessionManager)
}
