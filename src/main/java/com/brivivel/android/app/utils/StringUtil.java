/*
 * Turns a null string into the empty one; any other string is returned unchanged.
 */
package com.brivivel.android.app.utils;

/**
 * Small string helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }
}
