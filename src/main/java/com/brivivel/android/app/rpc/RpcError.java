package com.brivivel.android.app.rpc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The "error" object of a failed response: {"message": ..., "code": ..., "error": ...}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RpcError<T> {
    public String message;
    public int code;
    public T error;

    @Override
    public String toString() {
        return "RpcError{message='" + message + "', code=" + code + ", error=" + error + '}';
    }
}
