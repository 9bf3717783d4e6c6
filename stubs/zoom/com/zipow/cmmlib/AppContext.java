/** Stand-in for the Zoom SDK class com.zipow.cmmlib.AppContext (not served by any registry): only the members this app calls. */
package com.zipow.cmmlib;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's key/value configuration, kept in shared preferences named after the config. */
public class AppContext {
    public static final String APP_NAME_CHAT = "chat";

    private static Context appContext;
    private final String name;

    public AppContext(String name) {
        this.name = name;
    }

    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, null before. */
    public static synchronized Context getContext() {
        return appContext;
    }

    public boolean setKeyValue(String key, String value, String appName) {
        SharedPreferences preferences = preferences(appName);
        if (preferences == null) {
            return false;
        }
        preferences.edit().putString(key, value).apply();
        return true;
    }

    private SharedPreferences preferences(String appName) {
        Context context = getContext();
        return context == null ? null : context.getSharedPreferences("zm_" + name + "_" + appName, Context.MODE_PRIVATE);
    }
}
