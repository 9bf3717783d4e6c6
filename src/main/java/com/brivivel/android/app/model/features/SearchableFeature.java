package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.SearchableItem;

import java.util.List;

/**
 * A feature whose items the local search goes through.
 */
public interface SearchableFeature<T extends SearchableItem> {
    List<T> getSearchableItems();
}
