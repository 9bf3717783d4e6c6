package com.brivivel.android.app.utils.actions;

/**
 * An action with no arguments and no result.
 */
public interface Action0 {
    void call();
}
