package com.brivivel.android.app.fragments.settings.suggestion;

/**
 * Where the value of a profile field comes from: not decided yet, the server's suggestion, the
 * profile's own value, or what the user typed.
 */
public enum FieldState {
    UNKNOWN,
    SUGGESTED,
    DEFAULT,
    CUSTOM
}
