package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

/**
 * The process-wide graph (SystemModule); the app graphs depend on it.
 */
public interface SystemComponent {

    ObjectMapper getObjectMapper();

    Handler getCommitHandler();

    OkHttpClient getOkHttpClient();

    Context getAppContext();
}
