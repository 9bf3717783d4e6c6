package com.brivivel.android.app.utils;

import okhttp3.OkHttpClient;

/**
 * Debug-only network inspection hook for the API client. This build carries no debug inspector, so
 * the client is used as it is given, as in a release build.
 */
public final class StethoHelper {

    private StethoHelper() {
    }

    public static OkHttpClient applyStethoOnDebug(OkHttpClient client) {
        return client;
    }
}
