/*
 * Wraps ShortcutManager calls that add, remove and disable app shortcuts, so they run only where
 * the platform supports them. Every public method routes through withShortcutManager. On older
 * releases, or when the service is unavailable, it returns false instead of calling the system
 * service.
 */
package com.brivivel.android.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;

import com.brivivel.android.app.utils.actions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DynamicShortcutManagerCompat {

    /**
     * NewApi is suppressed because each lambda runs only after the version check in
     * withShortcutManager. The result is the manager's own boolean from addDynamicShortcuts.
     */
    @SuppressLint("NewApi")
    public static boolean addDynamicShortcut(Context context, ShortcutInfoCompat shortcutInfo) {
        return withShortcutManager(context, shortcutManager ->
                shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcutInfo.toShortcutInfo())));
    }

    @SuppressLint("NewApi")
    public static boolean removeAllDynamicShortcuts(Context context) {
        return withShortcutManager(context, shortcutManager -> {
            shortcutManager.removeAllDynamicShortcuts();
            return true;
        });
    }

    @SuppressLint("NewApi")
    public static boolean disableAllPinnedShortcuts(Context context, String message) {
        // Collects the ids of all pinned shortcuts and disables them in one call, passing message
        // as the disabled message.
        return withShortcutManager(context, shortcutManager -> {
            List<String> shortcutIds = new ArrayList<>();
            for (ShortcutInfo info : shortcutManager.getPinnedShortcuts()) {
                shortcutIds.add(info.getId());
            }
            shortcutManager.disableShortcuts(shortcutIds, message);
            return true;
        });
    }

    @SuppressLint("NewApi")
    public static boolean disableDynamicShortcut(Context context, final String shortcutId, final String message) {
        return withShortcutManager(context, shortcutManager -> {
            shortcutManager.disableShortcuts(Collections.singletonList(shortcutId), message);
            return true;
        });
    }

    /**
     * Runs fun only on API level N_MR1 and above with a non-null manager and returns its result;
     * otherwise it returns false without calling fun.
     */
    private static boolean withShortcutManager(Context ctx, Function<ShortcutManager, Boolean> fun) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = ctx.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                return fun.apply(shortcutManager);
            }
        }
        return false;
    }

}
