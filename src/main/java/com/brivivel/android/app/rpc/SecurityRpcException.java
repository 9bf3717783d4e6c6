/*
 * Security exception raised for an RPC error response. Its message holds the error text and, on a
 * new line, the request, and the error code is passed on to the parent exception.
 */
package com.brivivel.android.app.rpc;

import com.brivivel.android.app.providers.SecurityApiException;

public class SecurityRpcException extends SecurityApiException {
    public SecurityRpcException(String errorMessage, String rpcRequestError, int errorCode) {
        super("Error rpc response: "
                + errorMessage
                + " \nrequest: "
                + rpcRequestError, errorCode);
    }
}
