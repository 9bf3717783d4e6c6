package com.brivivel.android.app.utils.actions;

/**
 * An action that takes nothing and returns nothing, such as a click handler handed to a view.
 */
public interface Action0 {
    void call();
}
