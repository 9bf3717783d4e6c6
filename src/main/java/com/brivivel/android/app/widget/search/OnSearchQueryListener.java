package com.brivivel.android.app.widget.search;

/**
 * Hears the query of a search view: each change, and the search the user starts.
 */
public interface OnSearchQueryListener {
    void onSearchQueryChanged(String query);

    void onStartSearch(String query);
}
