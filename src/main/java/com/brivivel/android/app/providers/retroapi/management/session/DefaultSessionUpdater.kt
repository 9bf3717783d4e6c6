/*
 * Fallback updater that leaves the session alone on success. On failure it clears the session
 * through SessionManager only when RpcAuthErrorHandler classifies the error as an authentication
 * error; any other error changes nothing.
 */
package com.brivivel.android.app.providers.retroapi.management.session

import com.brivivel.android.app.providers.retroapi.management.RpcAuthErrorHandler
import com.brivivel.android.app.providers.retroapi.management.SessionManager
import com.brivivel.android.app.rpc.JsonRpcException

class DefaultSessionUpdater : SessionUpdater<Any> {
    override fun updateSessionId(error: Throwable, manager: SessionManager) {
        if(error is JsonRpcException) {
            if (RpcAuthErrorHandler.isAuthenticationError(error)) {
                manager.clearSessionId()
            }
        }
    }

    override fun updateSessionId(response: Any, manager: SessionManager) {
    }
}
