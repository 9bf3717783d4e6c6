/*
 * Unchecked exception that carries the failed response's RpcError in the public mRpcError field.
 * The message is "Error rpc response: " plus the error's text, and the two-argument form adds the
 * request on a new line.
 */
package com.brivivel.android.app.rpc;

public class JsonRpcException extends RuntimeException {
    public final RpcError mRpcError;

    private JsonRpcException(String message, RpcError rpcError) {
        super(message);
        mRpcError = rpcError;
    }

    public JsonRpcException(RpcError rpcError) {
        // Calls rpcError.toString(), so a null error throws NullPointerException before the
        // exception exists.
        this(new StringBuilder("Error rpc response: ")
                .append(rpcError.toString())
                .toString(),
                rpcError);
    }

    public JsonRpcException(RpcError rpcError, String rpcRequestError) {
        this(new StringBuilder("Error rpc response: ")
                .append(rpcError.toString())
                .append(" \nrequest: ")
                .append(rpcRequestError)
                .toString(),
                rpcError);
    }

}
