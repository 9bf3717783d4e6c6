/** Stand-in for the Zoom SDK class com.zipow.videobox.util.PreferenceUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zipow.cmmlib.AppContext;

import java.util.Map;

/** The SDK's own settings, kept in shared preferences once AppContext is initialized. */
public class PreferenceUtil {
    private static SharedPreferences preferences() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences("zm_sdk_preferences", Context.MODE_PRIVATE);
    }

    public static String readStringValue(String key, String defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    public static void saveStringValue(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static void saveBooleanValue(String key, boolean value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public static void saveMapStringValues(Map<String, String> values) {
        SharedPreferences preferences = preferences();
        if (preferences != null && values != null) {
            SharedPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }
    }

    public static void removeValue(String key) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }
}
