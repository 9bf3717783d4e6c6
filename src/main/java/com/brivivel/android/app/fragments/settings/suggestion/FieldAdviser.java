package com.brivivel.android.app.fragments.settings.suggestion;

/**
 * Offers a suggested value for one profile field next to its own value, and tracks which of them
 * the field shows.
 */
public interface FieldAdviser {

    void advise(String defaultValue, String suggestedValue);

    FieldState getState();

    void updateState(FieldState state);
}
