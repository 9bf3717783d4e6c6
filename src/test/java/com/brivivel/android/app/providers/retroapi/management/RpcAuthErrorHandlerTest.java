/*
 * Checks RpcAuthErrorHandler.isAuthenticationError on JsonRpcExceptions built by hand. Code -32603
 * with Session not found, and code -32610 with Authentication failed, both count as authentication
 * errors. The negative cases show that code and message must match together, and that a non-RPC
 * exception carrying the same text is rejected.
 */
package com.brivivel.android.app.providers.retroapi.management;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcError;

import java.io.IOException;

import org.junit.Test;

/**
 * The session is dropped (and registered again) only for the server's two authentication errors.
 */
public class RpcAuthErrorHandlerTest {

    /**
     * Builds a JsonRpcException for device.subscribe that carries only the given code and message;
     * the other RpcError fields stay unset.
     */
    private static JsonRpcException rpcError(int code, String message) {
        RpcError<Object> error = new RpcError<>();
        error.code = code;
        error.message = message;
        return new JsonRpcException(error, "device.subscribe");
    }

    @Test
    public void sessionErrorsAreAuthenticationErrors() {
        assertTrue(RpcAuthErrorHandler.isAuthenticationError(rpcError(-32603, "Session not found")));
        assertTrue(RpcAuthErrorHandler.isAuthenticationError(rpcError(-32610, "Authentication failed")));
    }

    @Test
    public void otherErrorsKeepTheSession() {
        assertFalse(RpcAuthErrorHandler.isAuthenticationError(rpcError(-32603, "Permission denied")));
        assertFalse(RpcAuthErrorHandler.isAuthenticationError(rpcError(-32000, "Session not found")));
        assertFalse(RpcAuthErrorHandler.isAuthenticationError(new IOException("Session not found")));
    }
}
