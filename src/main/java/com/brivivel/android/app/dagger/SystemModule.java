package com.brivivel.android.app.dagger;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

/**
 * Process-wide objects: the application context, the JSON mapper, the HTTP client and the handler
 * on which stored data is written.
 */
public class SystemModule {

    private final Context appContext;

    public SystemModule(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context provideAppContext() {
        return appContext;
    }

    public ObjectMapper provideJacksonObjectMapper() {
        return JsonUtils.buildObjectMapper();
    }

    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    public Handler provideCommitHandler() {
        HandlerThread thread = new HandlerThread("commit");
        thread.start();
        return new Handler(thread.getLooper());
    }
}
