/*
 * Base updater that ignores failures; on success it passes the id from getSessionId, which may be
 * null, to SessionManager.updateSessionId.
 */
package com.brivivel.android.app.providers.retroapi.management.session

import com.brivivel.android.app.providers.retroapi.management.SessionManager

abstract class AbstractSessionUpdater<T> : SessionUpdater<T> {

    override fun updateSessionId(error: Throwable, manager: SessionManager) {

    }

    override fun updateSessionId(response: T, manager: SessionManager) {
        manager.updateSessionId(getSessionId(response))
    }

    abstract fun getSessionId(response: T): String?
}
