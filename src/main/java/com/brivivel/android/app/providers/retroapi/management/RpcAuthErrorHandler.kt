/*
 * Classifies failed RPC calls as authentication errors.
 */
package com.brivivel.android.app.providers.retroapi.management

import com.brivivel.android.app.rpc.JsonRpcException

object RpcAuthErrorHandler {

    private val authErrorCodes = listOf<Int>(-32_603, -32_610)

    @JvmStatic
    fun isAuthenticationError(error: Throwable): Boolean {
        return if (error is JsonRpcException) {
            val rpcError = error.mRpcError
            // Both the code and the exact message must match: -32603 with "Session not found"
            // gives true, while the same code with any other message gives false.
            authErrorCodes.contains(rpcError.code) &&
                (rpcError.message == "Session not found" ||
                    rpcError.message == "Authentication failed")
        } else {
            false
        }
    }

}
