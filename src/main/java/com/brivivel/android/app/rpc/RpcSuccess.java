package com.brivivel.android.app.rpc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The body of a successful response: {"result": ...}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RpcSuccess<T> {
    public T result;
}
