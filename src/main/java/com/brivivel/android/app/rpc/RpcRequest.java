/*
 * Method name plus positional parameters of one RPC call; RpcApiClient turns its public fields
 * into the JSON request body with Jackson.
 */
package com.brivivel.android.app.rpc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RpcRequest {

    public final String method;
    public final List<Object> params;

    public RpcRequest(String method, Object... params) {
        this.method = method;
        // Arrays.asList wraps the given array: the list has a fixed size, add and remove throw
        // UnsupportedOperationException, and changes to the array show through.
        this.params = Arrays.asList(params);
    }

    public RpcRequest(String method) {
        this.method = method;
        // Starts with an empty list that can grow.
        this.params = new ArrayList<>();
    }

    public RpcRequest(String method, List<Object> params) {
        this.method = method;
        // Keeps the caller's list itself, so later changes to that list alter this request.
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RpcRequest that = (RpcRequest) o;

        // Two requests are equal when their methods and parameter lists are equal, and a null on
        // both sides also counts as equal.
        if (method != null ? !method.equals(that.method) : that.method != null) return false;
        return params != null ? params.equals(that.params) : that.params == null;

    }

    @Override
    public int hashCode() {
        int result = method != null ? method.hashCode() : 0;
        result = 31 * result + (params != null ? params.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RpcRequest{");
        sb.append("method='");
        sb.append(method).append('\'').append(", params=");
        sb.append(params).append('}');
        return sb.toString();
    }
}
