/*
 * Replaces icons with tinted drawables from Utils.tintedDrawable, for menu items and for a
 * toolbar's overflow button.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Tints the icons of a menu, and of a toolbar's menu and overflow button, in one color.
 */
public final class MenuTint {

    private MenuTint() {
    }

    public static void colorIcons(Toolbar toolbar, int color) {
        colorIcons(toolbar.getMenu(), color);
        final Drawable overflow = toolbar.getOverflowIcon();
        // A toolbar may have no overflow icon; nothing is set then.
        if (overflow != null) {
            toolbar.setOverflowIcon(Utils.tintedDrawable(overflow, color));
        }
    }

    public static void colorIcons(Activity activity, Menu menu, int color) {
        colorIcons(menu, color);
    }

    private static void colorIcons(Menu menu, int color) {
        // Only top-level items are visited; items inside submenus, and items without an icon, keep
        // what they have.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (item.getIcon() != null) {
                item.setIcon(Utils.tintedDrawable(item.getIcon(), color));
            }
        }
    }
}
