package com.brivivel.android.app.widget.search;

/**
 * Hears a search view open and close.
 */
public interface OnSearchAppearanceListener {
    void onSearchOpened();

    void onSearchClosed();
}
