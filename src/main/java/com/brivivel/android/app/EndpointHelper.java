package com.brivivel.android.app;

import android.content.Context;

import okhttp3.Headers;

/**
 * What the server endpoints need to know of this build beyond the RPC headers.
 */
public final class EndpointHelper {

    private EndpointHelper() {
    }

    /**
     * This build sends no headers beyond the ones its callers set.
     */
    public static void addHeaders(Headers.Builder builder) {
    }

    /**
     * The package the store lists this app under.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
