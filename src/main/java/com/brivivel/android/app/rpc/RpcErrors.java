/*
 * Holds the RPC error code string named for an inactive session chat.
 */
package com.brivivel.android.app.rpc;

public final class RpcErrors {
    public static final String SESSION_CHAT_INACTIVE = "timeline/notActive";
}
